package topline

/** A header text for the timetable's top line, as UiCallback kind 6 posts it. */
class HeaderData(val text: String)
