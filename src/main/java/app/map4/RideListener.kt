package app.map4

import gps.GpsStatus
import ride.RideData

/** Receives the ride as the GPS drives it (RideController): each step, and the provider's state. */
interface RideListener {
    fun onRide(ride: RideData)

    fun onGpsStatus(status: GpsStatus)
}
