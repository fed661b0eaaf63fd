/*
 * Suspend access to the confirmed station reports of trains, keyed by trIdent: insert, read one, a
 * list or all, and delete by entity or by trIdent.
 */
package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.database.tables.StationAcData

interface StationAcDataDao {
    suspend fun delete(stationAcData: StationAcData)

    suspend fun deleteByTrIdent(trIdent: String)

    suspend fun getAll(): List<StationAcData>

    /**
     * Gives at most one row or null; getListByTrIdent returns every row.
     */
    suspend fun getByTrIdent(trIdent: String): StationAcData?

    suspend fun getListByTrIdent(trIdent: String): List<StationAcData>

    suspend fun insert(stationAcData: StationAcData)
}
