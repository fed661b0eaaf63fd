/*
 * Merges stored trackline lists with the favorites flow so that each emitted item carries an isFav
 * flag. It also passes saves and removals on to the history and favorite repositories. Each
 * combined view re-derives the flag whenever either source emits, and is then shared as a
 * StateFlow in a scope the caller supplies. Favorites are matched by name only, so items that
 * share a name get the same flag.
 */
package cz.melterel.etd.spo.model

import android.util.Log
import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedEntity
import cz.melterel.etd.spo.model.database.repository.SPOAcquaintedRepository
import cz.melterel.etd.spo.model.database.repository.SPOFavoriteRepository
import cz.melterel.etd.spo.model.database.repository.SPOHistoryRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import spo.model.SpoTrackline as SpoItem

class SPODatabaseRepository(
    private val historyRepository: SPOHistoryRepository,
    val favRepository: SPOFavoriteRepository,
    val spoAcquaintedRepository: SPOAcquaintedRepository
) {

    private val _items: MutableStateFlow<List<SpoItem>> = MutableStateFlow(emptyList())
    val items: StateFlow<List<SpoItem>> //Všechny itemy
        get() = _items

    fun getAllItems(scope: CoroutineScope): StateFlow<List<SpoItem>> {
        // combine re-runs the lambda with the latest value of each flow whenever either one emits,
        // and it emits nothing until both have emitted once; for example, items [A, B] with
        // favorites [B] give A isFav=false and B isFav=true.
        return items.combine(favRepository.getAllFlow()) { items, favItems ->
            Log.d("SPODatabaseRepository", "getAllItems called")

            // Položky označí jako oblíbené podle názvu
            val favIds = favItems.map { it.name }.toSet()
            items.map { item ->
                item.copy(isFav = item.name in favIds)
            }
        }.stateIn(
            scope = scope,
            started = SharingStarted.Lazily,
            initialValue = emptyList()
        )
    }
    fun getAcqItems(): Flow<List<SPOAcquaintedEntity>>{
        return spoAcquaintedRepository.getAll()
    }

    fun getFavItems(): Flow<List<SpoItem>> {
       return favRepository.getAllFlow()
    }

    //Historie
    fun getHistoryItems(scope: CoroutineScope): StateFlow<List<SpoItem>> {
        // copy overwrites whatever isFav the history record carried, so the flag shown always
        // comes from the current favorites.
        return historyRepository.getAllFlow()
            .combine(favRepository.getAllFlow()) { historyList, favList ->
                Log.d("SPODatabaseRepository", "getHistoryItems called")
                // Položky označí jako oblíbené podle názvu
                val favIds = favList.map { it.name }.toSet()
                historyList.map { rec ->
                    rec.copy(isFav = rec.name in favIds)
                }
            }.stateIn(
                scope = scope,
                started = SharingStarted.Lazily,
                initialValue = emptyList()
            )
    }

    // Uložit položky do databáze (historie)
    suspend fun saveToHistory(items: List<SpoItem>) {
        historyRepository.save(items)
    }

    suspend fun saveToFav(items: List<SpoItem>) {
        favRepository.addFavorites(items)
    }

    suspend fun removeFromFav(item: SpoItem) {
        // Matches on name only; the item's other fields are not used here.
        favRepository.removeFavoriteByName(item.name)
    }
}
