package dradera

import android.location.Location
import android.util.Log
import app.model.rows.RailItem
import app.model.rows.StationItem
import app.ride.RideData
import app.route.PointLocation
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroViewModelV2

/**
 * Helper class to determine the next approaching nearby points
 * Calculates which object/station is most likely to be encountered next based on position and direction
 */
internal class FindApproachingItem(
    private val viewModel: JalvoTroViewModelV2,
    private val rideData: RideData
) {

    /**
     * Picks the item the train is approaching and, separately, the nearest pending point ahead,
     * then publishes that point's km position. With no stations, nothing is updated.
     */
    fun execute() {
        val stationsList = viewModel.stations ?: return
        val newLocation = rideData.v1
        // Smallest distance of an approached item so far. Stations keep their own smallest
        // distance; only the approaching branch lowers this one.
        var id = Float.MAX_VALUE
        var idStation = Float.MAX_VALUE
        var approachingStation: RailItem? = null
        var approachingObject2KM: StationItem? = null
        var approachingObject: RailItem? = null

        stationsList.forEach { point ->
            val itemLocation = Location("").apply {
                latitude = point.location.latitude
                longitude = point.location.longitude
            }
            val distanceToItem = newLocation.distanceTo(itemLocation)
            if (distanceToItem < idStation && point is StationItem) {
                idStation = distanceToItem
                approachingObject2KM = point
                approachingStation = approachingObject2KM
            }
            // only points closer to the current position than to the previous one
            if (distanceToItem < id && newLocation.distanceTo(point.location) < rideData.v2.distanceTo(point.location)) {
                id = distanceToItem
                approachingObject = point
            }

        }

        // a station is kept only while the position is inside its zone
        if (approachingStation == null || approachingObject2KM!!.distanceTo(newLocation) >= approachingObject2KM!!.alertDistances.stationBorderRange) {
            Log.d("GPSCalculator", "getApproachingItem: $id to point: ${approachingObject?.kmPosition}")
            approachingStation = approachingObject
        }


        approachingStation?.let {
            val itemLocation = it.location
            val distanceToItem = newLocation.distanceTo(itemLocation)
            val km = it.kmPosition
            // Estimated km is the item's km minus the distance in km. For example, 12.5 and 300 m
            // give 12.2. The value is only logged.
            Log.d("calculateKmPosition", "km closest: ${km} new: ${km.toDouble() - (distanceToItem / 1000)}")
        }

        // Calculation for pending sections
        val pendingPoints = viewModel.pending

        var idPending: Float = Float.MAX_VALUE
        var pendingObject: PointLocation? = null
        pendingPoints.forEach { point ->
            val itemLocation = point.location
            val distanceToItem = newLocation.distanceTo(itemLocation)
            if (distanceToItem < idPending) {
                val distancePoint1ToItem = newLocation.distanceTo(point.location)
                val distancePoint2ToItem = rideData.v2.distanceTo(point.location)

                // By the triangle inequality, the sum exceeds the v1 to v2 distance unless the
                // point lies on the segment between them. Such a point is accepted; any other only
                // when it is nearer to v1 than to v2.
                val sharpTurn = (distancePoint1ToItem + distancePoint2ToItem) > newLocation.distanceTo(rideData.v2)


                if (!sharpTurn || distancePoint1ToItem < distancePoint2ToItem) {
                    idPending = distanceToItem
                    pendingObject = point
                }
            }
        }
        Log.d("GPSCalculator", "getApproachingItem: $idPending to point: ${pendingObject?.kmPosition}")
        pendingObject?.kmPosition?.let {
            viewModel.trackLiveData.updateKmPositionPendingSection(it)
        }
    }
}
