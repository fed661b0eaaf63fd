package app.evmerio

/**
 * Whether a timetable or search result comes from the server (ONLINE) or from the files stored on
 * the device (OFFLINE).
 */
enum class Connectivity {
    ONLINE,
    OFFLINE
}
