package cz.melterel.etd.pdfactivity.etcs

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.semantics.SemanticsProperties.ToggleableState
import androidx.lifecycle.ViewModelProvider
import app.nightmode.ui.NightModeManager
import cz.melterel.etd.evmerio.R
import java.time.Duration
import testing.click
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.model.PdfStorageController
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The ETCS document viewer (J47, as the ETCS chooser opens it with the stored file's name): the
 * stored document is read from the device and shown in the screen's PDF view.
 */
@RunWith(RobolectricTestRunner::class)
class PdfEtcsViewerTest {
    init { testing.closeDatabase() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<PDFETCSActivity>? = null

    @After
    fun tearDown() {
        testing.disposeCompositions(controller?.get()?.window?.decorView)
        controller?.let { if (!it.get().isDestroyed) it.stop().destroy() }
        // the screen sets the process-wide night mode; later tests start from the default
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        testing.closeDatabase()
    }

    @Test
    fun storedDocumentIsShownInTheViewer() {
        val document = "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\n%%EOF\n".toByteArray()
        PdfStorageController(context).savePdfToAppSpecificExternalStorage("ETCS-L2-011.pdf", document)

        val intent = Intent(context, PDFETCSActivity::class.java).putExtra("name", "ETCS-L2-011.pdf")
        // created and started, not shown: the screen's loading panel spins for as long as it is visible
        controller = Robolectric.buildActivity(PDFETCSActivity::class.java, intent).create().start()
        val activity = controller!!.get()
        val model = ViewModelProvider(activity)[PDFETCSActivityViewModel::class.java]
        var tries = 0
        while (model.pdfFile.value == null && tries++ < 250) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // the screen's model holds the document that its PDF view is given (native rendering,
        // pdfium, does not run under Robolectric)
        assertArrayEquals(document, model.pdfFile.value)
        // and the screen's loading panel gives way to the viewer (MultiplexedCallback kind 8)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, activity.binding.xmlTjrBinding.root.visibility)
        assertEquals(View.VISIBLE, activity.binding.pdfView.visibility)
    }

    /** J13 on the viewer: its day/night switch keeps the mode and applies it (the screen is recreated in it). */
    @Test
    fun theNightModeSwitchKeepsAndAppliesTheMode() {
        PdfStorageController(context).savePdfToAppSpecificExternalStorage("ETCS-L2-011.pdf", "%PDF-1.4\n%%EOF\n".toByteArray())
        val intent = Intent(context, PDFETCSActivity::class.java).putExtra("name", "ETCS-L2-011.pdf")
        controller = Robolectric.buildActivity(PDFETCSActivity::class.java, intent).create().start()
        val activity = controller!!.get()
        testing.waitFor { activity.binding.xmlTjrBinding.root.visibility == View.GONE }
        controller!!.resume().visible()
        testing.resumeComposeDispatcher()
        testing.composeTexts(activity.window.decorView).getValue(activity.getString(R.string.nightmode_toggle)).click()
        // the switch waits half a second before it takes a tap
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        testing.composeTexts(activity.window.decorView).values.single { ToggleableState in it.config }.click()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(NightModeManager(context).isNightModeOn)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertNotSame(activity, controller!!.get())
    }
}
