/*
 * Puts a local database repository and a remote repository behind one SPOVRepository interface.
 * Favourite, history and acquainted records are read and written through the database side.
 * Tracklines and SPO detail documents come from the network. The items state is written only by
 * loadData, which moves it from Loading to Success or Failure. getAllItems and getFav join that
 * state with the favourites table, so until loadData succeeds they give only Loading, Failure or
 * an empty list.
 */
package cz.melterel.etd.spo.model

import android.util.Log
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedEntity
import spo.model.SpoTrackline
import sporepository.SPOVRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class SPORepositoryImpl constructor(
    val spoDatabase: SPODatabaseRepository,
    val spoNetworkRepository: SPORemoteRepository,
) : SPOVRepository {

    /**
     * Starts as Loading with isLoading false. loadData sets isLoading true before its request, so
     * the flag tells an idle state apart from a running load.
     */
    private val _items = MutableStateFlow<NetworkResult<List<SpoTrackline>>>(
        NetworkResult.Loading(isLoading = false),
    )
    val items: StateFlow<NetworkResult<List<SpoTrackline>>> = _items

    // DATABASE METHODS
    fun favItems(): Flow<List<SpoTrackline>> {
        return spoDatabase.getFavItems()
    }

    override suspend fun saveToFav(items: List<SpoTrackline>) {
        spoDatabase.saveToFav(items)
    }

    override suspend fun removeFromFav(item: SpoTrackline) {
        spoDatabase.removeFromFav(item)
    }

    override suspend fun saveToHistory(items: List<SpoTrackline>) {
        spoDatabase.saveToHistory(items)
    }

    // NETWORK METHODS
    override suspend fun getSPOTracklines(): List<SpoTrackline> {
        return spoNetworkRepository.getSPOItems()
    }

    override suspend fun getWellaVik(spoId: String): SpoDTO {
        return spoNetworkRepository.getWellaVik(spoId)
    }

    override suspend fun getSpoXML(spoId: String): SpoDTO {
        return spoNetworkRepository.getSpoXML(spoId)
    }

    /**
     * Sends the given codes to the server and stores only the entries flagged acquainted. Any
     * exception, from the request or the insert, is logged and swallowed, so callers never see a
     * failure.
     */
    override suspend fun syncSPOAcq(acqSPOCodes: List<String>) {
        try {
            val checked = spoNetworkRepository.getSPOToChecked(acqSPOCodes)

            checked.items
                .filter { it.acquainted } // only the acquainted ones
                .map {
                    it.toEntity()
                }.also {
                    // insertAll is still called when no entry is acquainted, with an empty list.
                    spoDatabase.spoAcquaintedRepository.insertAll(it)
                }
        } catch (e: Exception) { Log.e("SPORepositoryImpl", "syncSPOAcq: ${e.message}") }
    }

    override fun getAcqItems(): Flow<List<SPOAcquaintedEntity>> {
        return spoDatabase.getAcqItems()
    }

    override suspend fun deleteAcq() {
        spoDatabase.spoAcquaintedRepository.deleteAll()
    }

    override suspend fun loadData() {
        logInfo("load spo items called")
        // Published before the request so observers see the load start. On failure a null
        // exception message becomes the text "null" through toString.
        _items.value = NetworkResult.Loading(isLoading = true)
        try {
            val items = getSPOTracklines()
            logInfo("spo items received: number of items: ${items.size}")
            _items.value = NetworkResult.Success(items)
        } catch (e: Exception) {
            logInfo("load spo items failed ")
            _items.value = NetworkResult.Failure(e.message.toString())
        }
    }

    fun logInfo(msg: String) {
        Logger.i(TAG, msg)
    }

    // Marks each loaded item whose name is among the favourites
    override fun getAllItems(scope: CoroutineScope): StateFlow<NetworkResult<List<SpoTrackline>>> = items.combine(
        spoDatabase.favRepository.getAllFlow(),
    ) { spoTrackList, favAll ->
        Log.d("SPODatabaseRepository", "getAllItems called")
        // Matching is by name only, so every loaded trackline whose name is in this set is marked,
        // even when names repeat.
        val favItemAllNames = favAll.map { it.name }.toSet()
        when (spoTrackList) {
            is NetworkResult.Success -> {
                // For example, loaded names A, B and C with favourites {B} give copies with isFav
                // false, true and false. Failure and Loading pass through unchanged.
                val resultWithFav = spoTrackList.data.map {
                    it.copy(isFav = it.name in favItemAllNames)
                }
                NetworkResult.Success(resultWithFav)
            }

            is NetworkResult.Failure -> spoTrackList
            is NetworkResult.Loading -> spoTrackList
        }
    }.stateIn(scope, SharingStarted.Eagerly, NetworkResult.Loading(false))

    /**
     * Uses the same name join as getAllItems but keeps only the marked tracklines, so a favourite
     * missing from the latest loaded list is left out. It starts eagerly and collects until the
     * given scope is cancelled.
     */
    fun getFav(scope: CoroutineScope): StateFlow<List<SpoTrackline>> {
        return items.combine(
            spoDatabase.favRepository.getAllFlow(),
        ) { spoTrackList, favAll ->
            Log.d("SPODatabaseRepository", "getAllItems called")
            val favItemAllNames = favAll.map { it.name }.toSet()
            when (spoTrackList) {
                is NetworkResult.Success -> {
                    spoTrackList.data
                        .map { item -> item.copy(isFav = item.name in favItemAllNames) }
                        .filter { it.isFav }
                }

                else -> {
                    emptyList()
                }
            }
        }.stateIn(scope, SharingStarted.Eagerly, emptyList())
    }

    override fun funHistoryItems(viewModelScope: CoroutineScope): StateFlow<List<SpoTrackline>> {
        return spoDatabase.getHistoryItems(viewModelScope)
    }

    companion object {
        private const val TAG = "SPORepository"
    }
}
