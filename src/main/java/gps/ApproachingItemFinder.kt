package gps

import android.location.Location
import android.util.Log
import app.model.rows.RailItem
import app.model.rows.StationItem
import app.vv.ui.VVResourceHolder
import ride.RideData

/**
 * Finds the rail item the train is approaching.
 *
 * When the nearest station is within its approach range, it is reported to
 * [VVResourceHolder.updateTrainPosition] and returned.
 */
class ApproachingItemFinder(
    private val items: List<RailItem>,
    private val state: RideData,
    private val callback: VVResourceHolder?
) {

    /**
     * Finds the current approaching point.
     * Requires the nearest item to determine behavior at low speeds.
     */
    /** The move controllers call the finder itself. */
    operator fun invoke() = find()

    fun find(): RailItem? {
        // Two candidates are kept: the nearest item the train is moving towards, and the nearest
        // item regardless of direction.
        var closestDistance = Float.MAX_VALUE
        var closestItem: RailItem? = null
        var protoClosestDistance = Float.MAX_VALUE
        var protoClosestItem: RailItem? = null

        // Find the closest approached item and the closest item overall
        for (item in items) {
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

            // An item's distance is the smallest over its main location and its symbols.
            var pointDistance = Float.MAX_VALUE
            allLocations.forEach { location ->
                val distance = location.distanceTo(currentPos)
                if (distance < pointDistance) {
                    pointDistance = distance
                }
            }

            val currentDistance = pointDistance
            if (currentDistance < closestDistance && item is StationItem) {
            }

            if (currentDistance < closestDistance) {
                // Only count items the train is moving towards
                if (state.location.distanceTo(item.location) < state.previousLocation.distanceTo(item.location)) {
                    closestDistance = currentDistance
                    closestItem = item
                }
            }

            if (currentDistance < protoClosestDistance) {
                protoClosestDistance = currentDistance
                protoClosestItem = item
            }
        }

        // Nearest station to the current location
        var closestStation: StationItem? = null
        var closestStationDistance = Float.MAX_VALUE

        // The station check uses main locations only and ignores direction.
        val stationsOnly = items.filterIsInstance<StationItem>()

        stationsOnly.forEach { item ->
            val distance = state.location.distanceTo(item.location)
            if (distance < closestStationDistance) {
                closestStationDistance = distance
                closestStation = item
            }
        }

        // Throws when items holds no StationItem.
        val nearestStationPoint = closestStation ?: throw Exception()

        val stopDistance = nearestStationPoint.distanceTo(state.location)
        // A station inside its approach range wins over both candidates and is reported before it
        // is returned.
        if (stopDistance < nearestStationPoint.alertDistances.stationAlertRange) {
            callback?.updateTrainPosition(nearestStationPoint, stopDistance.toInt())
            return nearestStationPoint
        }

        Log.d("GPSCalculator", "getApproachingItem: $closestDistance to point: ${closestItem?.kmPosition}")
        Log.d("GPSCalculator", "getApproachingItem no speed: $protoClosestDistance to point: ${protoClosestItem?.kmPosition}")


        // If speed is very low, rely on proximity (nearest). Otherwise, rely on approaching.
        return if (state.speedKmh() < 10) {
            protoClosestItem
        } else {
            closestItem
        }
    }
}
