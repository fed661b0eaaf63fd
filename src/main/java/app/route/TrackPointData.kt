/*
 * Holds a point, its location and isD3; markerDistance stays null until it is set.
 */
package app.route

import android.location.Location
import cz.melterel.etd.xmlttp.model.Point

data class TrackPointData(
    val point: Point?,
    val location: Location?,
    val isD3: Boolean
) {
    var markerDistance: Float? = null
}
