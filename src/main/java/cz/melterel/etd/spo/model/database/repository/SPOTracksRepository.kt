package cz.melterel.etd.spo.model.database.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import cz.melterel.etd.spo.model.database.dao.SPOTrackDao
import spo.model.SpoTrackline

/**
 * Repository for managing general SPO lines.
 * It provides the history list as a StateFlow that follows the database contents.
 * 
 * @property dao Access to the database.
 * @param scope Scope in which the history StateFlow is shared.
 */
class SPOTracksRepository(
    private val dao: SPOTrackDao,
    scope: CoroutineScope
) {
    /**
     * Collection starts at construction and lasts as long as scope. Before the first database
     * emission, value is an empty list, the same as for an empty table.
     */
    val history: StateFlow<List<SpoTrackline>> = dao.getAllItems()
        .map { list -> list.map { it.toModel() } }
         .stateIn(
             scope = scope,
             started = SharingStarted.Eagerly,
             initialValue = emptyList()
         )

    /** Saves a list of tracklines to the database efficiently. */
    suspend fun save(lines: List<SpoTrackline>) {
        // history changes only when the DAO's flow emits, not directly from this call.
        dao.insertItems(lines.map { it.toTrackEntity() })
    }

    /**
     * Removes all entries from the history table.
     */
    suspend fun clear() {
        dao.clearAll()
    }
}
