package cz.melterel.etd.model.database.tables

import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing HV search history records.
 * Provides operations for storing, retrieving, and deleting HV records.
 */
class HvHistoryRepository(private val dao: HvHistoryDao) {
    /**
     * Stores or updates an HV number in search history.
     * Only saves numbers with at least 10 characters.
     */
    suspend fun insertOrUpdateHistory(hvNumber: String) {
        // Numbers shorter than 10 characters are dropped silently, with no record and no error.
        if (hvNumber.length < 10) return

        // Looking up first makes a repeated search refresh the existing record's time instead of
        // adding a duplicate row.
        val existing = dao.getByNumber(hvNumber)
        val now = System.currentTimeMillis()

        if (existing == null) {
            dao.insert(
                HvHistoryEntity(
                    null,
                    hvNumber,
                    now
                )
            )
        } else {
            dao.updateSearchTime(hvNumber, now)
        }
    }

    /**
     * Retrieves all HV records.
     * Returns a Flow provided by the DAO.
     */
    fun getAllHistory(): Flow<List<HvHistoryEntity>> = dao.getAllHistory()

    /**
     * Clears all HV search history records.
     */
    suspend fun clearAllHistory() {
        dao.deleteAll()
    }

    /**
     * Deletes a specific HV history record by ID.
     */
    suspend fun deleteHistory(id: Int) {
        dao.deleteById(id)
    }
}
