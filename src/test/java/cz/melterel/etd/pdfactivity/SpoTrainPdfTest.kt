/*
 * Tests the SPO document list of a train's PDF timetable, driven by SPOTrainPDFActivityViewModel
 * against the stub backend. The model comes from a ViewModelProvider over a test-owned
 * ViewModelStore. Its factory wires repositories on the shared database, a signed-in SPO remote
 * and the Hilt ETD repository. Each test starts the train's download for midnight, 1 January 2025,
 * and polls acquaintedState until the expected list appears. The store is cleared in tearDown
 * before the backend and database close.
 */
package cz.melterel.etd.pdfactivity

import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import app.continuation.SpoRecordStore
import app.pdfdetail.SpoDataContext
import cz.melterel.etd.AppComponent
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.network2.requests.FileRequestHv
import cz.melterel.etd.model.network2.requests.TTPRequestFilePart
import cz.melterel.etd.model.repositories.FileXMLSJRRepository
import cz.melterel.etd.model.repositories.SPOCheckedRepository
import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel
import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository
import cz.melterel.etd.spo.model.signedInSpoRemote
import cz.melterel.etd.spo.model.spoRepository
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import spo.transfer.SpoDownloader
import stubs.backend.Backend
import java.time.LocalDate
import spo.model.FilterType
import java.time.ZoneId

/**
 * The SPO PDFs of the train in the PDF timetable (J60; its one test from the search's PDF button:
 * ComposeSearchPdfTest): the day filter's next day.
 */
@RunWith(RobolectricTestRunner::class)
class SpoTrainPdfTest {
    // a fresh database, whatever an earlier test of this JVM left open
    init { testing.closeDatabase() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = Backend().start()
    /**
     * Owned by the test so tearDown can clear it; clearing calls the model's onCleared and cancels
     * its viewModelScope work.
     */
    private val store = ViewModelStore()

    @After
    fun tearDown() {
        // Cleared first, so the model's coroutines stop before the backend and database they use
        // are closed.
        store.clear()
        backend.close()
        testing.closeDatabase()
    }

    /**
     * Polls for up to about 10 s (1000 passes, 10 ms each) and returns the first non-null value.
     * Callers use takeIf to turn a false condition into null.
     */
    private fun <T> waitFor(value: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        error("timed out")
    }

    private fun viewModel(): SPOTrainPDFActivityViewModel {
        // The remote is signed in against this test's backend, so both the repository and the
        // model reach the stub's SPO data.
        val remote = backend.signedInSpoRemote(context)
        val db = DatabaseInstance.getInstance(context)
        val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val repository = spoRepository(db, remote)
        // With the same store, repeated calls for the same class return one instance; each test
        // calls viewModel() only once.
        return ViewModelProvider(store, viewModelFactory {
            initializer {
                SPOTrainPDFActivityViewModel(
                    context, repository, SpoDownloader(repository), graph.providesETDRepositoryProvider.get(),
                    SPOAcquaintedRepository(db.spoAcquaintedDao), SPOCheckedRepository(db.spoCheckedDao), remote,
                    SpoRecordStore(db.spoRecordDao), SpoDataContext(context, FileXMLSJRRepository.getInstance(db.fileXMLDao, db.fileChunkDao))
                )
            }
        })[SPOTrainPDFActivityViewModel::class.java]
    }

    /** J60: the panel's "Zítra" shows the SPO documents of the train's next day instead of its day's. */
    @Test
    fun tomorrowShowsTheNextDaysDocuments() {
        // Adds document 8, whose validity by its date parts starts on 2 January 2025, one day
        // after the train's day used below, and runs to 31 December 2099.
        backend.spo.add(Backend.Spo(8, "Praha - Beroun 2", "S", listOf(2025, 1, 2), listOf(2099, 12, 31)))
        val viewModel = viewModel()
        // Midnight of 1 January 2025 in the device's zone, as epoch milliseconds, the day the
        // request carries in both of its parts.
        val day = LocalDate.of(2025, 1, 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        viewModel.startDownload(TTPRequestFilePart("T-1", "TJR_1234.pdf", day, 1234, "PA-1"), true,
            FileRequestHv("device", "novak", "TJR_1234.pdf", 0, 0, false, "PA-1", "100200", "1234", "T-1", day, ""))
        // Waits for the first list of the train's day, so the later switch replaces a loaded list
        // rather than racing the first load.
        waitFor { viewModel.acquaintedState.value.takeIf { it.isNotEmpty() } }

        // Switches the day filter. The check below waits for a list containing document 8's track,
        // so a stale list of the original day is not mistaken for the result.
        viewModel.selectDay(FilterType.TOMORROW)
        // the list on show is the next day's, from the server
        val shown = waitFor { viewModel.acquaintedState.value.takeIf { it.any { it.metaData.trackName == "Praha - Beroun 2" } } }
        // Only document 8's track is shown for the next day.
        assertEquals(listOf("Praha - Beroun 2"), shown.map { it.metaData.trackName })
        // The valid day moves by exactly 86,400,000 ms (24 × 60 × 60 × 1000) from the requested
        // midnight.
        assertEquals(day + 24 * 60 * 60 * 1000L, viewModel.validDayState.value)
    }

    /** A track whose name begins with two of the train's line names is listed once. */
    @Test
    fun documentMatchingTwoLinesIsListedOnce() {
        val train = backend.trains.getValue("1234")
        // Replaces train 1234 with one whose line names are "Praha" and "Praha - Beroun", keeping
        // its type, stops and d3. The track "Praha - Beroun" then begins with both names.
        backend.trains["1234"] = Backend.Train("1234", train.type, train.stops, listOf("Praha", "Praha - Beroun"), train.d3)
        val viewModel = viewModel()
        val day = LocalDate.of(2025, 1, 1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        viewModel.startDownload(TTPRequestFilePart("T-1", "TJR_1234.pdf", day, 1234, "PA-1"), true,
            FileRequestHv("device", "novak", "TJR_1234.pdf", 0, 0, false, "PA-1", "100200", "1234", "T-1", day, ""))
        val shown = waitFor { viewModel.acquaintedState.value.takeIf { it.isNotEmpty() } }
        // Exactly one entry, although the track matches both line names.
        assertEquals(listOf("Praha - Beroun"), shown.map { it.metaData.trackName })
    }
}
