/*
 * Fills the local HV and SR70 tables from the network, but only when a table is found empty. run
 * starts one coroutine in the supplied scope, which starts syncHV and syncSr70 side by side and
 * waits for both. Each sync reads its table and returns if any row exists. Otherwise it fetches
 * the list, maps it to entities and inserts them. Failures are logged, not thrown, so one failing
 * sync leaves the other running.
 */
package cz.melterel.etd.main.fragments.zbhv.model.database

import android.util.Log
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import cz.melterel.etd.main.fragments.zbhv.model.network.ZBHVRepository
import cz.melterel.etd.model.database.daos.HVResponseEntity
import cz.melterel.etd.model.database.daos.HvRepository
import cz.melterel.etd.model.database.daos.Sr70Repository
import cz.melterel.etd.model.database.daos.toEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult

/**
 * The scope comes from the constructor, so whoever owns it decides when a running sync is
 * cancelled.
 */
class DialSyncViewModel(
    val viewModelScope: CoroutineScope,
    val repo: ZBHVRepository,
    val hvRepository: HvRepository,
    val sr70Repository: Sr70Repository,
) : ViewModel() {

    private suspend fun syncHV() {
        val hvLocal = hvRepository.getAll()
        // Any existing row counts as already downloaded, so a partly filled table is never topped
        // up.
        if (hvLocal.isNotEmpty()) {
            Logger.i(TAG, "syncHV already donwloaded: ")
            return
        }
        when (val res = repo.getHvList()) {
            is NetworkResult.Success -> {
                // Each DTO is wrapped unchanged in an entity, with null passed as the first
                // argument.
                val entityList = res.data.map { dto ->
                    HVResponseEntity(null, dto)
                }

                // Insert into DB
                try {
                    Logger.i(TAG, "inserting: " + entityList.size)
                    // An insert error is only logged; if no rows were written, the table is still
                    // empty and the next run downloads again.
                    hvRepository.insertAll(entityList)
                } catch (e: Exception) {
                    Logger.e(TAG, "DialSyncViewModel insertAll failed" + e.message)
                }
            }

            is NetworkResult.Failure ->
                Logger.e(TAG, "DialSyncViewModel onFailure " + res.errorMessage)
            is NetworkResult.Loading -> Logger.i(TAG, "syncHV loading")
        }

    }

    private suspend fun syncSr70() {
        val sr70Local = sr70Repository.getAll()
        if (sr70Local.isNotEmpty()) {
            Logger.i(TAG, "syncSr70 already donwloaded: ")
            return
        }
        when (val res = repo.getSR70List()) {
            is NetworkResult.Success -> {
                val list = res.data

                // Insert into DB
                try {
                    Logger.i(TAG, "syncSr70 inserting: " + list.size)
                    // Here the mapping sits inside the try, so a toEntity error is logged the same
                    // way as an insert error.
                    val entityList = list.map { sr70 ->
                        sr70.toEntity()
                    }
                    sr70Repository.insertAll(entityList)
                } catch (e: Exception) {
                    Logger.e(TAG, "syncSr70 insertAll failed" + e.message)
                }
            }

            is NetworkResult.Failure ->
                Logger.e(TAG, "syncSr70 onFailure " + res.errorMessage)
            is NetworkResult.Loading -> Logger.i(TAG, "syncSr70 loading")
        }
    }

    fun run() {
        viewModelScope.launch {
            // Both async blocks start before anything is awaited, so the two downloads run at the
            // same time.
            val hv = async {
                try {
                    Log.d(TAG, "Sync hv list start")
                    syncHV()
                    Log.d(TAG, "hv list")
                } catch (t: Exception) {
                    Log.d(TAG, "sync qualifiers failed: ${t.message}")
                }
            }
            val sr70 = async {
                try {
                    Log.d(TAG, "Sync hv list start")
                    syncSr70()
                    Log.d(TAG, "hv list")
                } catch (t: Exception) {
                    Log.d(TAG, "sync qualifiers failed: ${t.message}")
                }
            }
            // This suspends until both syncs end, and because each block catches its own
            // exception, it does not rethrow them.
            awaitAll(hv, sr70)
        }
    }

    companion object {
        const val TAG = "DialSyncViewModel"
    }

}
