package gps

import android.location.Location
import android.util.Log
import app.model.rows.RailItem
import app.model.rows.StationItem
import app.vv.ui.VVResourceHolder
import ride.RideData

/**
 * Finds the station nearest to the current location.
 *
 * When the nearest station is within its approach range, it is reported to
 * [VVResourceHolder.updateTrainPosition] and returned.
 */
class NearestItemFinder(
    private val items: List<StationItem>,
    private val state: RideData,
    private val callback: VVResourceHolder
) {

    /**
     * Finds the current nearest point.
     */
    /** The move controllers call the finder itself. */
    operator fun invoke() = find()

    fun find(): RailItem? {
        // Unlike the approaching search, there is no direction filter. Distance is the smallest
        // over the main point and the pictograms.
        var protoClosestDistance = Float.MAX_VALUE
        var protoClosestItem: RailItem? = null

        // Find the closest item, counting its main point and its pictograms
        items.forEach { item ->
            val targetLocation = Location("")
            targetLocation.apply {
                latitude = item.location.latitude
                longitude = item.location.longitude
            }

            val currentPos = state.location

            // Find closest point among symbols and main point
            val allLocations = mutableListOf<Location>()
            allLocations.add(item.location)
            allLocations.addAll(item.symbols)

            var pointDistance = Float.MAX_VALUE
            allLocations.forEach { location ->
                val distance = location.distanceTo(currentPos)
                if (distance < pointDistance) {
                    pointDistance = distance
                }
            }

            val currentDistance = pointDistance

            if (currentDistance < protoClosestDistance) {
                protoClosestDistance = currentDistance
                protoClosestItem = item
            }
        }

        // Nearest station by its main point only
        var closestStation: StationItem? = null
        var closestStationDistance = Float.MAX_VALUE

        // This pass uses main points only, so the station found here can differ from
        // protoClosestItem.
        items.forEach { item ->
            val distance = state.location.distanceTo(item.location)
            if (distance < closestStationDistance) {
                closestStationDistance = distance
                closestStation = item
            }
        }

        // An empty items list throws here.
        val nearestStationPoint = closestStation ?: throw Exception()

        val stopDistance = nearestStationPoint.distanceTo(state.location)
        // Only inside the approach range is the callback told and the station returned. Otherwise
        // the nearest item by any point is returned with no callback.
        if (nearestStationPoint.distanceTo(state.location) < nearestStationPoint.alertDistances.stationAlertRange) {
            callback.updateTrainPosition(nearestStationPoint, stopDistance.toInt())
            return nearestStationPoint
        }

        Log.d("GPSCalculator", "getApproachingItem: $protoClosestDistance to point: ${protoClosestItem?.kmPosition}")


        return protoClosestItem
    }
}
