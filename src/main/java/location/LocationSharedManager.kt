package location

import android.location.Location
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The one place that positions from an external GPS arrive: the Bluetooth NMEA receiver pushes
 * them through [source], the GPSCOM phone app through [lm]. The latest one is in [location].
 */
class LocationSharedManager {
    val location = MutableStateFlow<Location?>(null)
    val source get() = this
    val lm get() = this

    fun pushLocation(position: Location) {
        location.value = position
    }

    fun updateLocation(position: Location) = pushLocation(position)
}
