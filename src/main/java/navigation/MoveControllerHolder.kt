package navigation

import app.model.rows.RailItem
import app.move.ManualMoveController
import app.move.MoveControl
import app.move.MoveTimeController
import app.ride.RideData

/**
 * The move controllers of the timetable list: the TIME one ([controller]), the MANUAL one and the
 * GPS one in force; the list hands each its input.
 */
class MoveControllerHolder(
    val controller: MoveTimeController?,
    private val manualController: ManualMoveController,
    private val gpsController: MoveControl?
) {
    /** A row the driver tapped in MANUAL mode. */
    fun selectRow(row: RailItem) {
        manualController.selectRow(row)
    }

    /** A step of the ride for the GPS controller. */
    fun onRideData(rideData: RideData) {
        gpsController?.onRideData(rideData)
    }
}
