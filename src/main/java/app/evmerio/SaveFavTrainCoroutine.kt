/*
 * Records one search of a train number. If the number is new, it inserts a favourite with a count
 * of 1, the current time and the given code. If it exists, it updates the stored entry. It then
 * reloads the history in the background.
 */
package app.evmerio

import cz.melterel.etd.model.database.tables.FavoriteTrain
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.launch

suspend fun FavTrainHelper.saveFavTrain(trainNumber: Int, trainCode: String) {
    try {
        val found = localSource.getFavouriteTrainByNumber(trainNumber)
        if (found == null) {
            val favTrain = FavoriteTrain(
                trainNumber = trainNumber,
                numOfSearch = 1,
                lastSearchDate = System.currentTimeMillis(),
                companyCode = trainCode
            )
            localSource.saveFavouriteTrain(favTrain)
        } else {
            localSource.updateSearchNumber(trainNumber)
        }
        // Update cached data
        scope.launch {
            loadFavTrains()
        }
    } catch (e: Exception) {
        Logger.i("SearchTrainVM", "Exception: $e")
    }
}
