package app.map

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/** The map position as an android Location, for distances and bearings; no position gives 0, 0. */
fun LatLng?.toLocation(): Location = Location("").also {
    it.latitude = this?.latitude ?: 0.0
    it.longitude = this?.longitude ?: 0.0
}

/** The android Location as a map position. */
fun Location.toLatLng(): LatLng = LatLng(latitude, longitude)
