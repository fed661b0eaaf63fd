package app.map4

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.registration2.GpsLocationListener
import app.registration2.GpsLocationUpdater
import cz.melterel.etd.model.logger.Logger
import gps.GpsStatus
import ride.RideData

/**
 * Drives the ride from the phone's GPS: starts and stops the location updates of [updater] and
 * turns each fix, with the one before it, into a [RideData] step for [listener].
 */
class RideController(val updater: GpsLocationUpdater, private val listener: RideListener) : GpsLocationListener {
    private var previous: Location? = null
    override val satelliteCounts = MutableLiveData<Pair<Int, Int>>()

    private val locationManager: LocationManager
        get() = updater.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** Starts the updates once; without the location permission the GPS counts as BAD. */
    fun start() {
        Logger.i("RideController", "Start called")
        updater.listener = this
        if (updater.started) return
        if (ContextCompat.checkSelfPermission(updater.context, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            Logger.i("RideController", "no location permission")
            listener.onGpsStatus(GpsStatus.BAD)
            return
        }
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, updater.minIntervalMs.toLong(), 0f, updater, Looper.getMainLooper()
        )
        locationManager.registerGnssStatusCallback(updater, Handler(Looper.getMainLooper()))
        updater.started = true
    }

    /** Stops the updates and forgets the last fix, so a restart holds nothing from before. */
    fun stop() {
        Logger.i("RideController", "Stop called")
        GpsLocationUpdater.logGps("Stop GPS location updated")
        locationManager.removeUpdates(updater)
        locationManager.unregisterGnssStatusCallback(updater)
        updater.started = false
        previous = null
    }

    override fun onLocation(location: Location) {
        val before = previous ?: location
        previous = location
        listener.onRide(RideData(location, before, speedKmh(location, before)))
    }

    override fun onGpsStatus(status: GpsStatus) = listener.onGpsStatus(status)

    /** The fix's own speed where it has one, else the distance from the fix before over the time between. */
    private fun speedKmh(location: Location, before: Location): Int {
        if (location.hasSpeed()) return Math.round(location.speed * 3.6f)
        val seconds = (location.time - before.time) / 1000f
        if (seconds <= 0f) return 0
        return Math.round(location.distanceTo(before) / seconds * 3.6f)
    }
}
