package headerui

/** What the normal timetable header keeps of its header events: the full header's holder. */
typealias ModeHolder = header.HeaderDataHolder
