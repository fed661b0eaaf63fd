package app.registration2

/**
 * Text size of the timetable, as chosen in the settings.
 */
enum class TextSize {
    NORMAL,
    LARGE
}
