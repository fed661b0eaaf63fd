package app.pa.ui

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.crossing.PdfEtcsChooserDialog
import app.evmerio.DataSource
import app.evmerio.TrainInfo
import cz.melterel.etd.pdfactivity.PDFActivity
import intents.createPdfIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** J47: the ETCS chooser's download button (ActionClickListener kind 2) retries the missing downloads. */
@RunWith(RobolectricTestRunner::class)
class EtcsDownloadClickTest {
    init { testing.closeDatabase() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<PDFActivity>? = null

    @After
    fun tearDown() {
        controller?.let { if (!it.get().isDestroyed) it.stop().destroy() }
        testing.closeDatabase()
    }

    @Test
    fun theDownloadButtonSchedulesARetry() {
        val train = TrainInfo(1234, "Os", 0L, 0L, "Praha hl.n.", "Beroun", null, null, "ERC", null, null, 0,
            "PA-1", "TR/1154/1234", DataSource.PDF, "TJR_1234.pdf", trainNumberString = "1234")
        controller = Robolectric.buildActivity(PDFActivity::class.java, createPdfIntent(context, train)).create().start()
        val activity = controller!!.get()
        PdfEtcsChooserDialog().show(activity.supportFragmentManager, "DialogChooseVD")
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("DialogChooseVD") as PdfEtcsChooserDialog
        val etcs = dialog.viewModel.etcsHelper!!
        etcs.downloadState._ttpToDownload.add("Praha - Beroun")

        dialog.binding!!.downloadButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // refresh(false) takes the retry path: it counts the attempt and waits before downloading.
        assertEquals(2, etcs.attempts)
    }
}
