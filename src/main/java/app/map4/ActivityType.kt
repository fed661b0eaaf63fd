package app.map4

/** Which timetable screen hosts the ride; chosen by the host activity's class (XmlBaseActivity). */
enum class ActivityType {
    NORMAL_XML,
    INTEGRATED,
    SIDE_PANEL,
    CARGO,
    ORIGINAL,
    UNSPECIFIED,
}
