package app.stations

/** How the ride moves through the timetable: by GPS position, by hand, or by the clock. */
enum class DelayMode {
    GPS,
    MANUAL,
    TIME,
}
