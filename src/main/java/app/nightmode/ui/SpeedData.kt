package app.nightmode.ui

/**
 * Shown through showHeaderInfo, depending on delay mode and search state.
 */
data class SpeedData(
    val currentSpeed: String,
    val speedometerRSpeed: String,
) : TrackEvent()
