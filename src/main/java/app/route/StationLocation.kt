/*
 * Pairs a station name with its location, which may be absent.
 */
package app.route

import android.location.Location

data class StationLocation(
    val name: String,
    val location: Location?,
)
