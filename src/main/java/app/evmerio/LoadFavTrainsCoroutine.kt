/*
 * Reads all favourite trains from local storage into the history; on failure it logs and leaves
 * the history unchanged.
 */
package app.evmerio

import cz.melterel.etd.model.logger.Logger

suspend fun FavTrainHelper.loadFavTrains() {
    try {
        val trains = localSource.getAll()
        setHistory(trains)
    } catch (e: Exception) {
        Logger.i("FavTrainHelper", "Getting fav trains from database failed - reason: ${e.message}")
    }
}
