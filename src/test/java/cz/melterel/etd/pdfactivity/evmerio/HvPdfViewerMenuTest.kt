package cz.melterel.etd.pdfactivity.evmerio

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.evmerio.Connectivity
import cz.melterel.etd.model.network.DownloadStatus
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * J65's floating menu on the HV PDF viewer, shown (a PDF that is not stored: the loading panel stops
 * spinning): it offers the day/night mode and locks and unlocks the view. In the compose-rule JVM:
 * the click needs Compose's frames, which a screen left running by an earlier test would hold up.
 */
@RunWith(RobolectricTestRunner::class)
class HvPdfViewerMenuTest {
    init { testing.closeDatabase() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<PDFEvmerioActivity>? = null

    @After
    fun tearDown() {
        testing.closeComposeScreen(controller)
        testing.closeDatabase()
    }

    private fun <T> waitFor(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    private fun composeRoot(view: View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        view is ComposeView && view.childCount > 0 -> composeRoot(view.getChildAt(0))
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The floating menu's nodes, merged as a user sees them, once the window has laid it out. */
    private fun menu(activity: PDFEvmerioActivity): List<SemanticsNode> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return composeRoot(activity.window.decorView)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun List<SemanticsNode>.click(text: String) {
        first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == text }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun List<SemanticsNode>.texts() = mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }

    @Test
    fun menuLocksAndUnlocksTheView() {
        val intent = Intent(context, PDFEvmerioActivity::class.java)
            .putExtra("filename", "HV_9999.pdf")
            .putExtra("paIdent", "PA-1")
            .putExtra("trainTransportID", "TR/1154/1234")
            .putExtra("train_number", 1234)
            .putExtra("connectivity", Connectivity.OFFLINE)
        controller = Robolectric.buildActivity(PDFEvmerioActivity::class.java, intent).create().start()
        val activity = controller!!.get()
        waitFor { activity.viewModel.downloadStatus.value?.takeIf { it == DownloadStatus.NOT_FOUND } }
        controller!!.resume().visible()

        // the floating menu opens on its button: the day/night mode and the lock of the view
        menu(activity).click("Menu")
        val mode = if (activity.nightModeEnabled) "Denní režim" else "Noční režim"
        waitFor { menu(activity).texts().takeIf { it.containsAll(listOf(mode, "Zamknout")) } }

        menu(activity).click("Zamknout")
        assertFalse(activity.binding.pdfView.isEnabled)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.requestedOrientation)
        waitFor { menu(activity).texts().takeIf { it.contains("Odemknout") } }
        menu(activity).click("Odemknout")
        assertTrue(activity.binding.pdfView.isEnabled)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.requestedOrientation)
        waitFor { menu(activity).texts().takeIf { it.contains("Zamknout") } }
    }
}
