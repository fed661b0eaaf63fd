package cz.melterel.etd.pdfactivity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import app.components.AppUtils
import app.evmerio.DataSource
import app.evmerio.TrainInfo
import cz.melterel.etd.AppComponent
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.model.repositories.FileSJRRepository
import dagger.hilt.internal.GeneratedComponentManager
import intents.createPdfIntent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import androidx.constraintlayout.widget.ConstraintLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import spo.model.FilterType
import stubs.backend.Backend
import app.evmerio.NavigateToPDF
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart
import org.junit.Assert.assertSame
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId

/**
 * J64: the PDF timetable screen (its one test from the search's PDF button: ComposeSearchPdfTest):
 * a stored train opens its timetable from the device offline; a timetable that is not stored is
 * reported. J60's day filter from this screen: near midnight it offers the SPO documents of tomorrow.
 * Created and started, not shown: the loading panel spins while the screen is visible, and pdfium
 * does not render under Robolectric, so the test reads what the viewer is handed.
 */
@RunWith(RobolectricTestRunner::class)
class PdfTimetableScreenTest {
    // a fresh database, whatever an earlier test of this JVM left open
    init { testing.closeDatabase() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    private val backend = Backend().start()
    private var controller: ActivityController<PDFActivity>? = null

    @After
    fun tearDown() {
        controller?.let { if (!it.get().isDestroyed) it.stop().destroy() }
        backend.close()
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

    /**
     * Opens the screen as the offline search's PDF button does for a stored train (createPdfIntent:
     * the stored timetable, offline).
     */
    private fun open(fileName: String): PDFActivity {
        runBlocking { testing.signIn(graph, backend) }
        val train = TrainInfo(1234, "Os", 0L, 0L, "Praha hl.n.", "Beroun", null, null, "ERC", null, null, 0,
            "PA-1", "", DataSource.PDF, fileName, trainNumberString = "1234")
        controller = Robolectric.buildActivity(PDFActivity::class.java, createPdfIntent(context, train)).create().start()
        return controller!!.get()
    }

    /**
     * The stored timetable of the train, opened as the search opens what the HV download stored for
     * [day]: online, with its request and its HV file request.
     */
    private fun openStoredOnline(day: Long): PDFActivity {
        runBlocking {
            testing.signIn(graph, backend)
            FileSJRRepository(DatabaseInstance.getInstance(context).fileDao).saveFileToDatabase(
                FileEntity(null, "TJR_1234.pdf", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA-1"), "PA-1", 0L, null, "%PDF-1.4".toByteArray())
            )
        }
        // an HV search's train (no transport ID, no file name) whose file the HV download stored
        val train = TrainInfo(1234, "Os", 0L, 0L, "Praha hl.n.", "Beroun", null, null, "ERC", null, null, 0,
            "PA-1", null, DataSource.BOTH, "", trainNumberString = "1234").apply { filenamePDFOnline = "TJR_1234.pdf" }
        // as the search opens the timetable that the HV download stored: with its request and its HV file request
        val intent = createPdfIntent(context, NavigateToPDF(train, TTPRequestFilePart("T-1", "TJR_1234.pdf", day, 1234, "PA-1"),
            FileRequestHv("device", "novak", "TJR_1234.pdf", 0, 0, false, "PA-1", "100200", "1234", "T-1", day, ""), emptyList()))
        controller = Robolectric.buildActivity(PDFActivity::class.java, intent).create().start()
        return controller!!.get()
    }

    /** A stored train, as the offline search lists its stored file, opens its timetable from the device. */
    @Test
    fun storedTrainsTimetableReachesTheViewerOffline() {
        val pdf = "%PDF-1.4 TJR 1234".toByteArray()
        val file = FileEntity(null, "TJR_1234.pdf", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA-1"), "PA-1", 0L, null, pdf)
        runBlocking { FileSJRRepository(DatabaseInstance.getInstance(context).fileDao).saveFileToDatabase(file) }
        controller = Robolectric.buildActivity(PDFActivity::class.java, createPdfIntent(context, AppUtils.mapFileEntities(listOf(file))!!.single())).create().start()
        val activity = controller!!.get()

        assertArrayEquals(pdf, waitFor { activity.pdfViewModel.viewEvents.value })
        assertEquals(View.GONE, activity.binding.toolbarLayout.root.visibility)
    }

    @Test
    fun timetableNotOnTheDeviceIsReportedAndMissingDataClosesTheScreen() {
        val activity = open("TJR_9999.pdf")

        waitFor { activity.pdfViewModel.downloadStatus.value?.takeIf { it == DownloadStatus.NOT_FOUND } }
        assertNull(activity.pdfViewModel.viewEvents.value)
        assertEquals(View.VISIBLE, activity.binding.toolbarLayout.root.visibility)
        assertEquals("Jízdní řád nebyl nalezen", activity.binding.toolbarLayout.statusText.text.toString())

        // opened without the file to show, the screen says so and closes
        val bare = Robolectric.buildActivity(PDFActivity::class.java, Intent(context, PDFActivity::class.java).putExtra("via", "Beroun")).create()
        assertTrue(bare.get().isFinishing)
        assertEquals("Chyba při otevírání PDF", ShadowToast.getTextOfLatestToast())
        bare.destroy()
    }

    /**
     * J64 on a tablet: the bottom panel (composeBottom) draws the stored timetable; one that its
     * viewer can't draw is reported through the screen's events (collectModel) in the error line.
     */
    @Test
    @Config(qualifiers = "sw600dp-land")
    fun tabletPanelReportsATimetableItCannotDraw() {
        val activity = openStoredOnline(System.currentTimeMillis())
        waitFor { activity.pdfViewModel.viewEvents.value }
        controller!!.resume().visible()

        assertEquals("Chyba při zobrazení PDF", waitFor { activity.binding.messageText.text?.toString()?.ifEmpty { null } })
        assertEquals(View.VISIBLE, activity.binding.messageText.visibility)
    }

    /** J64: while the timetable loads, the screen's panels are laid over the loading view, the banner topmost. */
    @Test
    fun whileTheTimetableLoadsTheBannerLiesOnTop() {
        val activity = open("TJR_9999.pdf")
        val root = activity.binding.root as ViewGroup
        activity.pdfViewModel.updateDownloadStatus(DownloadStatus.LOADING)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(activity.binding.notificationLayout.root, root.getChildAt(root.childCount - 1))
    }

    @Test
    fun nearMidnightTheScreenOffersTomorrowsSpoDocuments() {
        val activity = open("TJR_1234.pdf")
        // the screen's midnight check reports 23:55
        activity.commonViewModel.mutableData.value = true
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btn_show_dialog)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(dialog.isShowing)
        assertEquals(false, activity.commonViewModel.state.value)
        assertEquals(FilterType.TOMORROW, activity.trainViewModel.filterTypeState.value)
        assertEquals(FilterType.TOMORROW, activity.trainViewModel.dateFilterState.value)
    }

    /** J60: for a train with no SPO documents on its day the side panel closes again, leaving the timetable the width. */
    @Test
    @Config(qualifiers = "sw600dp-land")
    fun trainWithoutSpoDocumentsClosesTheSpoPanel() {
        // the stand-in's only SPO document is valid from 1 January 2025, not on the train's day
        val activity = openStoredOnline(LocalDate.of(2024, 6, 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())

        waitFor { activity.pdfViewModel.documentState.events.changedPdfDocument.value }
        waitFor { activity.trainViewModel.emptyState.value.takeIf { it } }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("PDF_FRAGMENT"))
        assertEquals(1.0f, (activity.binding.guideline!!.layoutParams as ConstraintLayout.LayoutParams).guidePercent)
    }

    /**
     * J64 online: a stored timetable that the server holds in another version (E13) shows the
     * "new timetable" banner, whose button closes the screen with the train's number (result 1) for
     * the search to load the new one.
     */
    @Test
    fun storedTimetableOfAnotherVersionShowsTheNewTimetableBanner() {
        val activity = openStoredOnline(System.currentTimeMillis())

        assertEquals("TJR_1234.pdf", waitFor { activity.pdfViewModel.trainLine.value })
        val banner = activity.binding.notificationLayout
        assertEquals(View.VISIBLE, banner.root.visibility)
        assertEquals(context.getString(R.string.new_tjr), banner.titleText.text.toString())
        banner.buttonText.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(1, shadowOf(activity).resultCode)
        assertEquals(1234, shadowOf(activity).resultIntent.getIntExtra("train_number", 0))
    }
}
