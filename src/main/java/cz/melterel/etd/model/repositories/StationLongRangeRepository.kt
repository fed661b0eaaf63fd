/*
 * Gives coroutine callers access to the StationLongRange table through StationLongRangeDao. Each
 * method runs its DAO call on Dispatchers.IO and logs before the call, and after it when listing
 * or saving.
 */
package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.database.daos.StationLongRangeDao
import cz.melterel.etd.model.database.tables.StationLongRange
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StationLongRangeRepository(private val dataSource: StationLongRangeDao) {
    /**
     * This tag matches the one in StationLongAlertRangeRepository, so both repositories' messages
     * appear under the same tag.
     */
    private fun log(s: String) = Logger.i("StationLRRepo", s)
    suspend fun deleteAllStations() {
        withContext(Dispatchers.IO) {
            log("Deleting all files   ")
            dataSource.deleteAll()
        }
    }

    /**
     * The caller suspends while the query runs on the IO pool and gets back whatever list the DAO
     * returns.
     */
    suspend fun getAllStations(): List<StationLongRange> {
        return withContext(Dispatchers.IO) {
            log("Getting all stations  ")
            val list = dataSource.getAll()
            log("-  ${list?.size} stations recieved from database")
            return@withContext list
        }
    }

    suspend fun saveStation(range: StationLongRange) {
        withContext(Dispatchers.IO) {
            // Only stationName is logged, not the whole row.
            log("Saving file ${range.stationName} to database ")
            dataSource.insertStation(range)
            log("Station inserted")
        }
    }


}
