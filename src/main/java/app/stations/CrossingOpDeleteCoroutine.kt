package app.stations

import android.util.Log
import app.crossing.CrossingOPController
import cz.melterel.etd.model.database.tables.CrossingOpRepository
import kotlinx.coroutines.CoroutineScope

// Deletes the crossing record of the controller's train and the given crossing id; failures
// are only logged.
class CrossingOpDeleteCoroutine(val holder: CrossingOPController, val crossingId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Failures, including a failed cast of the holder fields, are logged and not rethrown. The
        // record simply stays.
        try {
            val repository = holder.repository
            val trIdent = holder.trIdent as String
            repository.deleteByTrIdentAndCrossingId(trIdent, crossingId)
        } catch (e: Exception) {
            Log.d("CrossingOPController", "Exception removeFromDb " + e.message)
        }
    }
}
