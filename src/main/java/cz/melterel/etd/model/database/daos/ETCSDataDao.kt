/*
 * Declares suspend reads and writes of stored ETCS content rows. A row can be found by id, by line
 * name, by file name or by both names. Single lookups return null when nothing matches, and
 * callers must run every method inside a coroutine.
 */
package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.database.tables.EtcsContentEntity

interface ETCSDataDao {
    suspend fun getETCSDataById(id: Int): EtcsContentEntity?

    suspend fun getETCSDataByLineName(lineName: String): EtcsContentEntity?

    suspend fun getETCSDataByFileName(fileName: String): EtcsContentEntity?

    suspend fun getETCSDataByFileAndLine(fileName: String, lineName: String): EtcsContentEntity?

    suspend fun getAllETCSData(): List<EtcsContentEntity>

    /**
     * Unlike insertAll, gives back a Long for the one row it inserts.
     */
    suspend fun insertETCSData(entity: EtcsContentEntity): Long

    suspend fun insertAll(entities: List<EtcsContentEntity>)

    suspend fun updateETCSData(entity: EtcsContentEntity)

    suspend fun deleteETCSData(entity: EtcsContentEntity)

    suspend fun deleteAllETCSData()

    /**
     * Looks up many line names in one call and returns a list instead of nullable rows, so callers
     * check for an empty result, not for null.
     */
    suspend fun getETCSDataByLineNames(lineNames: List<String>): List<EtcsContentEntity>
}
