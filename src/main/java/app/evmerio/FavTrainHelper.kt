package app.evmerio

import cz.melterel.etd.model.database.tables.FavoriteTrain
import cz.melterel.etd.model.repositories.FavoriteTrainsRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The search screen's favourite trains (the numbers searched, with how often): kept in the
 * database ([localSource]) and shown through the search state holder.
 */
class FavTrainHelper(
    private val stateHolder: SearchStateHolder,
    val localSource: FavoriteTrainsRepository,
    val scope: CoroutineScope
) {
    /** Shows [trains] as the search history. */
    fun setHistory(trains: List<FavoriteTrain>) {
        stateHolder.historyLive.postValue(trains)
    }
}
