package app.nightmode.ui

/**
 * The observer only stores this in dataHolder and changes no view.
 */
data class HeaderDataZobInfo(
    val trainLength: String,
    val brakePercent: String,
) : TrackEvent()
