/*
 * Passes StationAcData persistence calls straight to the DAO, keyed by trIdent. Calls run in the
 * caller's coroutine context.
 */
package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.database.daos.StationAcDataDao
import cz.melterel.etd.model.database.tables.StationAcData

class StationAcDataRepository(private val stationAcDataDao: StationAcDataDao) {
    suspend fun delete(data: StationAcData) { stationAcDataDao.delete(data) }

    suspend fun deleteByTrIdent(trIdent: String) { stationAcDataDao.deleteByTrIdent(trIdent) }

    /**
     * The declared result is nullable, unlike getListByTrIdent, so callers must handle null.
     */
    suspend fun getAll(): List<StationAcData>? = stationAcDataDao.getAll()

    suspend fun getByTrIdent(trIdent: String): StationAcData? = stationAcDataDao.getByTrIdent(trIdent)

    suspend fun getListByTrIdent(trIdent: String): List<StationAcData> = stationAcDataDao.getListByTrIdent(trIdent)

    suspend fun insert(data: StationAcData) { stationAcDataDao.insert(data) }
}
