/*
 * Starts a train search when enabled.
 */
package app.search.screen

class StateValueDispatcher(
    private val enabled: Boolean,
    private val state: SearchScreenState,
    private val actions: SearchScreenActions
) : Function0<Unit> {

    override operator fun invoke() {
        if (enabled) {
            val trainNumber = state.trainNumber.toIntOrNull()
            // Re-formatting the parsed value turns "007" into "7", and text that is not an integer
            // runs no search.
            trainNumber?.let { actions.onSearchTrain(it.toString(), state.hvNumber) }
        }
    }
}
