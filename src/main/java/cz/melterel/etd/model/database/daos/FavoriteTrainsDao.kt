/*
 * Suspend access to favourite trains: read them all or one by id, insert, update, wipe the table,
 * or raise a train's search count by a given number of times.
 */
package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.database.tables.FavoriteTrain

interface FavoriteTrainsDao {

    suspend fun getAll(): List<FavoriteTrain>

    /**
     * Null when no favourite has that id.
     */
    suspend fun getTrainById(trainID: Int): FavoriteTrain?

    suspend fun incrementNumberOfSearch(trainID: Int, times: Long)

    suspend fun insertFavoriteTrains(favoriteTrain: FavoriteTrain)

    suspend fun nukeTable()

    suspend fun updateEntity(entity: FavoriteTrain)
}
