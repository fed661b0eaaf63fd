/*
 * Holds an abbreviation and a line name as a track event.
 */
package app.nightmode.ui

data class HeaderDataTemp(
    @JvmField val abbreviation: String,
    @JvmField val lineName: String,
) : TrackEvent()
