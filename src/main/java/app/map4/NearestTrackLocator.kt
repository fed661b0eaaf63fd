/*
 * From the filtered rows that pass the closer-to-end check, picks the one nearest the ride's
 * current location and hands it to searchRideStatusField. Returns without doing anything when no
 * row qualifies.
 */
package app.map4

import app.dialogs2.ReportObligationController
import app.ride.RideData
import app.trainsearch.ui.UiUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NearestTrackLocator(private val trackState: ReportObligationController,private val rideData: RideData) {

    suspend operator fun invoke() {

        // Nearest row among those that pass the end check
        val target = trackState.filteredRows
            .filter { UiUtils.isCloserToEnd(it.location, rideData) }
            .minByOrNull { rideData.location.distanceTo(it.location) } ?: return

        // Only the search runs on Main; the filtering runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            searchRideStatusField(trackState, target)
        }
    }

}
