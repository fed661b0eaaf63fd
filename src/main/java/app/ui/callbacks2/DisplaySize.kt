package app.ui.callbacks2

/** The screen class a device falls in: NORMAL screens are locked to landscape and show fewer rows than LARGE ones. */
enum class DisplaySize {
    NORMAL,
    LARGE,
}
