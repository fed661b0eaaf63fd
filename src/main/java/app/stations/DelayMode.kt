package app.stations

/**
 * How the ride moves through the timetable: by hand, by GPS position, or by the clock. The header's
 * mode spinner lists them in this order (TIME where the start mode allows it) and selects by ordinal.
 */
enum class DelayMode {
    MANUAL,
    GPS,
    TIME,
}
