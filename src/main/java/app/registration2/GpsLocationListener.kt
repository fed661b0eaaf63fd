package app.registration2

import android.location.Location
import androidx.lifecycle.MutableLiveData
import gps.GpsStatus

/**
 * Receives what GpsLocationUpdater gets from the GPS: the ride's controller of the open timetable.
 */
interface GpsLocationListener {
    /** A new position fix. */
    fun onLocation(location: Location)

    /** The GPS provider was switched on (OK) or off (BAD). */
    fun onGpsStatus(status: GpsStatus)

    /** Satellites used in the fix and not used, as the GNSS status reports them. */
    val satelliteCounts: MutableLiveData<Pair<Int, Int>>
}
