/*
 * Gives coroutine callers access to the StationLongAlertRange table through
 * StationLongAlertRangeDao. Each method moves its DAO call onto Dispatchers.IO and logs before the
 * call, and after it when listing or saving.
 */
package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.database.daos.StationLongAlertRangeDao
import cz.melterel.etd.model.database.tables.StationLongAlertRange
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StationLongAlertRangeRepository(private val dataSource: StationLongAlertRangeDao) {

    /**
     * This tag is the same one StationLongRangeRepository uses, so both repositories' log lines
     * share it.
     */
    private fun log(s: String) = Logger.i("StationLRRepo", s)
    suspend fun deleteAllStations() {
        withContext(Dispatchers.IO) {
            log("Deleting all files   ")
            dataSource.deleteAll()
        }
    }

    /**
     * The caller suspends until the DAO query finishes on the IO pool, then resumes in its own
     * context with the list.
     */
    suspend fun getAllStations(): List<StationLongAlertRange> {
        return withContext(Dispatchers.IO) {
            log("Getting all stations  ")
            val list = dataSource.getAll()
            // The safe call logs null rather than throwing if the DAO yields no list.
            log("-  ${list?.size} stations recieved from database")
            return@withContext list
        }
    }

    /**
     * The second log line is written only after insertStation returns.
     */
    suspend fun saveStation(range: StationLongAlertRange) {
        withContext(Dispatchers.IO) {
            log("Saving file ${range.stationName} to database ")
            dataSource.insertStation(range)
            log("Station inserted")
        }
    }


}
