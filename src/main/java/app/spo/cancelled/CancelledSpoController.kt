package app.spo.cancelled

import android.util.Log
import cz.melterel.etd.spo.model.database.entity.SPOCancelledRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the cancellation state of SPO records and persists its changes to [repository].
 */
class CancelledSpoController(val repository: SPOCancelledRepository) {
    /**
     * A mutable state flow that maps SPO record IDs to their state; false marks a record stored as cancelled.
     */
    val state: MutableStateFlow<Map<String, Boolean>> = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    /**
     * The same flow as [state].
     */
    val stateView = state

    /**
     * The coroutine scope on [Dispatchers.Main] in which repository updates are launched.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Retrieves the instruction IDs whose state is false.
     *
     * @return A [List] of [String] instruction IDs that are false in the current [state].
     */
    fun getUncheckedIds(): List<String> {
        // IDs absent from the map are not returned, only those explicitly set to false.
        return state.value.filter { !it.value }.keys.toList()
    }

    /**
     * Updates the state for a specific instruction ID and persists the change to the repository.
     *
     * @param spoRecordId The unique identifier of the SPO record (instruction ID).
     * @param cancelledState The new state; true removes the ID from the repository, false adds it.
     */
    fun setCancelled(spoRecordId: String, cancelledState: Boolean) {
        // A new map is assigned because StateFlow emits only when the new value differs from the
        // old one by equality.
        val currentState = state.value.toMutableMap()
        currentState[spoRecordId] = cancelledState
        state.value = currentState
        Log.d("CanceledSPO", "Updated $spoRecordId to $cancelledState, current state: ${state.value}")

        // The in-memory state changes at once, while the repository write runs later on the main
        // scope, so the repository may not reflect it yet.
        scope.launch {
            cancelledUpdateSuspend(cancelledState, controller = this@CancelledSpoController, spoRecordId)
        }
    }
}
