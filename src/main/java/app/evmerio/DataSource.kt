package app.evmerio

/**
 * Where a train was found: BOTH when the timetable server (HV) and the infrastructure system (IS)
 * know it.
 */
enum class DataSource {
    BOTH
}

/**
 * Which system a train's activation (its timetable data) comes from.
 */
enum class ActivationStatus {
    IS,
    HV
}
