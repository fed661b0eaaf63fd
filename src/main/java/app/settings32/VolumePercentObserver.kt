package app.settings32

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.os.Looper

/**
 * Observes the music stream volume and calls the callback with the
 * current volume as a percentage (0‑100).
 */
class VolumePercentObserver(
    val context: Context,
    private val callback: (Int) -> Unit
) : ContentObserver(Handler(Looper.getMainLooper())) {

    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** Current volume as a percent (0‑100). */
    fun currentVolumePercent(): Int {
        val current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // At zero volume, the max-volume lookup is skipped.
        if (current == 0) {
            return 0
        }
        val max = (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
            .getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // Integer division rounds down. For example, current 7 with max 15 gives 700 / 15 = 46.
        return current * 100 / max
    }

    /**
     * onChange runs on the main looper because the handler is built from Looper.getMainLooper().
     */
    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val percent = currentVolumePercent()
        callback(percent)
    }
}
