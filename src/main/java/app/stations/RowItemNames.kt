package app.stations

import app.model.rows.AdditionalStationType
import app.model.rows.PositionInList
import app.model.rows.RailItem
import app.model.rows.RowXmlColumns
import app.model.rows.RowXmlVisualData
import app.model.rows.StationItem
import cz.melterel.etd.xmlttp.model.row.ColumnBrake

// The row model under the names the list adapter and the row binding adapters read it by.

/** The row's speed and brake cell. */
val RailItem.brake: ColumnBrake?
    get() = column

/** The row's look on the list: highlighted, selected by hand (larger brake text), hovered, blinking departure. */
val RailItem.displaySettings: RowXmlVisualData
    get() = signalState

val RailItem.visualData: RowXmlVisualData
    get() = signalState

/** The station's speed and brake column. */
val RowXmlColumns.brakeInfo: ColumnBrake
    get() = columnBrake

/** What the train does at the station: arrives, passes, departs. */
val StationItem.activity: AdditionalStationType
    get() = _flags

val AdditionalStationType.hasArrival: Boolean
    get() = isArrival

val AdditionalStationType.hasDeparture: Boolean
    get() = isDeparture

val AdditionalStationType.hasPassage: Boolean
    get() = isPassage

/** The row's place in the list, both ways (the zebra stripes follow it). */
val RailItem.position: PositionInList
    get() = stateInfo!!
