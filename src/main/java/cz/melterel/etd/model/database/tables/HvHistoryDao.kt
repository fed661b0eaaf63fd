/*
 * HV search history: a Flow of all entries, lookup by number, insert, update the search time of a
 * number, and delete one by id or all.
 */
package cz.melterel.etd.model.database.tables

import kotlinx.coroutines.flow.Flow

interface HvHistoryDao {
    fun getAllHistory(): Flow<List<HvHistoryEntity>>

    suspend fun getByNumber(number: String): HvHistoryEntity?

    suspend fun insert(hvHistoryEntity: HvHistoryEntity)

    /**
     * Changes only the time, matched by number, not by id.
     */
    suspend fun updateSearchTime(number: String, searchTime: Long)

    suspend fun deleteById(id: Int)

    suspend fun deleteAll()
}
