package app.core2

import app.model.rows.StationItem
import cz.melterel.etd.model.logger.Logger
import ride.RideData

/**
 * The app part of a class that the shrinker merged with library code (now in MiscHelpersLibrary.kt,
 * out of the build): the GPS move controller's passing-station check.
 */
class MiscHelpers {

    /**
     * Rows are checked in order and the first one that qualifies wins. A station qualifies
     * when it is closer than 100 and either moving away or the speed is below 10.
     */
    fun findNearestStation(rideData: RideData, rows: List<StationItem>): StationItem? {
        for (station in rows) {
            val distance = station.distanceTo(rideData.location)
            if (distance < 100) {
                val isDistancing =
                    station.isMovingAway(rideData.location, rideData.previousLocation)
                Logger.i(
                    "GetPassingStationUseCase",
                    "Station: ${station.columns.columnName.nameText} is in distance > 100m -  $distance and is distancing: $isDistancing"
                )
                if (isDistancing || rideData.speed < 10) {
                    return station
                }
            }
        }
        return null
    }
}
