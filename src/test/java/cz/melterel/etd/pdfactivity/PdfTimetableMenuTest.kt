package cz.melterel.etd.pdfactivity

import android.content.Context
import androidx.compose.ui.semantics.SemanticsActions
import androidx.test.core.app.ApplicationProvider
import app.evmerio.DataSource
import app.evmerio.TrainInfo
import cz.melterel.etd.model.network.DownloadStatus
import intents.createPdfIntent
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.composeTexts

/**
 * J64: the PDF timetable's floating menu (compose_fab: FabMenuComposable), shown: it offers the
 * day/night mode and the lock of the view, and the ETCS button once ETCS is known inactive; the
 * lock disables the view. In the
 * compose-rule JVM: the click needs Compose's frames.
 */
@RunWith(RobolectricTestRunner::class)
class PdfTimetableMenuTest {
    init { testing.closeDatabase() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<PDFActivity>? = null

    @After
    fun tearDown() {
        testing.closeComposeScreen(controller)
        testing.closeDatabase()
    }

    @Test
    fun menuOffersModeLockAndEtcs() {
        val train = TrainInfo(1234, "Os", 0L, 0L, "Praha hl.n.", "Beroun", null, null, "ERC", null, null, 0,
            "PA-1", "TR/1154/1234", DataSource.PDF, "TJR_9999.pdf", trainNumberString = "1234")
        controller = Robolectric.buildActivity(PDFActivity::class.java, createPdfIntent(context, train)).create().start()
        val activity = controller!!.get()
        testing.waitFor { activity.pdfViewModel.downloadStatus.value == DownloadStatus.NOT_FOUND }
        controller!!.resume().visible()
        val menu = { composeTexts(activity.window.decorView).keys }

        composeTexts(activity.window.decorView)["Menu"]!!.config[SemanticsActions.OnClick].action!!.invoke()
        val entries = listOf(if (activity.nightModeEnabled) "Denní režim" else "Noční režim", "Zamknout")
        testing.waitFor { menu().containsAll(entries) }
        assertTrue(menu().containsAll(entries))
        assertFalse("ETCS" in menu())
        activity.pdfViewModel.etcsHelper!!.statusLiveData.value = false
        testing.waitFor { "ETCS" in menu() }
        assertTrue("ETCS" in menu())

        // Lock: the menu's choice goes through CallbackAdapter 8, which disables the PDF view.
        composeTexts(activity.window.decorView)["Zamknout"]!!.config[SemanticsActions.OnClick].action!!.invoke()
        testing.waitFor { activity.pdfViewModel.isProcessing.value == true }
        assertTrue(activity.pdfViewModel.isFinished)
        assertFalse((activity.uiHelper.binding as app.databinding.FragmentPdfBinding).pdfView.isEnabled)
    }
}
