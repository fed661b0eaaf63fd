package app.stations

import androidx.appcompat.app.u_2
import androidx.appcompat.widget.z_2
import cz.melterel.etd.model.database.tables.CrossingOpRepository
import kotlinx.coroutines.CoroutineScope

// Deletes the crossing record of the controller's train and the given crossing id; failures
// are only logged.
class CrossingOpDeleteCoroutine(val holder: z_2, val crossingId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Failures, including a failed cast of the holder fields, are logged and not rethrown. The
        // record simply stays.
        try {
            val repository = holder.a as CrossingOpRepository
            val trIdent = holder.f as String
            repository.deleteByTrIdentAndCrossingId(trIdent, crossingId)
        } catch (e: Exception) {
            u_2.u("Exception removeFromDb ", e.message, "CrossingOPController")
        }
    }
}
