package cz.melterel.etd.pdfactivity

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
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
import app.wellavik.SpoTrainPdfFragment
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart
import org.junit.Assert.assertSame
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneId

/**
 * J64: the PDF timetable screen, opened as the search's PDF button opens it for a found train
 * (with the HV file request of its timetable): the timetable stored on the device reaches the
 * screen's PDF view and the train's line names come from the server; a timetable that is not
 * stored is reported. J60's day filter from this screen: near midnight it offers the SPO
 * documents of tomorrow.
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
     * Opens the screen as the search's PDF button does for the found train (createPdfIntent: the
     * stored timetable, offline); [hv] is the HV file request under which the screen asks the
     * train's line names (hv_file_request).
     */
    private fun open(fileName: String, hv: FileRequestHv? = null): PDFActivity {
        runBlocking { testing.signIn(graph, backend) }
        val train = TrainInfo(1234, "Os", 0L, 0L, "Praha hl.n.", "Beroun", null, null, "ERC", null, null, 0,
            "PA-1", "TR/1154/1234", DataSource.PDF, fileName, trainNumberString = "1234")
        val intent = createPdfIntent(context, train).putExtra("hv_file_request", hv)
        controller = Robolectric.buildActivity(PDFActivity::class.java, intent).create().start()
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
        val train = TrainInfo(1234, "Os", 0L, 0L, "Praha hl.n.", "Beroun", null, null, "ERC", null, null, 0,
            "PA-1", "TR/1154/1234", DataSource.PDF, "TJR_1234.pdf", trainNumberString = "1234")
        // as the search opens the timetable that the HV download stored: with its request and its HV file request
        val intent = createPdfIntent(context, NavigateToPDF(train, TTPRequestFilePart("T-1", "TJR_1234.pdf", day, 1234, "PA-1"),
            FileRequestHv("device", "novak", "TJR_1234.pdf", 0, 0, false, "PA-1", "100200", "1234", "T-1", day, ""), emptyList()))
        controller = Robolectric.buildActivity(PDFActivity::class.java, intent).create().start()
        return controller!!.get()
    }

    @Test
    fun storedTimetableReachesTheViewerWithTheTrainsLineNames() {
        val pdf = "%PDF-1.4 TJR 1234".toByteArray()
        runBlocking {
            FileSJRRepository(DatabaseInstance.getInstance(context).fileDao).saveFileToDatabase(
                FileEntity(null, "TJR_1234.pdf", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA-1"), "PA-1", 0L, null, pdf)
            )
        }
        val day = System.currentTimeMillis()
        val activity = open("TJR_1234.pdf", FileRequestHv("device", "novak", "TJR_1234.pdf", 0, 0, false, "PA-1", "100200", "1234", "T-1", day, ""))

        assertArrayEquals(pdf, waitFor { activity.pdfViewModel.viewEvents.value })
        assertEquals(View.GONE, activity.binding.toolbarLayout.root.visibility)
        assertEquals(listOf("Praha - Beroun"), waitFor { activity.pdfViewModel.lineNames.value })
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

    /**
     * J60: on a tablet the screen shows, once its timetable is shown, the SPO side panel (SpoTrainPdfFragment
     * beside the PDF) with the SPO documents of the train's lines for its day, from the server; the day
     * filter "Zítra" shows the next day's.
     */
    @Test
    @Config(qualifiers = "sw600dp-land")
    fun shownTimetableOpensTheTrainsSpoPanelWithItsDayFilter() {
        // the stand-in's SPO document of "Praha - Beroun" is valid from 1 January 2025, the train's day
        val activity = openStoredOnline(LocalDate.of(2025, 1, 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())

        testing.waitFor { activity.supportFragmentManager.findFragmentByTag("PDF_FRAGMENT") != null }
        val panel = activity.supportFragmentManager.findFragmentByTag("PDF_FRAGMENT") as SpoTrainPdfFragment
        assertEquals(R.id.fragment_spo, panel.id)
        assertSame(activity.trainViewModel, panel.spoViewModel)
        testing.waitFor { panel.spoViewModel.acquaintedState.value.isNotEmpty() }
        assertEquals(listOf("Praha - Beroun"), panel.spoViewModel.acquaintedState.value.map { it.metaData.trackName })

        panel.spoViewModel.applyDateFilter(FilterType.TOMORROW)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FilterType.TOMORROW, panel.spoViewModel.dateFilterState.value)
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
