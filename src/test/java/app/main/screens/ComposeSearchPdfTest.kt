package app.main.screens

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.wellavik.SpoTrainPdfFragment
import cz.melterel.etd.AppComponent
import cz.melterel.etd.common.Company
import cz.melterel.etd.common.CompanyPermission
import cz.melterel.etd.main_compose.MainComposeActivity
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.pdfactivity.PDFActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import spo.model.FilterType
import stubs.backend.Backend
import java.time.LocalDate
import testing.ComposeScreenTest
import testing.signIn

/**
 * J60/J64 from the Compose search: a found train's online "PDF" downloads its PDF timetable from the
 * HV (here the one already stored) and opens PDFActivity online, which shows it with the train's
 * line names and, on a tablet, its SPO panel.
 * PDFActivity is created and started, not shown: its loading panel spins while it is visible.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h640dp")
class ComposeSearchPdfTest : ComposeScreenTest<MainComposeActivity>() {
    private val timetable = "%PDF-1.4 TJR 1234".toByteArray()
    private var pdf: ActivityController<PDFActivity>? = null

    @After
    fun closePdf() {
        testing.closeComposeScreen(pdf)
    }

    /**
     * Signs in, finds train 1234 by its HV number and taps its "PDF": the screen that this starts,
     * on a device of [qualifiers] (the search's form is the phone's: a landscape one has no company picker).
     */
    private fun openPdfFromSearch(qualifiers: String? = null): PDFActivity {
        val graph = app.generatedComponent() as AppComponent
        runBlocking {
            signIn(graph, backend)
            graph.providesCompanyRepositoryProvider.get().insertAllAsync(
                listOf(Company("CD", CompanyPermission(true, true), "České dráhy, a.s.", "ČD")))
        }
        screen = Robolectric.buildActivity(MainComposeActivity::class.java).setup()
        awaitText("Vyberte společnost")
        compose.onAllNodesWithText("Vyberte společnost")[0].performClick()
        awaitText("České dráhy, a.s.")
        compose.onNodeWithText("České dráhy, a.s.").performClick()
        compose.onNode(hasText("Číslo vlaku") and hasSetTextAction()).performTextInput("1234")
        compose.onNode(hasText("Číslo HV") and hasSetTextAction()).performTextInput("924123456789")
        compose.onNodeWithText("Vyhledat").performClick()
        awaitText("Praha hl.n.")

        // the timetable already stored on the device: the HV answer's file is not downloaded again
        runBlocking {
            graph.providesApplicationDatabaseProvider.get().fileDao.insertFile(FileEntity(null, "TJR_1234.pdf",
                TrainIdent(1234, "Os", null, null, null, 0L, Long.MAX_VALUE, listOf(System.currentTimeMillis()), "PA1234"), "PA1234", System.currentTimeMillis(), null, timetable))
        }
        compose.onNodeWithText("PDF").performClick()
        val shadow = shadowOf(screen!!.get())
        var opened: Intent? = null
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle() // the download runs on the view model's (main) scope
            opened = shadow.nextStartedActivity
            opened != null
        }
        assertEquals(PDFActivity::class.java.name, opened!!.component!!.className)
        qualifiers?.let(RuntimeEnvironment::setQualifiers)
        pdf = Robolectric.buildActivity(PDFActivity::class.java, opened).create().start()
        return pdf!!.get()
    }

    /** J64: the screen shows the train's stored PDF and asks the server for the train's line names. */
    @Test
    fun aFoundTrainsPdfShowsItsTimetableWithItsLineNames() {
        val activity = openPdfFromSearch()
        assertFalse(activity.isFinishing)
        testing.waitFor { activity.pdfViewModel.viewEvents.value != null && activity.pdfViewModel.lineNames.value != null }
        assertArrayEquals(timetable, activity.pdfViewModel.viewEvents.value)
        assertEquals(listOf("Praha - Beroun"), activity.pdfViewModel.lineNames.value)
    }

    /**
     * J60 on a tablet: the SPO side panel shows the SPO documents of the train's lines for its day,
     * confirming them sends them as read for the train, and the day filter takes "Zítra".
     */
    @Test
    fun onATabletTheTrainsSpoPanelShowsItsDocumentsWithTheDayFilter() {
        // an SPO document of the train's line valid from the train's day (today's, as the HV search found it)
        val today = LocalDate.now()
        backend.spo.add(Backend.Spo(8, "Praha - Beroun", "S", listOf(today.year, today.monthValue, today.dayOfMonth), listOf(2099, 12, 31)))
        val activity = openPdfFromSearch("sw600dp-land")
        testing.waitFor { activity.supportFragmentManager.findFragmentByTag("PDF_FRAGMENT") != null }
        val spo = (activity.supportFragmentManager.findFragmentByTag("PDF_FRAGMENT") as SpoTrainPdfFragment).spoViewModel
        testing.waitFor { spo.acquaintedState.value.isNotEmpty() }
        assertEquals(listOf("Praha - Beroun"), spo.acquaintedState.value.map { it.metaData.trackName })

        // the panel's confirming of all its documents ("Vše")
        spo.sendAcquainted(spo.acquaintedState.value.flatMap { it.items.orEmpty() }.map { it.name }, activity.pdfViewModel.isOnline)
        testing.waitFor { backend.calls.any { it.endsWith("/spo/acquaintance/train") } }
        assertTrue(backend.spoAcquaintances.containsKey("250828-0007"))
        assertTrue(backend.calls.any { it.endsWith("/spo/acquaintance/train") })

        spo.applyDateFilter(FilterType.TOMORROW)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FilterType.TOMORROW, spo.dateFilterState.value)
    }
}
