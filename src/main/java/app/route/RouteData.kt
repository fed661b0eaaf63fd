package app.route

import android.location.Location
import app.markers.RouteMarker
import app.model.rows.RailCrossItem
import app.model.rows.RailItem
import app.model.rows.Speedometer
import app.move.TunnelTrack

/**
 * Bundles the built route: the displayed rows and the map data gathered along them. After a
 * failed build the rows, speedometers, rail crosses and tunnels are empty.
 */
class RouteData(
        val rows: ArrayList<RailItem>,
        val speedometers: ArrayList<Speedometer>,
        val markers: ArrayList<RouteMarker>,
        val locations: ArrayList<PointLocation>,
        val railCrossItems: List<RailCrossItem>,
        val entryLocations: ArrayList<LocationEntry>,
        val tunnels: ArrayList<TunnelTrack>,
        val stationBoundaries: ArrayList<StationBoundaryRange>,
        val trackPoints: ArrayList<TrackPointData>,
        val allLocations: ArrayList<Location>
    ) {
    }
