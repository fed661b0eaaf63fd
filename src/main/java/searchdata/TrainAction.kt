package searchdata

/** How a found train is opened from the search: its stored PDF timetable (0) or its XML timetable (1). */
enum class TrainAction {
    PDF,
    XML,
}
