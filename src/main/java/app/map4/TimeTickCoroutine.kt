/*
 * Emits the current wall-clock milliseconds as a timetable event on the ride state.
 */
package app.map4

import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

internal class TimeTickCoroutine(
    private val viewModel: MainXMLTTPViewModel,
) {
    suspend fun run() {
        viewModel.rideState.timetableEvents.emit(System.currentTimeMillis())
    }
}
