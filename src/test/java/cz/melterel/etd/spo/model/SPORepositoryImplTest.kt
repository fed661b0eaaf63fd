/*
 * Tests SPORepositoryImpl as spoRepository builds it over the app's database, on either a scripted
 * SpoServer or the app's own signed-in client. loadData fills the items state, getAllItems yields
 * the list with favourites marked by name, and saveToHistory and funHistoryItems round-trip the
 * history. Flows are collected in Dispatchers.Default scopes, which each test cancels at its end.
 * The view-model test holds SPOTracksViewModel in a ViewModelStore and drives it by idling the
 * main looper.
 */
package cz.melterel.etd.spo.model

import android.os.Looper
import android.content.Context
import stubs.backend.Backend
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.spo.ui.viewmodel.SPOTracksViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The SPO list (J56): the server's tracklines, marked with the local favourites, and the history. */
@RunWith(RobolectricTestRunner::class)
class SPORepositoryImplTest {
    // a fresh database, whatever an earlier test of this JVM left open
    init { testing.closeDatabase() }

    @After
    fun resetDatabase() {
        testing.closeDatabase()
    }

    private val db = DatabaseInstance.getInstance(ApplicationProvider.getApplicationContext())

    /**
     * spoRepository clears the favourites and history tables before it builds the repository, so
     * every repository starts without rows from an earlier test.
     */
    fun repository(server: SpoServer) = spoRepository(db, SPORemoteRepository(server))

    /**
     * Dates come as [year, month, day] lists. For example, listOf(2025, 9, 1) is expected to load
     * as LocalDate.of(2025, 9, 1).
     */
    private val lines = listOf(
        SPOTracklineDTO(11, "501 Praha - Kolín", "Kolín", listOf(2025, 8, 1), listOf(2025, 12, 31)),
        SPOTracklineDTO(12, "502 Kolín - Pardubice", "Pardubice", listOf(2025, 9, 1), listOf(2026, 1, 31)),
    )

    @Test
    fun listComesFromServerAndFavouritesAreMarkedByName() = runBlocking {
        val repo = repository(SpoServer(lines))
        val scope = CoroutineScope(Dispatchers.Default)
        // The flow is taken before loadData, and the first call further down waits on it for the
        // emission that has a favourite.
        val all = repo.getAllItems(scope)
        repo.loadData()
        // The cast throws if loading left anything other than Success in items.
        val loaded = (repo.items.value as NetworkResult.Success).data
        assertEquals(listOf(11, 12), loaded.map { it.id })
        assertEquals(LocalDate.of(2025, 9, 1), loaded[1].validFrom)

        repo.saveToFav(listOf(loaded[1]))
        // Waits for an emission with a favourite, because saving goes through the database and the
        // marked list only comes in a later emission.
        val marked = all.first { it is NetworkResult.Success && it.data.any { t -> t.isFav } } as NetworkResult.Success
        // Only the second line was saved, so of 11 and 12 only 12 is marked: [false, true].
        assertEquals(listOf(false, true), marked.data.map { it.isFav })

        repo.removeFromFav(loaded[1])
        assertEquals(emptyList<Any>(), repo.favItems().first())
        // Cancelling ends any collection started in this scope, so it does not outlive the test.
        scope.cancel()
    }

    @Test
    fun listScreenModelLoadsTheListWhenCreated() {
        // the app's own client to the backend stand-in, signed in as its first user
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Started for this test alone and closed in finally, even when an assertion fails.
        val backend = Backend().start()
        try {
            val repo = spoRepository(db, backend.signedInSpoRemote(context))
            // held in a store as a screen holds it, so that clearing the store ends its work
            val store = ViewModelStore()
            val viewModel = ViewModelProvider(store, viewModelFactory {
                initializer { SPOTracksViewModel(context, repo) }
            })[SPOTracksViewModel::class.java]
            // the view model works on the main thread: let its looper run until the list is there
            var loaded: NetworkResult.Success<List<spo.model.SpoTrackline>>? = null
            // Up to 300 rounds of 10 ms. Once loaded is set, the remaining rounds do nothing.
            repeat(300) {
                if (loaded == null) {
                    shadowOf(Looper.getMainLooper()).idle()
                    loaded = viewModel.allItems.value as? NetworkResult.Success
                    Thread.sleep(10)
                }
            }
            // Clearing the store ends the view model's work before the backend closes in finally.
            store.clear()
            // The expected line is the one the signed-in client gets from the backend, not one
            // from lines.
            assertEquals(listOf(7 to "Praha - Beroun"), loaded!!.data.map { it.id to it.name })
        } finally {
            backend.close()
        }
    }

    @Test
    fun historyKeepsServerIdAndValidity() = runBlocking {
        val repo = repository(SpoServer(lines))
        repo.loadData()
        val loaded = (repo.items.value as NetworkResult.Success).data
        repo.saveToHistory(loaded)
        val scope = CoroutineScope(Dispatchers.Default)
        // Waits for the first non-empty emission, because the history repository writes on its own
        // Dispatchers.IO scope.
        val history = repo.funHistoryItems(scope).first { it.isNotEmpty() }
        // Compared as sets, so the order in which the history returns the rows does not matter.
        assertEquals(loaded.map { it.id to it.validTo }.toSet(), history.map { it.id to it.validTo }.toSet())
        scope.cancel()
    }

    @Test
    fun serverFailureEndsLoadingWithFailure() = runBlocking {
        // A server built with null lines is expected to leave Failure("offline") in items instead
        // of Success.
        val repo = repository(SpoServer(null))
        repo.loadData()
        assertEquals(NetworkResult.Failure<Any>("offline"), repo.items.value)
    }
}
