/*
 * Temporary ZOB acquaintances: read them as a Flow, insert one, or clear them all.
 */
package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.database.tables.ZobAcqTempEntity

import kotlinx.coroutines.flow.Flow

interface ZobAcqTempDao {
    fun getAll(): Flow<List<ZobAcqTempEntity>>

    /**
     * Returns a Long for the inserted row.
     */
    suspend fun insert(entity: ZobAcqTempEntity): Long

    suspend fun clearAll()
}
