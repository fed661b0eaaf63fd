/*
 * Chooses the station row to highlight from each ride data update and keeps a list of stations the
 * train has already passed. onRideData makes the choice on the default dispatcher and then applies
 * HighlightRowUpdate on the main dispatcher, always with some row. checkApproachingRow records any
 * station MiscHelpers reports as being passed. Once at least one is recorded, the choice follows
 * the latest passed station. Until then, it falls back to the row closest in straight-line
 * distance.
 */
package app.move

import android.location.Location
import app.core2.MiscHelpers
import app.model.rows.StationItem
import app.ride.RideData
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListMoveController(
    private val rows: List<StationItem>,
    override val viewModel: XmlFragmentViewModel,
    contextScope: CoroutineScope
) : RideDataListener, MoveControl {

    private val scope: CoroutineScope = contextScope

    private val passedStations: MutableList<StationItem> = mutableListOf()

    private val stationFinder = MiscHelpers()

    init {
        Logger.i("MoveController", "Will move with ${this::class.java.simpleName}")
    }

    override fun onRideData(rideData: RideData) {
        scope.launch(Dispatchers.Default) {
            Logger.i("MoveGPSController", "ride data obtained: $rideData")
            val rowToHighlight = checkApproachingRow(rideData)
            Logger.i("MoveGPSController", "rowToHighlight: $rowToHighlight")
            withContext(Dispatchers.Main) {
                HighlightRowUpdate(this@ListMoveController, rowToHighlight)()
            }
        }
    }

    /**
     * Each update runs in its own coroutine, so locking on this instance keeps one update at a
     * time reading and growing passedStations.
     */
    @Synchronized
    private fun checkApproachingRow(rideData: RideData): StationItem {
        val passingStation = stationFinder.findNearestStation(rideData, rows)
        if (passingStation != null) {
            Logger.i("MoveGPSController", "train is passing station: $passingStation")
            // Duplicates are skipped, so a station keeps the place it got when first passed: after
            // passing A, then B, then A again, last() is still B.
            if (!passedStations.contains(passingStation)) {
                passedStations.add(passingStation)
            }
        }

        val location = rideData.location

        if (passedStations.isNotEmpty()) {
            val lastPassed = passedStations.last()
            // the row following the last passed station, or that station itself if there is none
            val index = rows.indexOf(rows.firstOrNull { it.key == lastPassed.key }) + 1
            // If the last passed station is the final row, index equals rows.size. A key with no
            // match gives indexOf -1, so index is 0. The first case throws and falls back to
            // lastPassed.
            val nextRow = (try { rows[index] } catch (e: Exception) { null }) ?: lastPassed
            // move on once the train is far enough from the last passed station
            return if (lastPassed.distanceTo(location) >= lastPassed.alertDistances.stationBorderRange) nextRow else lastPassed
        }

        // Reached only before any station has been passed; the loop keeps the row with the
        // smallest distance from the current location.
        var minDistance = Float.MAX_VALUE
        var closestStation: StationItem? = null
        for (row in rows) {
            // An empty-provider Location is built only to hold the row's coordinates, so that
            // Location.distanceTo can measure to it.
            val rowLocation = Location("")
            rowLocation.latitude = row.location.latitude
            rowLocation.longitude = row.location.longitude
            val distance = location.distanceTo(rowLocation)
            if (distance < minDistance) {
                minDistance = distance
                closestStation = row
            }
        }
        // An empty rows list leaves closestStation null and ends the update with an exception
        // here.
        val closest = closestStation ?: throw Exception()

        if (!closest.isMovingAway(location, rideData.previousLocation)) {
            return closest
        }

        Logger.i("MoveGPSController", "Is distancing from closestStation:${closest.columns.columnName.nameText}")
        // moving away from the closest station, so highlight the row after it
        val index = rows.indexOf(rows.firstOrNull { it.key == closest.key }) + 1
        return (try { rows[index] } catch (e: Exception) { null }) ?: closest
    }

}
