package app.route

import android.location.Location

/** A tunnel of the route opened by its start point (TunnelBuilder): the points after it, until its end point. */
class TunnelEntry(val tunnelId: String, val startLocation: Location?) {
    val locations = ArrayList<Location>()
    var endLocation: Location? = null
}
