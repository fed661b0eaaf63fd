/*
 * Immutable value describing one map station, with its position and identifying fields.
 */
package app.map2

import com.google.android.gms.maps.model.LatLng

data class Station(
    val location: LatLng, // Actual location of station
    val isObligation: Boolean,
    val stationName: String?,

    val isD3: Boolean?,
    val stationId: String
)
