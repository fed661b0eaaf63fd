package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.database.tables.ZobRensatorEntity

/**
 * Kotlin suspend DAO for rensator rows keyed by id with an openTime.
 */
interface ZobRensatorDao {
    suspend fun getAll(): List<ZobRensatorEntity>

    suspend fun deleteAll()

    suspend fun getZobRensatorById(id: Long): ZobRensatorEntity?

    suspend fun insertZobRensator(vararg zobRensatorEntity: ZobRensatorEntity)

    suspend fun updateZobRensator(vararg zobRensatorEntity: ZobRensatorEntity)

    /**
     * Removes rows whose openTime is strictly greater than timePast. A row equal to timePast is
     * kept.
     */
    suspend fun deleteLongerThan(timePast: Long)
}
