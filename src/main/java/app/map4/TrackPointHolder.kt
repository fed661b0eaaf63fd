package app.map4

import android.location.Location
import android.util.Log
import app.route.TrackPointData
import cz.melterel.etd.model.logger.Logger
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/** Two or more TUDUs fork close by the last known one: the current track point can't be told. */
class DeadEndException : Exception()

/**
 * The ride's place on the route's track points: [values] the loaded track points, [text] the
 * TUDU (track section id) of the current point, [current] that point. CurrentTrackPointSetter
 * keeps it up to date with each fix.
 */
class TrackPointHolder {
    var values: List<TrackPointData> = emptyList()
    var text: String? = ""
    var current: TrackPointData? = null

    companion object {
        private const val CLOSEST_POINT = 300
        private const val DEAD_END_POINT_DIST = 200

        /** The track point nearest to [location] and its distance in whole metres. */
        @JvmStatic
        fun findNearestPoint(location: Location, points: List<TrackPointData>): Pair<TrackPointData, Int> {
            val nearest = points.minBy { it.location!!.distanceTo(location) }
            return Pair(nearest, nearest.location!!.distanceTo(location).toInt())
        }

        /**
         * Throws DeadEndException only when bearings differ, the last TUDU is within 300 m, and more
         * than two TUDUs are within 200 m.
         */
        @JvmStatic
        @Throws(DeadEndException::class)
        fun evaluateTrackPoint(
            holder: TrackPointHolder,
            tudu: String?,
            trackPointsForClosestNeighbours: List<TrackPointData>,
            location: Location
        ) {
            if (tudu.isNullOrEmpty()) {
                Log.d("CurrentTrackPoint", "last TUDU not set - return")
                return
            }
            val lastTudu = holder.text
            if (lastTudu.isNullOrEmpty()) {
                Log.d("CurrentTrackPoint", "last TUDU not set - return")
                return
            }
            if (tudu == lastTudu) {
                Log.d("CurrentTrackPoint", "is same TUDU - $tudu")
                return
            }
            if (checkNeighborTracks(lastTudu, holder.values, tudu)) {
                return
            }
            // Keeps points within 300 m, nearest first, with distances truncated to whole metres.
            val closestTrackPoints = trackPointsForClosestNeighbours
                .map { Pair(it, it.location!!.distanceTo(location).toInt()) }
                .sortedBy { (_, second) -> second }
                .filter { (_, second) -> second < CLOSEST_POINT }
            // Bearings are the direction of each point's location; points without one are dropped.
            val bearings: List<Float> = closestTrackPoints.mapNotNull { it.first.location?.takeIf { l -> l.hasBearing() }?.bearing }
            if (bearings.size < 2 || areSameBearings(bearings)) {
                Log.d("CurrentTrackPoint", "areSameBearings return")
                return
            }
            if (closestTrackPoints.none { (first) -> first.point?.tudu == lastTudu }) {
                Log.d("CurrentTrackPoint", "none contains last tudu ")
                return
            }
            // From the known TUDU the way can fork; three distinct TUDUs within 200 m are a dead end.
            val knownTuduPoints = closestTrackPoints.filter { (_, second) -> second < DEAD_END_POINT_DIST }
                .map { it.first }
                .distinctBy { it.point?.tudu }
            if (knownTuduPoints.size > 2) {
                Logger.i("CurrentTrackPoint", "is dead end")
                throw DeadEndException()
            }
        }

        /** True when the two TUDUs follow each other (either way) in the loaded points. */
        private fun checkNeighborTracks(lastTudu: String, loadedPoints: List<TrackPointData>, tudu: String): Boolean {
            // Runs of the same TUDU collapse and null TUDUs are skipped: A, A, null, A, B gives A, B.
            val tudus = ArrayList<String>()
            for (trackPointData in loadedPoints) {
                val trackTudu = trackPointData.point?.tudu
                if (trackTudu != null && trackTudu != tudus.lastOrNull()) tudus.add(trackTudu)
            }
            val neighbors = tudus.zipWithNext().any { (a, b) ->
                a == lastTudu && b == tudu || a == tudu && b == lastTudu
            }
            if (neighbors) Log.d("CurrentTrackPoint", "isNeighbor $lastTudu - $tudu")
            return neighbors
        }

        /** Bearings count as the same only when every one is within 60° of their circular mean. */
        private fun areSameBearings(bearings: List<Float>): Boolean {
            val radians = bearings.map { Math.toRadians(it.toDouble()) }
            val avgRad = atan2(radians.sumOf { sin(it) }, radians.sumOf { cos(it) })
            val avgNormalized = (Math.toDegrees(avgRad) + 360) % 360
            return bearings.none { bearing ->
                var diff = (bearing - avgNormalized.toFloat() + 360) % 360
                if (diff > 180) diff = 360 - diff
                diff > 60
            }
        }
    }
}
