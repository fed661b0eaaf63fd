package app.crossing

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.evmerio.DataSource
import app.evmerio.TrainInfo
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.pdfactivity.etcs.PDFETCSActivity
import intents.createPdfIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import cz.melterel.etd.model.database.tables.EtcsContentEntity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * J47 from the PDF timetable: the screen's ETCS chooser (opened as the screen's ShowEtcsAction opens
 * it, tag "DialogChooseVD") lists the documents, opens the picked one in the ETCS viewer, and its
 * download button retries the missing ones.
 */
@RunWith(RobolectricTestRunner::class)
class PdfEtcsChooserTest {
    init { testing.closeDatabase() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<PDFActivity>? = null

    @After
    fun tearDown() {
        controller?.let { if (!it.get().isDestroyed) it.stop().destroy() }
        testing.closeDatabase()
    }

    /** The PDF timetable screen with its ETCS chooser shown, as the screen's ShowEtcsAction shows it. */
    private fun openChooser(): PdfEtcsChooserDialog {
        val train = TrainInfo(1234, "Os", 0L, 0L, "Praha hl.n.", "Beroun", null, null, "ERC", null, null, 0,
            "PA-1", "TR/1154/1234", DataSource.PDF, "TJR_1234.pdf", trainNumberString = "1234")
        controller = Robolectric.buildActivity(PDFActivity::class.java, createPdfIntent(context, train)).create().start()
        val activity = controller!!.get()
        PdfEtcsChooserDialog().show(activity.supportFragmentManager, "DialogChooseVD")
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("DialogChooseVD") as PdfEtcsChooserDialog
    }

    @Test
    fun thePickedDocumentOpensInTheEtcsViewer() {
        val dialog = openChooser()
        val activity = controller!!.get()
        dialog.onItemClick("Praha - Beroun")

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PDFETCSActivity::class.java.name, started.component!!.className)
        assertEquals("Praha - Beroun", started.getStringExtra("name"))
    }

    @Test
    fun theChooserListsTheCollectedDocumentsAndNamesTheMissingOnes() {
        val dialog = openChooser()
        val state = dialog.viewModel.etcsHelper!!.downloadState

        state.collectItem(EtcsContentEntity(1, "Praha - Beroun", "etcs_1.pdf", "2026-01-01", "2026-01-01"), true)
        state._ttpToDownload.add("Beroun - Plzeň")
        state.setSynchroStatus(false)
        shadowOf(Looper.getMainLooper()).idle()

        // UiCallback kind 4: the header row and the one document; the missing track in the error text.
        assertEquals(2, dialog.binding!!.etcsList.adapter!!.itemCount)
        assertEquals(android.view.View.VISIBLE, dialog.binding!!.downloadButton.visibility)
        assertTrue(dialog.binding!!.errorText.text.toString().endsWith("Beroun - Plzeň"))
    }

    @Test
    fun theDownloadButtonSchedulesARetry() {
        val dialog = openChooser()
        val etcs = dialog.viewModel.etcsHelper!!
        etcs.downloadState._ttpToDownload.add("Praha - Beroun")

        // ActionClickListener kind 2: refresh(false) takes the retry path, counting the attempt
        // and waiting before downloading.
        dialog.binding!!.downloadButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, etcs.attempts)
    }
}
