/*
 * Reports the media-stream volume as a whole percentage of its maximum and tests it against a
 * fixed 10 percent threshold, logging each check.
 */
package app.controller

import android.content.Context
import android.media.AudioManager
import cz.melterel.etd.model.logger.Logger

class SoundController {
    val context: Context

    constructor(applicationContext: Context, mode: Int) {
        // Mode 1 keeps the application context, any other mode the given one
        when (mode) {
            1 -> this.context = applicationContext.applicationContext
            else -> {
                this.context = applicationContext
            }
        }
    }

    fun getVolumePercent(): Int {
        val currentVolume = (this.context.getSystemService("audio") as AudioManager).getStreamVolume(AudioManager.STREAM_MUSIC)
        // Returning early on silence also skips the division below.
        if (currentVolume == 0) return 0
        val maxVolume = (this.context.getSystemService("audio") as AudioManager)
            .getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Integer division truncates: 1 of 15 steps gives 6, and 2 of 15 gives 13.
        return (currentVolume * 100) / maxVolume
    }

    fun isVolumeAboveThreshold(): Boolean {
        Logger.i("SoundController", "Checking volume method called")
        // The test is strictly greater, so exactly 10 percent counts as too low.
        return if (getVolumePercent() > 10) {
            Logger.i("SoundController", "Volume > 10 percent - return true")
            true
        } else {
            Logger.i("SoundController", "Volume less than 10 percent - return false")
            false
        }
    }
}
