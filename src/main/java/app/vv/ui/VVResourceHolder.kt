package app.vv.ui

import android.content.Context
import app.model.rows.StationItem
import cz.melterel.etd.model.logger.Logger
import java.util.concurrent.TimeUnit

/**
 * Holder with three untyped slots whose meaning depends on the constructor used:
 * station tracking (the GPS move controllers' approach tracker) and map toggling (in
 * VVResourceHolderPending.kt until PDFActivity comes in; the library parts merged in by the
 * shrinker are in VVResourceHolderLibrary.kt).
 */
class VVResourceHolder() {
    var widget: Any? = null
    var data: Any? = null
    var extra: Any? = null

    constructor(widget: Any?, data: Any?, extra: Any?) : this() {
        this.widget = widget
        this.data = data
        this.extra = extra
    }

    fun updateTrainPosition(nearestStation: StationItem, distanceMeters: Int) {
        val stationId = nearestStation.key
        // Logs only when the nearest station differs from the one last recorded; the id is stored
        // on every call.
        if (widget as String? != stationId) {
            Logger.i("MoveGPSController", "Train is in range of station: " + nearestStation.columns.columnName.nameText + " distance is: " + distanceMeters + "m")
        }
        widget = stationId
    }
}
