package app.stations

/**
 * How the ride moves through the timetable: by hand, by GPS position, or by the clock. The header's
 * mode spinner lists the first two in this order and selects by ordinal.
 */
enum class DelayMode {
    MANUAL,
    GPS,
    TIME,
}
