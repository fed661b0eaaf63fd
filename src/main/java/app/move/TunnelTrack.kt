/*
 * Holds a tunnel's recorded locations and measures them: trackLength sums Location.distanceTo
 * between consecutive points, giving 0 for fewer than two. toString also adds the straight
 * first-to-last distance in whole metres, or 0 when the list is empty.
 */
package app.move

import android.location.Location

class TunnelTrack(val tunnelName: String?, val locations: List<Location>) {
    val trackLength: Float
        get() {
            var result = 0f
            for (i in 0 until locations.size - 1) {
                result += locations[i].distanceTo(locations[i + 1])
            }
            return result
        }

    override fun toString(): String {
        return " Tunnel: $tunnelName locations: ${locations.size} track length: $trackLength direct length: ${(locations.firstOrNull()?.let { first -> locations.lastOrNull()?.let { first.distanceTo(it).toInt() } } ?: 0)}"
    }
}
