/*
 * Wraps ZobAcqTempDao so callers can observe, clear and insert ZobAcqTempEntity rows, with every
 * call passed straight to the DAO.
 */
package cz.melterel.etd.model.database.tables

import cz.melterel.etd.model.database.daos.ZobAcqTempDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class ZobAcqTempRepository(private val dao: ZobAcqTempDao) {
    /**
     * distinctUntilChanged drops emissions equal to the previous list, so collectors see only
     * changed snapshots.
     */
    fun getAll(): Flow<List<ZobAcqTempEntity>> = dao.getAll().distinctUntilChanged()

    suspend fun clearAll() {
        dao.clearAll()
    }

    suspend fun insert(entity: ZobAcqTempEntity): Long = dao.insert(entity)
}
