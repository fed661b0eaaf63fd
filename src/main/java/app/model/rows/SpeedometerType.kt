package app.model.rows

/**
 * The speed-signal ("rychlostník") type the timetable shows, in the order of the choice lists:
 * "N DOLNÍ a R", "N HORNÍ a R", "N HORNÍ 18 a R", "NS a R". Stored by name in the preferences.
 */
enum class SpeedometerType {
    SPEEDOMETER_N_DOWN,
    SPEEDOMETER_N_UP,
    SPEEDOMETER_N_UP_18,
    SPEEDOMETER_NS,
}
