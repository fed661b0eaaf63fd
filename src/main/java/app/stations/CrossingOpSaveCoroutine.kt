package app.stations

import androidx.appcompat.app.u_2
import androidx.appcompat.widget.z_2
import cz.melterel.etd.model.database.tables.CrossingOpEntity
import cz.melterel.etd.model.database.tables.CrossingOpRepository
import kotlinx.coroutines.CoroutineScope

// Stores a crossing record for the controller's train and the given crossing id; failures are
// only logged.
class CrossingOpSaveCoroutine(val holder: z_2, val crossingId: String) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception is logged and dropped, so nothing is stored and nothing is retried.
        try {
            val repository = holder.a as CrossingOpRepository
            // The record pairs holder.f (the same value the delete uses as trIdent) with this
            // crossing id.
            val crossing = CrossingOpEntity(null, holder.f as String, crossingId)
            repository.insert(crossing)
        } catch (e: Exception) {
            u_2.u("Exception saveToDb ", e.message, "CrossingOPController")
        }
    }
}
