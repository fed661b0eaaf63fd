package app.trackstore

import app.route.TrackPointData

/** The located points of the route the rows were last built for, in route order. */
object TrackStore {
    @Volatile
    var points: List<TrackPointData> = emptyList()
        private set

    fun save(points: List<TrackPointData>) {
        this.points = ArrayList(points)
    }
}
