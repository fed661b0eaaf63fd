/*
 * Once registered with a ContentResolver, this observer reads the music stream volume on each
 * change, asks the SoundVolumeDialogFragment to refresh its volume display and logs the value it
 * read.
 */
package app.settings32

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import android.util.Log
import app.main3.SoundVolumeDialogFragment

class AudioVolumeObserver(
    context: Context,
    handler: Handler?,
    private val callback: SoundVolumeDialogFragment
) : ContentObserver(handler) {

    private val audioManager: AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    override fun deliverSelfNotifications(): Boolean = false

    override fun onChange(selfChange: Boolean) {
        val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        audioManager.ringerMode

        callback.updateVolumeDisplay()

        Log.d("TAGTAG", "Volume now $volume")
    }
}
