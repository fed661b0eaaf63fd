/*
 * Suspend storage of long alert range stations: insert several through varargs, read all, or
 * delete one by name or all of them.
 */
package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.database.tables.StationLongAlertRange

/**
 * DAO for the StationLongAlertRange table
 */
interface StationLongAlertRangeDao {

    suspend fun insertStation(vararg stationArray: StationLongAlertRange)

    /**
     * Deletes by station name, not by entity or id.
     */
    suspend fun deleteStation(stationName: String)

    suspend fun getAll(): List<StationLongAlertRange>

    suspend fun deleteAll()

}
