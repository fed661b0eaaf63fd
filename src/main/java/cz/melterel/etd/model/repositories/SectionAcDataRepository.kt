/*
 * Forwards section AC data operations to the DAO unchanged, keyed by row id and trIdent. Nothing
 * is cached or switched to another dispatcher.
 */
package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.database.daos.SectionAcDataDao
import cz.melterel.etd.model.database.tables.SectionAcDataEntity

class SectionAcDataRepository(
    private val stationAcDataDao: SectionAcDataDao
) {
    suspend fun delete(entity: SectionAcDataEntity) { stationAcDataDao.delete(entity) }

    /**
     * Both the id and trIdent are passed, so the match is narrower than deleteByTrIdent.
     */
    suspend fun deleteByIdAndTrainIdent(id: Int, trIdent: String) { stationAcDataDao.deleteByIdAndTrainIdent(id, trIdent) }

    suspend fun deleteByTrIdent(trIdent: String) { stationAcDataDao.deleteByTrIdent(trIdent) }

    suspend fun getAll(): List<SectionAcDataEntity> = stationAcDataDao.getAll()

    /**
     * Returns a single entity or null. Use getListByTrIdent when a trIdent can have several rows.
     */
    suspend fun getByTrIdent(trIdent: String): SectionAcDataEntity? = stationAcDataDao.getByTrIdent(trIdent)

    suspend fun getListByTrIdent(trIdent: String): List<SectionAcDataEntity> = stationAcDataDao.getListByTrIdent(trIdent)

    suspend fun insert(entity: SectionAcDataEntity) { stationAcDataDao.insert(entity) }
}
