/*
 * Suspend storage of long range stations: insert several through varargs, read all, or delete one
 * by name or all.
 */
package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.database.tables.StationLongRange

/**
 * DAO for the StationLongRange table
 */
interface StationLongRangeDao {

    suspend fun insertStation(vararg stationArray: StationLongRange)

    /**
     * Deletes by the station's name, not by entity.
     */
    suspend fun deleteStation(stationName: String)

    suspend fun getAll(): List<StationLongRange>

    suspend fun deleteAll()

}
