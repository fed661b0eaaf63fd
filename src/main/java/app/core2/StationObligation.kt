package app.core2

import alert.Severity as AlertLevel
import android.location.Location
import app.model.rows.StationItem
import cz.melterel.etd.model.logger.Logger
import ride.RideData

/**
 * The level rule of a station report obligation (in GPS mode), parted out of the R8 grab-bag
 * StationAlertHelper, which stays out of the build.
 */
object StationObligation {
    private val TAG = "GetStationObligation"

    /**
     * Determines the obligation level (alert, warning, or none) for a station.
     */
    @JvmStatic
    fun getStationObligation(station: StationItem, rideData: RideData): AlertLevel {
        // Only an alert that is pending and not yet active can raise a level.
        if (!station.isAlertPending() || station.isAlertActive) {
            return AlertLevel.NONE
        }
        val location: Location = rideData.location
        val distanceFromStation: Int = station.distanceTo(location)
        val isMovingAway: Boolean = station.isMovingAway(location, rideData.previousLocation)
        val speedInKmPerHour: Int = rideData.speed
        if (isMovingAway) {
            val distanceToAlarm = station.alertDistances.stationAlertRange
            // ALERT needs a speed strictly above 10 and a distance strictly beyond the alarm
            // distance. For example, speed 40 at distance 800 with an alarm distance of 500
            // gives ALERT.
            if (speedInKmPerHour > 10 && distanceFromStation > distanceToAlarm) {
                Logger.i(TAG, "speed: $speedInKmPerHour > 10  distanceFromStation > distanceToAlarm distance: $distanceFromStation")
                return AlertLevel.ALERT
            }
        }
        // This is reached when not moving away or when the ALERT test fails. A speed of
        // exactly 10 passes neither test and gives NONE, since ALERT needs more than 10 and
        // WARNING needs less.
        if (speedInKmPerHour < 10 && distanceFromStation < 200) {
            Logger.i(TAG, "speedInKmPerHour < 10  distanceFromStation < 200 distance: $distanceFromStation")
            return AlertLevel.WARNING
        }
        return AlertLevel.NONE
    }
}
