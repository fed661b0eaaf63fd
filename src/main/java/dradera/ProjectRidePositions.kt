package dradera

import android.location.Location
import app.ride.RideData
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroViewModelV2
import kotlinx.coroutines.delay
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Task to simulate gps position
 * Publishes the ride data, then projects the next positions ahead of it
 * and publishes them one after another every 100 ms
 */
internal class ProjectRidePositions(
    private val viewModel: JalvoTroViewModelV2,
    private val rideData: RideData
) {

    /**
     * The real ride data is published first, even when no projection follows.
     */
    suspend fun execute() {
        // update gps
        viewModel.trackLiveData.updateRideData(rideData)
        // calculation for Projecting GPS position
        val lastRide = rideData
        val speedKilometersPerHour = rideData.speed
        // Above 160 km/h nothing is projected.
        if (speedKilometersPerHour>160){
            return
        }

            // Proceed with calculations
            val moveLocationPoints = if (speedKilometersPerHour <10)
                emptyList()
            else {
//                Initial projection
                val result = mutableListOf<Location>()
                // GPS speed is already in m/s. Otherwise km/h is divided by 3.6, e.g. 72 km/h
                // gives 20 m/s.
                val speedMeterPerSecond = if (lastRide.v1.hasSpeed()) lastRide.v1.speed else (speedKilometersPerHour / 3.6).toFloat() // Convert speed to meters per second
                val interval = 100 // Interval in milliseconds
                // At 20 m/s each 100 ms step covers 2 m.
                val projectDistance = interval / 1000.0f * speedMeterPerSecond // Distance in meters within the interval for the speed
                // Projection array
                var currentPosition = lastRide.v1
                val radiusEarth = 6371000.0 // Earth radius in meters
                // 22 points span about 2.2 s. zipWithNext gives 21 pairs, published 100 ms apart.
                repeat(22) {
                    val distanceKilometers = projectDistance
                    // Direction of travel from the previous fix v2 to the current v1. It is the
                    // same on every step.
                    val bearing = rideData.v2.bearingTo(lastRide.v1) // in degrees
                    val radBearing = Math.toRadians(bearing.toDouble())
                    // projectDistance is in meters, so dividing by the radius in meters gives the
                    // angular distance in radians.
                    val delta = distanceKilometers / radiusEarth

                    val phi1 = Math.toRadians(currentPosition.latitude)
                    val lamda1 = Math.toRadians(currentPosition.longitude)

                    // Great-circle destination from a start point, a bearing and an angular
                    // distance.
                    val phi2 = asin(sin(phi1) * cos(delta) + cos(phi1) * sin(delta) * cos(radBearing))
                    val lamda2 = lamda1 + atan2(sin(radBearing) * sin(delta) * cos(phi1), cos(delta) - sin(phi1) * sin(phi2))

                    val projLatitude = Math.toDegrees(phi2)
                    val projLongitude = Math.toDegrees(lamda2)

                    // New Location
                    val newLocation = Location("").apply {
                        latitude = projLatitude
                        longitude = projLongitude
                        this.bearing = rideData.v2.bearingTo(lastRide.v1)
                        // Speed in meters per second as its projection
                        this.speed = if (lastRide.v1.hasSpeed()) lastRide.v1.speed else (speedKilometersPerHour / 3.6).toFloat()
                        // Each projected point is 100 ms later than the previous one, counted from the time of the last ride position
                        this.time = lastRide.v1.time + interval * (it + 1)
                    }

                    result.add(newLocation)
                    currentPosition = newLocation
                }
                result
            }

            if (moveLocationPoints.size<2) return
            // Iterate over movingLocationPoints using zip
            moveLocationPoints.zipWithNext().forEach { (startLocation, endLocation) ->
                delay(100) // Default 100-millisecond interval for prediction
                val dataPoint = RideData(v1 = endLocation, v2 = startLocation, speed = rideData.speed)
                viewModel.trackLiveData.updateRideData(dataPoint)
            }

        }



}
