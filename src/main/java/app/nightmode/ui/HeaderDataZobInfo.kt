/*
 * Holds train length and brake percent texts as a track event.
 */
package app.nightmode.ui

data class HeaderDataZobInfo(
    @JvmField val trainLength: String,
    @JvmField val brakePercent: String,
) : TrackEvent()
