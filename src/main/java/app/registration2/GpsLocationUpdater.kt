/*
 * Receives location updates and GNSS status callbacks from the platform, logs them and forwards
 * the useful results to an optional GpsLocationListener. Location fixes go straight to the
 * listener. Provider enable and disable events become an OK or BAD GPS status. Satellite status is
 * reduced to counts of satellites used and not used in the fix, which are posted to the listener's
 * LiveData. Callbacks that only log have no further effect. Nothing is forwarded while no listener
 * is set.
 */
package app.registration2

import android.content.Context
import android.location.GnssStatus
import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import cz.melterel.etd.model.logger.Logger
import java.util.Calendar
import common.ResultUtils
import gps.GpsStatus

class GpsLocationUpdater(val context: Context) : GnssStatus.Callback(), LocationListener {

    companion object {
        @JvmStatic
        fun logGps(msg: String) {
            Logger.i("GPSLocationUpdater", msg)
        }
    }

    var listener: GpsLocationListener? = null
    val satelliteState = lazy { MutableLiveData<Pair<Int, Int>>() }

    val minIntervalMs = 2000
    var started = false

    override fun onLocationChanged(location: Location) {
        val position = "${location.latitude}, ${location.longitude}"
        val accuracy = location.accuracy
        val altitude = location.altitude
        val time = location.time

        val nowMillis = System.currentTimeMillis()

        val calendar = Calendar.getInstance().apply {
            timeInMillis = nowMillis
            set(Calendar.HOUR_OF_DAY, 0)            // Set hour to 00
            set(Calendar.MINUTE, 0)                 // Set minute to 00
            set(Calendar.SECOND, 0)                 // Set second to 00
            set(Calendar.MILLISECOND, 0)
        }
        // Midnight of today in the device's default time zone, so the difference below is the
        // current time of day rather than the fix time. For example, at 09:30:00 local it is
        // 34,200,000 ms.
        val midnightMillis = calendar.timeInMillis
        val millisFromMidnight = nowMillis - midnightMillis
        val timeOut = ResultUtils.formatDuration(millisFromMidnight)

        logGps(
            "onLocationChanged: Location: $position , accuracy: $accuracy, altitude: $altitude, time: $time = $timeOut, speed: ${location.speed}, bearing: ${location.bearing}"
        )
        // Forwarding comes after logging, so the fix is logged even when no listener is attached.
        listener?.onLocation(location)
    }

    override fun onProviderDisabled(provider: String) {
        // A disabled provider marks GPS as
        // BAD and an enabled one marks it OK.
        listener?.onGpsStatus(GpsStatus.BAD)
    }

    override fun onProviderEnabled(provider: String) {
        listener?.onGpsStatus(GpsStatus.OK)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        logGps("onStatusChanged: Provider: $provider, Status: $status")
    }

    override fun onFirstFix(ttffMillis: Int) {
        super.onFirstFix(ttffMillis)
        logGps("First fixx")
    }

    /**
     * Each satellite index is counted once, either in use or not. For example, 12 satellites with
     * 8 used in the fix post (8, 4).
     */
    override fun onSatelliteStatusChanged(status: GnssStatus) {
        super.onSatelliteStatusChanged(status)
        val count = status.satelliteCount

        var inUse = 0
        var notInUse = 0

        for (i in 0 until count) {
            if (status.usedInFix(i)) {
                inUse++
            } else {
                notInUse++
            }
        }

        // postValue lets this callback run off the main thread; observers get the pair later on
        // the main thread.
        listener?.satelliteCounts?.postValue(Pair(inUse, notInUse))
    }

    override fun onStarted() {
        super.onStarted()
        logGps("GNSS Started")
    }

    override fun onStopped() {
        super.onStopped()
        logGps("GNSS Stopped")
    }
}
