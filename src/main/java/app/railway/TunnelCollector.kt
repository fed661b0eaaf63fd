package app.railway

import android.location.Location
import android.util.Log
import app.move.TunnelTrack
import cz.melterel.etd.xmlttp.model.Point

/**
 * Collects the tunnels of a route from its points in route order (T12): a Tunnel start point opens
 * a tunnel, the plain points after it are its track, and the matching end point closes it.
 */
class TunnelCollector {
    val tunnels = ArrayList<TunnelTrack>()

    private class OpenTunnel(val tunnelId: String, val startLocation: Location?) {
        val locations = ArrayList<Location>()
    }

    /** Tunnels started and not yet ended, by id. */
    private val open = LinkedHashMap<String, OpenTunnel>()

    fun recordTunnelPoint(point: Point?) {
        point ?: return
        val tunnel = point.tunnelXML
        if (tunnel == null) {
            // Plain points extend every open tunnel, so overlapping tunnels each get the location.
            point.location?.let { location -> open.values.forEach { it.locations.add(location) } }
        } else if (tunnel.isStart) {
            // A repeated start for the same id replaces the open tunnel and its locations.
            open[point.tunnelId] = OpenTunnel(point.tunnelId, point.locationTest)
        } else {
            // An end with no open tunnel is ignored. Track order: start, the points between, end.
            val entry = open.remove(point.tunnelId) ?: return
            val track = buildList {
                entry.startLocation?.let { add(it) }
                addAll(entry.locations)
                point.locationTest?.let { add(it) }
            }
            tunnels.add(TunnelTrack(entry.tunnelId, track))
        }
    }

    fun logTunnels() {
        tunnels.forEach { Log.d(TAG, it.toString()) }
        // Tunnels that were started but never ended.
        Log.d(TAG, "Skipped: ===========")
        open.keys.forEach { Log.d(TAG, it) }
    }

    companion object {
        private const val TAG = "TunnelBuilder"
    }
}
