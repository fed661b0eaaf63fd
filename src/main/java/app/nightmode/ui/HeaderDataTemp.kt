package app.nightmode.ui

/**
 * Passed whole to binding.setNextStation.
 */
data class HeaderDataTemp(
    val abbreviation: String,
    val lineName: String,
) : TrackEvent()
