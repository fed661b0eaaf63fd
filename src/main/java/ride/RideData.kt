package ride

import android.location.Location

/**
 * One step of the ride: the current fix [v1], the fix before it [v2] and the speed in km/h.
 * The GPS move controllers, the side panel and the station alerts read it.
 */
data class RideData(val v1: Location, val v2: Location, val speed: Int) {
    val location: Location get() = v1
    val previousLocation: Location get() = v2

    fun getCurrentSpeed(): Int = speed

    fun speedKmh(): Int = speed
}
