/*
 * Checks how the search view model's timetable download reports an error when the request cannot
 * be built. The test builds SearchFragmentViewModel by hand from the app's Hilt graph, reads the
 * download manager's error state before any download, starts a download for a train with no train
 * number and polls until the state turns into a Failure. The database is closed both when the test
 * is created and after it runs.
 */
package app.evmerio

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.registration2.PreferencesHolder
import cz.melterel.etd.AppComponent
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.waitFor

/** J16's HV timetable download state: a timetable asked for with no transaction ends in the first commit's Failure. */
@RunWith(RobolectricTestRunner::class)
class HvDownloadStateTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    init {
        // Runs when JUnit creates the test instance, before the graph is read, so the test does
        // not start on a database an earlier test left open.
        testing.closeDatabase()
    }

    @After
    fun tearDown() = testing.closeDatabase()

    @Test
    fun downloadWithoutTransactionFails() {
        // The application context is also the Hilt component manager; its generated component
        // supplies the view model's dependencies.
        val graph = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val search = SearchFragmentViewModel(context as Application, graph.providesApplicationDatabaseProvider.get(), PreferencesHolder(context),
            graph.providesCompanyRepositoryProvider.get(), graph.providesSettingsRepositoryProvider.get(),
            graph.providesHvHistoryRepositoryProvider.get(), graph.providesFileDaoProvider.get(), graph.providesETDRepositoryProvider.get())
        // Before any download, the error state holds the default value, not a Failure.
        assertEquals(DefaultStrategy.INSTANCE, search.downloadManager.errorMessages.value)
        // No train number: no transaction is fetched, so the request can't be built.
        val train = TrainInfo(null, "Os", 0L, 0L, "Cheb", "Praha", 0L, 0L, "CDC", listOf(System.currentTimeMillis()), null, 0,
            "PA-1", "TR-1", DataSource.XML, "TR-1.xml")
        search.downloadTimetable(train, false, true)
        // The download finishes asynchronously, so the state is polled rather than read right
        // after the call.
        waitFor { search.downloadManager.errorMessages.value is Failure }
        // Exact equality also checks the message text, including its trailing space.
        assertEquals(Failure("Chyba při stahování "), search.downloadManager.errorMessages.value)
    }
}
