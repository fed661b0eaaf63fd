/*
 * Measures, for each station boundary on the route, the track length on each side of its station.
 * addPoint feeds the route points in order and addStation feeds the station rows. An "In" boundary
 * opens a boundary; until it closes, each point's location is gathered into inLocations, or into
 * outLocations once the station row of the same name has switched the boundary to "Out". A
 * matching "Out" point closes the boundary and adds a StationBoundaryRange if the station was
 * reached, and reset clears all per-boundary state.
 */
package app.route

import android.location.Location
import android.util.Log
import app.model.rows.RailItem
import app.model.rows.StationItem
import app.ui.common2.SharedUtils
import cz.melterel.etd.xmlttp.model.Point
import cz.melterel.etd.xmlttp.model.StationBoundary
import java.util.Locale

internal class StationBoundaryBuilder {

    /**
     * Holds point locations while the open boundary is not "Out"; the station's location is
     * appended when the boundary closes.
     */
    val inLocations: ArrayList<Location>
    val outLocations: ArrayList<Location>
    var startKm: String
    var startLocation: Location? = null
    var endLocation: Location? = null
    var endKm: String
    val boundaries: ArrayList<StationBoundaryRange>
    var currentBoundary: StationBoundary? = null
    var currentStation: StationItem? = null

    init {
        boundaries = ArrayList()
        startKm = ""
        endKm = ""
        inLocations = ArrayList()
        outLocations = ArrayList()
    }

    /**
     * Does nothing when no boundary is open. A station row whose display name equals the open
     * boundary's non-null name swaps in a fresh "Out" boundary of that name, so later points fill
     * outLocations; other rows change nothing.
     */
    fun appendData(data: RailItem) {
        val currentBoundary = this.currentBoundary ?: return
        val itemName = data.getTitle()
        logDebug("appending data: $currentBoundary to item: $itemName on km: " + data.kmPosition)
        if (data is StationItem && currentBoundary.stationBoundaryName != null && data.getDisplayName() == currentBoundary.stationBoundaryName) {
            logDebug("changing boundary to out for station: " + currentBoundary.stationBoundaryName)
            val newBoundary = StationBoundary()
            newBoundary.stationBoundaryName = currentBoundary.stationBoundaryName
            newBoundary.direction = "Out"
            this.currentBoundary = newBoundary
            currentStation = data;
        }
        val direction = this.currentBoundary!!.direction?.lowercase(Locale.ROOT)
        val isOutDirection = direction == "out"
        val stationName: String? = this.currentBoundary?.stationBoundaryName
    }

    fun processPoint(point: Point) {
        // The location is collected before the point's own boundary is handled. So an "Out"
        // point's location ends outLocations, while an "In" point's location is wiped by reset and
        // survives only as startLocation.
        val cb = this.currentBoundary
        if (cb != null) {
            // This comparison is case-sensitive and matches the "Out" that appendData sets; any
            // other direction, including null, counts as the in side.
            if (cb.direction == "Out") {
                if (point.location != null) {
                    outLocations.add(point.location!!)
                }
            } else {
                if (point.location != null) {
                    inLocations.add(point.location!!)
                }
            }
        }
        val stationBoundary = point.stationBoundary ?: return

        // A new "In" drops any boundary still open without adding a range.
        if (stationBoundary.direction == "In") {
            reset()
            startLocation = point.location

            logDebug("check point In set as current " + stationBoundary.stationBoundaryName)
            startKm = point.kmPos ?: ""
            currentBoundary = stationBoundary
        }
        if (stationBoundary.direction == "Out") {
            // An "Out" whose name differs from the open boundary's name abandons that boundary
            // without adding a range.
            if (stationBoundary.stationBoundaryName != currentBoundary?.stationBoundaryName) {
                reset()
                return
            }

            logDebug("end of " + stationBoundary.stationBoundaryName + " on km: " + point.kmPos)
            endKm = point.kmPos ?: ""
            endLocation = point.location
            val currBoundaryName: String = stationBoundary.stationBoundaryName ?: ""
            logDebug("Adding to list of boundaries  $currBoundaryName - $startKm - $endKm")
            if(currentStation == null) {
                logDebug("currentStation not found - cancel adding boundaries ")
            } else {
                // Example: with In at P0, points P1 and P2, station row A, point P3 and Out at P4,
                // inLocations is [P1, P2, station] and outLocations is [station, P3, P4], so the
                // station's location ends one length and starts the other.
                val stationLocation = currentStation?.location!!;
                inLocations.add(stationLocation)
                outLocations.add(0, stationLocation)
                val distanceTrackAfter = SharedUtils.totalDistance(inLocations)
                val distanceTrackBefore = SharedUtils.totalDistance(outLocations)
                // direct distances are only logged
                val directDistanceStart = stationLocation.distanceTo(startLocation ?: stationLocation).toInt()
                val directDistanceEnd = stationLocation.distanceTo(endLocation ?: stationLocation).toInt()
                logDebug("addToBoundaries CALC DIRECT- " + currBoundaryName + " calculated distances: " + directDistanceStart + " - " + directDistanceEnd)
                logDebug("addToBoundaries CALC TRACK- " + currBoundaryName + " calculated distances: " + distanceTrackAfter + " - " + distanceTrackBefore + " ")
                logDebug("addToBoundaries CALC DIFF- " + currBoundaryName + " calculated distances: " + Math.abs(distanceTrackAfter - directDistanceStart) + " -  " + Math.abs(distanceTrackBefore - directDistanceEnd) + " ")
                // The in-side length fills distanceBefore and the out-side length fills
                // distanceAfter.
                boundaries.add(
                    StationBoundaryRange(
                        currBoundaryName,
                        distanceTrackAfter, distanceTrackBefore
                    )
                )
            }
            currentBoundary = null
            reset()
        }
    }

    /** The finished ranges, as the row builder hands them to the station rows. */
    val points: ArrayList<StationBoundaryRange> get() = boundaries

    /** A route point that makes no station row: it can open or close a station's boundary. */
    fun addPoint(point: Point) = processPoint(point)

    /** A shown station row: the station an open boundary names is reached there. */
    fun addStation(station: StationItem) = appendData(station)

    /**
     * Also forgets the open boundary and the station, which is why it runs both when a boundary
     * opens and after one closes.
     */
    fun reset() {
        currentStation = null
        currentBoundary = null
        inLocations.clear()
        outLocations.clear()
        startLocation = null
        endLocation = null
        startKm = ""
        endKm = ""
    }

    companion object {
        private const val TAG = "StationBoundaryBuilder"
        fun logDebug(msg: String) {
            Log.d(TAG, msg)
        }
    }
}
