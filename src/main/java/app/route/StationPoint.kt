package app.route

import android.location.Location

/** A located point of the route for the map: whether it is a station point, and whether the map zooms out there. */
class StationPoint(val marker: Location, val isStation: Boolean, val dropZoom: Boolean)
