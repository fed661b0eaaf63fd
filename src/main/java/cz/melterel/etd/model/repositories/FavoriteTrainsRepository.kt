/*
 * Wraps the favorite-trains DAO so that every read and write runs on the IO dispatcher, with a log
 * entry before and after each DAO call. Callers suspend until the DAO returns, and no state is
 * held beyond the injected DAO.
 */
package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.database.daos.FavoriteTrainsDao
import cz.melterel.etd.model.database.tables.FavoriteTrain
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.IFavoriteTrainsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavoriteTrainsRepository(private val dataSource: FavoriteTrainsDao) :
    IFavoriteTrainsRepository {

    /**
     * Every entry uses the tag "FavTrainRepo", so this repository's messages can be filtered
     * together.
     */
    private fun log(message: String) {
        Logger.i("FavTrainRepo", message)
    }
    override suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            log("Deleting all searched train history  ")
            dataSource.nukeTable()
            log("Searched train history deleted")
        }
    }

    override suspend fun getAll(): List<FavoriteTrain> {
        return withContext(Dispatchers.IO) {
            log("Getting all last searched trains  ")
            // The also block logs the row count and returns the list unchanged.
            dataSource.getAll().also {
                log(" found ${it.size} trains")
            }
        }
    }

    /**
     * The result is nullable, so a train number with no stored row would yield null, and the log
     * would print null.
     */
    override suspend fun getFavouriteTrainByNumber(trainNumber: Int): FavoriteTrain? {
        return withContext(Dispatchers.IO) {
            log("Getting last searched train $trainNumber from database")
            dataSource.getTrainById(trainNumber).also {
                log("Retrieving: $it")
            }
        }
    }

    override suspend fun saveFavouriteTrain(train: FavoriteTrain) {
        withContext(Dispatchers.IO){
            log("Saving last searched train ${train.trainNumber} to database ")
            dataSource.insertFavoriteTrains(train)
            log("last searched train inserted")
        }
    }

    override suspend fun updateSearchNumber(trainNumber: Int) {
        withContext(Dispatchers.IO){
            log("Increment number of search for train: $trainNumber ")
            // The epoch-millisecond time is taken here and passed with the train number, so one
            // DAO call records both the increment and the time.
            val time = System.currentTimeMillis()
            dataSource.incrementNumberOfSearch(trainNumber, time)
            log("number of search was incremented")
        }
    }


}
