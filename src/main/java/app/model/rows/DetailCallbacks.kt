package app.model.rows

/** Order in which the timetable rows run: ascending or descending (the side panel's sort). */
enum class DetailCallbacks {
    ASC,
    DSC,
}
