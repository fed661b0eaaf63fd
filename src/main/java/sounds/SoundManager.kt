package sounds

import android.content.Context
import android.media.MediaPlayer
import cz.melterel.etd.evmerio.R

/**
 * The timetable screen's sounds (XmlBaseActivity.soundSpeaker), each on its own player: [rush] sounds
 * the alert of a train near the own train while it lasts (CallbackDispatcher kind 3), [cleaner] is the
 * screen's other sound, and [queue] holds the sounds waiting for the one that plays. The screen
 * releases them when it is destroyed. res/raw holds a plain tone for each.
 */
class SoundManager(context: Context) {
    val cleaner = SoundPlayer(context, R.raw.cleaner)
    val rush = SoundPlayer(context, R.raw.rush)
    val queue = ArrayDeque<SoundPlayer>()
}

/** One sound, prepared on its own player; [callback] runs each time it has played through. */
class SoundPlayer(context: Context, sound: Int) {
    // MediaPlayer.create gives null when the sound can't be opened; an empty player then stays silent.
    val mediaPlayer: MediaPlayer = MediaPlayer.create(context, sound) ?: MediaPlayer()
    var callback: (() -> Unit)? = null

    init {
        mediaPlayer.setOnCompletionListener { callback?.invoke() }
    }

    /** Stops a playing sound and winds it back, so that the next start plays it from the beginning. */
    fun stop() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            mediaPlayer.seekTo(0)
        }
    }
}
