/*
 * Sets the music stream's volume through the real AudioManager and reads it back through a
 * SoundController built on the same context. It checks the percent and the threshold at zero, at
 * max / 10 steps and at one step above that.
 */
package app.controller

import android.content.Context
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J17: a driver is registered only with the music volume above 10 %. */
@RunWith(RobolectricTestRunner::class)
class SoundControllerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val controller = SoundController(context, 1)

    @Test
    fun volumeMustBeAboveTenPercent() {
        val max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        assertEquals(0, controller.getVolumePercent())
        assertFalse(controller.isVolumeAboveThreshold())

        // the largest step count still at or below 10 %, then one step more
        val low = max / 10
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, low, 0)
        assertFalse(controller.isVolumeAboveThreshold())
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, low + 1, 0)
        assertEquals((low + 1) * 100 / max, controller.getVolumePercent())
        assertTrue(controller.isVolumeAboveThreshold())
    }
}
