package app.evmerio

/**
 * Where a train was found: BOTH when the timetable server (HV) and the infrastructure system (IS)
 * know it; PDF or XML for a train found among the files stored on the device.
 */
enum class DataSource {
    BOTH,
    PDF,
    XML
}

/**
 * Which system a train's activation (its timetable data) comes from.
 */
enum class ActivationStatus {
    IS,
    HV
}
