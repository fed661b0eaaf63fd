package ui.spo

/**
 * Which records the timetable's SPO dialog lists: the records of the chosen day (NORMAL), or, as
 * the dialog was switched to, only the cancelled (CANCELLED) or the not-for-sale (NOTFORSALE) ones.
 */
enum class FabMenuStateImpl {
    NORMAL,
    CANCELLED,
    NOTFORSALE
}
