package app.daynight

/**
 * The two parts of the day between which the automatic night mode switches.
 */
enum class DayNightPeriod {
    DAY,
    NIGHT
}
