/*
 * Builds XmlFragmentViewModel directly from the Hilt graph, loads its orchestrator for the TR
 * ident 1234-54, and clicks a crossing row built with the move helpers. It checks the row's
 * selected flag, the crossing DAO and, through a second view model, what a reopened timetable
 * loads. The local waitFor idles the main looper until a condition holds, because the database
 * writes finish later than the clicks. The database is closed after the test.
 */
package app.crossing

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.move.crossing
import app.move.location
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.closeDatabase

/** J45: a level crossing the driver marks in the timetable is kept for the train, and unmarking drops it. */
@RunWith(RobolectricTestRunner::class)
class CrossingMarkTest {
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent
    private val database = graph.providesApplicationDatabaseProvider.get()

    private fun viewModel() = XmlFragmentViewModel(
        app, graph.providesETDRepositoryProvider.get(), database, graph.spoControllerProvider.get()
    )

    @After
    fun dropDatabase() = closeDatabase()

    /**
     * Queries the DAO afresh on each call, so waitFor sees the write once it lands.
     */
    private fun saved() = runBlocking { database.crossingDao.getAllByTrIdent("1234-54") }.map { it.crossingIdentification }

    private fun waitFor(done: () -> Boolean) {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms; it returns as soon as
        // done() holds.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun markedCrossingIsKeptForTheTrainAndComesBackWithTheTimetable() {
        val vm = viewModel()
        vm.orchestrator.load("1234-54")
        val row = crossing(3, "P1234 Králův Dvůr", "31,5", location(49.95, 14.03))

        // The click sets row.selected at once, while the database write follows later.
        vm.onCrossingClick(row)
        assertTrue(row.selected)
        waitFor { saved().isNotEmpty() }
        assertEquals(listOf("P1234 Králův Dvůr"), saved())

        // The timetable opened again shows the crossing marked.
        val reopened = viewModel()
        reopened.orchestrator.load("1234-54")
        // A fresh view model loads only from the database, so the mark is shown to have outlived
        // the first model.
        waitFor { reopened.orchestrator.liveData.value != null }
        assertEquals(listOf<Any?>("P1234 Králův Dvůr"), reopened.orchestrator.liveData.value)

        // Unmarking drops it from the list and from the train's record.
        vm.onCrossingClick(row)
        assertFalse(row.selected)
        // Unmarking empties crossingIds immediately, before the database delete completes.
        assertTrue(vm.orchestrator.crossingIds.isEmpty())
        waitFor { saved().isEmpty() }
        assertTrue(saved().isEmpty())
    }
}
