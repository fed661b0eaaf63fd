package searchdata

/** How a found train is opened from the search: its XML timetable or its PDF timetable. */
enum class TrainAction {
    XML,
    PDF,
}
