package app.nightmode.ui

/**
 * The observer only stores this in dataHolder and draws nothing directly.
 */
data class HeaderData(
    val trainNumber: String,
    val startPoint: String,
    val endPoint: String,
    val wayBrake: String,
    val departure: String,
    val arrival: String
) : TrackEvent()
