/*
 * Route-point row that builds a one-line info text once, at construction, from the point's
 * crossing, electric signal and speed signal data, and forwards its other arguments to RailItem
 * with an empty symbol list. getTitle and description both return that text unless a subclass
 * overrides them, and name returns the constructor name kept in pointName.
 */
package app.model.rows

import android.location.Location
import app.nightmode.ui.HeaderDataTemp
import cz.melterel.etd.xmlttp.model.Point
import cz.melterel.etd.xmlttp.model.row.ColumnBrake

open class PointItem(
    index: Int,
    name: String,
    kmPosition: String,
    stationType: HeaderDataTemp?,
    speedometer: Speedometer,
    isStationItem: Boolean,
    qualifier: String,
    signalState: RowXmlVisualData,
    stateInfo: PositionInList?,
    location: Location,
    sortKey: Int,
    val point: Point,
    speed: String,
    column: ColumnBrake?,
    trackNumber: TracksInfo?
) : RailItem(
    index = index,
    kmPosition = kmPosition,
    stationType = stationType,
    speedometer = speedometer,
    isStationItem = isStationItem,
    signalState = signalState,
    stateInfo = stateInfo,
    location = location,
    symbols = ArrayList(),
    sortKey = sortKey,
    column = column,
    speed = speed,
    qualifier = qualifier,
    trackNumber = trackNumber
) {

    val infoText: String

    init {
        val builder = java.lang.StringBuilder()
        // The detailed text is built only when railSignalList is null; otherwise the text is just
        // the electric-signal label.
        if (point.railSignalList == null) {
            val railCross = point.railCross
            if (railCross != null) {
                val crossName = railCross.name
                if (crossName != null) {
                    builder.append("Přejezd: ").append(crossName)
                }
            }
            val elRailSignal = point.elRailSignal
            if (elRailSignal != null) {
                builder.append("El návěstidlo: ")
                val records = elRailSignal.records
                // Records are appended with no separator, so codes A and B with signs 1 and 2 give
                // "A-1B-2"; a null record list leaves only the label.
                records?.forEach {
                    builder.append(it.signalCode).append("-").append(it.signalSign)
                }
            }
            val speedSignal = point.speedSignal
            if (speedSignal != null) {
                // Each non-null field adds "label: value " in the fixed order 3, D, H, NS, R, H18,
                // so signal3 "60" and signalR "40" give "Rychlostník - 3: 60 R: 40 ".
                builder.append("Rychlostník - ")
                var itemText = speedSignal.signal3
                if (itemText != null) {
                    builder.append("3: $itemText ")
                }
                itemText = speedSignal.signalD
                if (itemText != null) {
                    builder.append("D: $itemText ")
                }
                itemText = speedSignal.signalH
                if (itemText != null) {
                    builder.append("H: $itemText ")
                }
                itemText = speedSignal.signalNS
                if (itemText != null) {
                    builder.append("NS: $itemText ")
                }
                itemText = speedSignal.signalR
                if (itemText != null) {
                    builder.append("R: $itemText ")
                }
                itemText = speedSignal.signalH18
                if (itemText != null) {
                    builder.append("H18: $itemText ")
                }
            }
        } else {
            builder.append("El návěstidlo: ")
        }
        infoText = builder.toString()
    }

    override fun getTitle(): String {
        return description
    }

    val pointName: String = name

    open val name: String
        get() = pointName

    open val description: String
        get() = infoText

    /**
     * Unlike infoText, this joins only the crossing name without its label and, if an electric
     * signal exists, the bare label, so a crossing "X" with a signal gives "XEl návěstidlo: ".
     */
    fun getSummary(): String {
        val sb = StringBuilder()
        point.railSignalList
        val railCross = point.railCross

        railCross?.name?.let {
            sb.append(it)
        }
        if (point.elRailSignal != null) {
            sb.append("El návěstidlo: ")
        }
        point.speedSignal
        return sb.toString()
    }
}
