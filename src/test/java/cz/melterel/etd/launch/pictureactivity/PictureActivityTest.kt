/*
 * Signs a user in through the shared test helper, seeds two screenshot files in the app's files
 * dir, then builds the post-login start-up screen and checks its work in order. The deletion is
 * checked right after setup, so it has to happen while the screen is being created. The sync is
 * awaited by polling the qualifiers repository. After that the main looper's clock is advanced
 * three seconds for the start button to appear, and a click must start the main screen and finish
 * this one.
 */
package cz.melterel.etd.launch.pictureactivity

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import testing.closeDatabase
import testing.signIn

/**
 * J04 from its screen: the post-login start-up screen (where the launcher sends a stored sign-in)
 * clears screenshots older than a day, syncs the hidden notes and track qualifiers from the
 * backend, shows its start button after three seconds, and the button opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class PictureActivityTest {
    private val backend = Backend().start()
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent

    @After
    fun tearDown() {
        backend.close()
        closeDatabase()
    }

    @Test
    fun startUpSyncsThenTheButtonOpensTheMainScreen() {
        runBlocking { signIn(graph, backend) }
        val old = File(app.filesDir, "screenshot_old.png").apply { writeText("png") }
        // 2 * 24 * 3600 is 172,800 as an Int, and times 1000L gives 172,800,000 ms as a Long,
        // which is two days. Only this file lies past the one-day limit; the recent one keeps the
        // current time.
        old.setLastModified(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L)
        val recent = File(app.filesDir, "screenshot_new.png").apply { writeText("png") }

        val controller = Robolectric.buildActivity(PictureActivity::class.java).setup()
        val activity = controller.get()
        assertFalse(old.exists())
        assertTrue(recent.exists())
        val button = activity.binding.subkey1 as Button
        assertEquals(View.INVISIBLE, button.visibility)

        val qualifiers = graph.providesQualifiersRepositoryProvider.get()
        // Up to 150 rounds of 50 ms looper time, breaking as soon as any qualifier is stored.
        for (i in 0 until 150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (runBlocking { qualifiers.getAllQualifiers() }.isNotEmpty()) break
            Thread.sleep(20)
        }
        // Advances the main looper's virtual clock by three seconds, the button's delay, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(listOf("K"), runBlocking { qualifiers.getAllQualifiers() })
        assertEquals(listOf("N9"), runBlocking { graph.providesNotesToHideRepositoryProvider.get().getAllNotes() })
        assertEquals(View.VISIBLE, button.visibility)

        button.performClick()
        // The click shows the progress bar and, in the same call, starts the main screen and
        // finishes this one.
        assertEquals(View.VISIBLE, (activity.binding.subkey2 as ProgressBar).visibility)
        assertEquals("cz.melterel.etd.main.MainActivity", shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
        // The screen is destroyed here, because tearDown only stops the backend and closes the
        // database.
        controller.pause().stop().destroy()
    }
}
