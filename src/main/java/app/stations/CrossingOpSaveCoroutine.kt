package app.stations

import android.util.Log
import app.crossing.CrossingOPController
import cz.melterel.etd.model.database.tables.CrossingOpEntity
import cz.melterel.etd.model.database.tables.CrossingOpRepository
import kotlinx.coroutines.CoroutineScope

// Stores a crossing record for the controller's train and the given crossing id; failures are
// only logged.
class CrossingOpSaveCoroutine(val holder: CrossingOPController, val crossingId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception is logged and dropped, so nothing is stored and nothing is retried.
        try {
            val repository = holder.repository
            // The record pairs holder.f (the same value the delete uses as trIdent) with this
            // crossing id.
            val crossing = CrossingOpEntity(null, holder.trIdent as String, crossingId)
            repository.insert(crossing)
        } catch (e: Exception) {
            Log.d("CrossingOPController", "Exception saveToDb " + e.message)
        }
    }
}
