package cz.melterel.etd.spo.model

import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository
import cz.melterel.etd.spo.model.database.repository.SPOFavoriteRepository
import cz.melterel.etd.spo.model.database.repository.SPOHistoryRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import java.time.LocalDate

/** The SPO list (J56): the server's tracklines, marked with the local favourites, and the history. */
@RunWith(RobolectricTestRunner::class)
class SPORepositoryImplTest {
    /** The server side of /core/api/v1/spo/: answers with the given list, or fails. */
    private class Server(val tracklines: List<SPOTracklineDTO>?) : SpoAPITest {
        override fun getSPoItems(type: String): Deferred<List<SPOTracklineDTO>> =
            CompletableDeferred<List<SPOTracklineDTO>>().apply {
                if (tracklines != null) complete(tracklines) else completeExceptionally(IllegalStateException("offline"))
            }
        override fun getWellaVik(type: String, rspToken: String?, acq: Boolean) = error("not used")
        override fun getSpoXML(type: String, rspToken: String?, acq: Boolean) = error("not used")
        override fun sendSpoAcqChecked(type: String, request: SPOSendRequest): Deferred<Response<Unit>> = error("not used")
        override fun sendSpoAcqTrain(type: String, request: SPOSendRequest): Deferred<Response<Unit>> = error("not used")
        override fun getSpoAcqChecked(type: String, request: SPOCheckedRequest): Deferred<SPOCheckedResponse> = error("not used")
    }

    private val db = DatabaseInstance.getInstance(ApplicationProvider.getApplicationContext())

    private fun repository(server: Server): SPORepositoryImpl {
        runBlocking {
            db.spoFavDao.clearAllFavorites()
            db.spoHistoryDao.clearAll()
        }
        val scope = CoroutineScope(Dispatchers.IO)
        val database = SPODatabaseRepository(
            SPOHistoryRepository(db.spoHistoryDao, scope),
            SPOFavoriteRepository(db.spoFavDao),
            SPOAcquaintedRepository(db.spoAcquaintedDao)
        )
        return SPORepositoryImpl(database, SPORemoteRepository(server))
    }

    private val lines = listOf(
        SPOTracklineDTO(11, "501 Praha - Kolín", "Kolín", listOf(2025, 8, 1), listOf(2025, 12, 31)),
        SPOTracklineDTO(12, "502 Kolín - Pardubice", "Pardubice", listOf(2025, 9, 1), listOf(2026, 1, 31)),
    )

    @Test
    fun listComesFromServerAndFavouritesAreMarkedByName() = runBlocking {
        val repo = repository(Server(lines))
        val scope = CoroutineScope(Dispatchers.Default)
        val all = repo.getAllItems(scope)
        repo.loadData()
        val loaded = (repo.items.value as NetworkResult.Success).data
        assertEquals(listOf(11, 12), loaded.map { it.id })
        assertEquals(LocalDate.of(2025, 9, 1), loaded[1].validFrom)

        repo.saveToFav(listOf(loaded[1]))
        val marked = all.first { it is NetworkResult.Success && it.data.any { t -> t.isFav } } as NetworkResult.Success
        assertEquals(listOf(false, true), marked.data.map { it.isFav })

        repo.removeFromFav(loaded[1])
        assertEquals(emptyList<Any>(), repo.favItems().first())
        scope.cancel()
    }

    @Test
    fun historyKeepsServerIdAndValidity() = runBlocking {
        val repo = repository(Server(lines))
        repo.loadData()
        val loaded = (repo.items.value as NetworkResult.Success).data
        repo.saveToHistory(loaded)
        val scope = CoroutineScope(Dispatchers.Default)
        val history = repo.funHistoryItems(scope).first { it.isNotEmpty() }
        assertEquals(loaded.map { it.id to it.validTo }.toSet(), history.map { it.id to it.validTo }.toSet())
        scope.cancel()
    }

    @Test
    fun serverFailureEndsLoadingWithFailure() = runBlocking {
        val repo = repository(Server(null))
        repo.loadData()
        assertEquals(NetworkResult.Failure<Any>("offline"), repo.items.value)
    }
}
