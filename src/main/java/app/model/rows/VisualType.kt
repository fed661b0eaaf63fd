package app.model.rows

/** How a timetable is shown: as the app's own rows, or as its PDF. */
enum class VisualType {
    NORMAL,
    PDF,
}
