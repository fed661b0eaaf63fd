package cz.melterel.etd.pdfactivity

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.evmerio.Connectivity
import app.evmerio.DataSource
import app.evmerio.TrainInfo
import app.wellavik.SpoTrainPdfFragment
import cz.melterel.etd.AppComponent
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart
import cz.melterel.etd.model.repositories.FileSJRRepository
import dagger.hilt.internal.GeneratedComponentManager
import intents.createPdfIntent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import spo.model.FilterType
import stubs.backend.Backend
import testing.waitFor
import java.time.LocalDate
import java.time.ZoneId

/**
 * J60: on a tablet the PDF timetable screen shows, once its timetable is shown, the SPO side panel
 * (SpoTrainPdfFragment beside the PDF) with the SPO documents of the train's lines for its day,
 * from the server; the day filter "Zítra" adds the next day's.
 * Created and started, not shown (the loading panel spins while the screen is visible).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "sw600dp-land")
class SpoSidePanelTest {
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

    @Test
    fun shownTimetableOpensTheTrainsSpoPanelWithItsDayFilter() {
        runBlocking {
            testing.signIn(graph, backend)
            FileSJRRepository(DatabaseInstance.getInstance(context).fileDao).saveFileToDatabase(
                FileEntity(null, "TJR_1234.pdf", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA-1"), "PA-1", 0L, null, "%PDF-1.4".toByteArray())
            )
        }
        // the stand-in's SPO document of "Praha - Beroun" is valid from 1 January 2025, the train's day
        val day = LocalDate.of(2025, 1, 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val train = TrainInfo(1234, "Os", 0L, 0L, "Praha hl.n.", "Beroun", null, null, "ERC", null, null, 0,
            "PA-1", "TR/1154/1234", DataSource.PDF, "TJR_1234.pdf", trainNumberString = "1234")
        // as the online opener puts them: the timetable's request and its HV file request
        val intent = createPdfIntent(context, train).putExtra("connectivity", Connectivity.ONLINE)
            .putExtra("ttp_request", TTPRequestFilePart("T-1", "TJR_1234.pdf", day, 1234, "PA-1"))
            .putExtra("hv_file_request", FileRequestHv("device", "novak", "TJR_1234.pdf", 0, 0, false, "PA-1", "100200", "1234", "T-1", day, ""))
        controller = Robolectric.buildActivity(PDFActivity::class.java, intent).create().start()
        val activity = controller!!.get()

        waitFor { activity.supportFragmentManager.findFragmentByTag("PDF_FRAGMENT") != null }
        val panel = activity.supportFragmentManager.findFragmentByTag("PDF_FRAGMENT") as SpoTrainPdfFragment
        assertEquals(R.id.fragment_spo, panel.id)
        assertSame(activity.trainViewModel, panel.spoViewModel)
        waitFor { panel.spoViewModel.acquaintedState.value.isNotEmpty() }
        assertEquals(listOf("Praha - Beroun"), panel.spoViewModel.acquaintedState.value.map { it.metaData.trackName })

        panel.spoViewModel.applyDateFilter(FilterType.TOMORROW)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FilterType.TOMORROW, panel.spoViewModel.dateFilterState.value)
    }
}
