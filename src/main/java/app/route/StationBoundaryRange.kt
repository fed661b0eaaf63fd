/*
 * Holds a station name with the two track lengths measured around it.
 */
package app.route

data class StationBoundaryRange(
    val stationName: String,
    val distanceBefore: Int,
    val distanceAfter: Int,
)
