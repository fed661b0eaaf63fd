package gps

import android.location.Location
import app.route.TrackPointData

/** One GPS fix of the ride with the track point it lies at (null off the route), as MoveSender sends it. */
data class MoveEvent(val location: Location, val trackPoint: TrackPointData?)
