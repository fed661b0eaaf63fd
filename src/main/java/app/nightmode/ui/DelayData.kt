/*
 * Holds delay text and a color resource id as a track event.
 */
package app.nightmode.ui

import androidx.annotation.ColorRes

data class DelayData(
    val text: String,
    @ColorRes val color: Int
) : TrackEvent()
