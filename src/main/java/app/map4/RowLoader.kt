/*
 * Reloads the controller's rows for one track. It raises the loading flag, fetches rows for the
 * current display mode and session time, and stores them. It then notifies listeners, publishes
 * the rows to the view state, marks the track as selected and clears the loading flag.
 */
package app.map4

import kotlinx.coroutines.launch

class RowLoader(private val controller: RailwayDataModel,private val trackIndex: Int) {

    suspend operator fun invoke() {

        controller.viewModelState.loadingLive.value = true

        val newRows = controller.getRowsFromTracks(
            track = trackIndex,
            mode = controller.displayMode,
            sessionTime = controller.sessionTime
        )

        controller.rows = newRows

        // Notify the row listeners about the new rows
        controller.coroutineScope.apply {
            // Listeners run in a separate coroutine, so they may receive the rows only after the
            // view state below has already been updated.
            launch {

                controller.listeners.forEach { listener ->
                    listener.onDataUpdated(controller.rows, controller.activityType)
                }
            }
        }

        val rows = controller.rows
        controller.viewModelState.apply {
            messageLive.value = false
            statusLive.value = rows
        }

        controller.trackController?.selectedRow = trackIndex
        controller.viewModelState.loadingLive.value = false

    }




}
