/*
 * Track event carrying an untyped list.
 */
package app.nightmode.ui

data class TrackData(
    val list: List<*>
) : TrackEvent()
