/*
 * Immutable snapshot of a train's location, rotation and last-update time.
 */
package app.map2

import com.google.android.gms.maps.model.LatLng

data class Train(
    val driverIc: String,
    val location: LatLng,
    val lastUpdate: Long,
    val old: Boolean,
    val rotation: Double?,
    val trainNumber: Int
)
