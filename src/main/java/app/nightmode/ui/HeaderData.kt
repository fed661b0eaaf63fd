/*
 * Holds header texts: train number, route endpoints, wayBrake, departure and arrival.
 */
package app.nightmode.ui

data class HeaderData(
    val trainNumber: String,
    @JvmField val startPoint: String,
    @JvmField val endPoint: String,
    @JvmField val wayBrake: String,
    val departure: String,
    val arrival: String
) : TrackEvent()
