package app.route

import android.location.Location
import app.model.rows.StationItem
import cz.melterel.etd.xmlttp.model.Point

/**
 * Bundles the built route. The two location lists stay private. stationsBoundaries and
 * stationBoundaries hold different types.
 */
class RouteData(
        val points: ArrayList<Point?>,
        private val locations: ArrayList<Location?>,
        private val trackLocationsWithoutClipping: ArrayList<Location?>,
        val tracks: ArrayList<List<Location?>>,
        val stations: List<StationItem>,
        val sidePanels: ArrayList<SpoListSidePanel>,
        val tunnels: ArrayList<Tunnel>,
        val stationsBoundaries: ArrayList<StationBoundaries>,
        val stationBoundaries: ArrayList<StationBoundaryRange>,
        val warnings: ArrayList<TrackWarning>
    ) {
    }
