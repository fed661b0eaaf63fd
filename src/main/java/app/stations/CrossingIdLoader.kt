package app.stations

import app.crossing.CrossingOPController
import cz.melterel.etd.model.database.tables.CrossingOpEntity
import cz.melterel.etd.model.database.tables.CrossingOpRepository
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

// Loads the crossing ids saved for a train, adds the ones not yet known to the controller's
// id list and publishes that list.
class CrossingIdLoader(val holder: CrossingOPController, val trIdent: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = holder.repository
        val savedList: List<CrossingOpEntity> = repository.getAllByTrIdent(trIdent)
        // Ids already in the list are skipped, so repeated loads add no duplicates. The list is
        // published even when nothing new was added.
        for (item in savedList) {
            val idList = holder.crossingIds
            if (!idList.contains(item.crossingIdentification)) idList.add(item.crossingIdentification)
        }
        holder.liveData.postValue(holder.crossingIds)
    }
}
