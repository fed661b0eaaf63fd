package cz.melterel.etd.spo.model.database.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.CoroutineScope
import cz.melterel.etd.spo.model.database.dao.SPOHistoryDao
import spo.model.SpoTrackline

/**
 * Repository for managing SPO History.
 * 
 * @property dao Access to the database for history records.
 * @param scope Coroutine scope; not used by this repository.
 */
class SPOHistoryRepository(
    private val dao: SPOHistoryDao,
    scope: CoroutineScope
) {
    // Exposes the history list as a Flow that emits whenever the data changes.
    fun getAllFlow(): Flow<List<SpoTrackline>> = dao.getAllItems()
        .map { list -> list.map { it.toModel() } }

    /** Saves a list of tracklines to the history database efficiently in one go. */
    suspend fun save(lines: List<SpoTrackline>) {
        // Uses toJournalEntity, a different conversion from the toTrackEntity used by
        // SPOTracksRepository.
        dao.insertItems(lines.map { it.toJournalEntity() })
    }

    /** Remove all history records from the database. */
    suspend fun clear() {
        // Nothing is cached here, so getAllFlow reflects the clear only through the DAO's flow.
        dao.clearAll()
    }
}
