package cz.melterel.etd.spo.model.database.repository

import kotlinx.coroutines.flow.Flow
import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedDao
import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedEntity

/**
 * Repository for SPO Aquainted tracks.
 * Handles the logic for adding, removing, and retrieving acquainted tracks from the local database.
 * 
 * @property dao Data access object for acquainted tracks.
 */
class SPOAcquaintedRepository(private val dao: SPOAcquaintedDao) {
    
    // Returns a Flow that emits the current entries whenever the database changes.
    fun getAll(): Flow<List<SPOAcquaintedEntity>> = dao.getAll()

    /**
     * Retrieves a track by its ID.
     * @param id The database id of the track.
     * @return A Flow with the matching SPOAcquaintedEntity.
     */
    fun getById(id: Long): Flow<SPOAcquaintedEntity?> = dao.getById(id)
    
    /** Saves a single acquainted track. */
    suspend fun insert(entity: SPOAcquaintedEntity): Long = dao.insert(entity)

    /** Saves a list of track lines efficiently in one go. */
    suspend fun insertAll(entities: List<SPOAcquaintedEntity>): List<Long> = dao.insertAll(entities)

    /** Updates an existing acquainted track. */
    suspend fun update(entity: SPOAcquaintedEntity) {
        // The entity goes to the DAO unchanged, and this class adds no checks or caching.
        dao.update(entity)
    }

    /** Deletes a specific track. */
    suspend fun delete(entity: SPOAcquaintedEntity) {
        dao.delete(entity)
    }

    /** Clears all acquainted tracks. */
    suspend fun deleteAll() {
        // Unlike deleteByRecordId, this empties the whole table. getAll collectors see it only
        // through the DAO's flow.
        dao.deleteAll()
    }

    /** Removes acquainted tracks with the given record id. */
    suspend fun deleteByRecordId(recordId: String) {
        // Matches on the String record id, not the Long database id used by getById and returned
        // by insert.
        dao.deleteByRecordId(recordId)
    }
}
