package app.model.rows

import cz.melterel.etd.xmlttp.model.row.ColumnArrival
import cz.melterel.etd.xmlttp.model.row.ColumnBrake
import cz.melterel.etd.xmlttp.model.row.ColumnDeparture
import cz.melterel.etd.xmlttp.model.row.ColumnKmPosition
import cz.melterel.etd.xmlttp.model.row.ColumnName
import cz.melterel.etd.xmlttp.model.row.ColumnPrecaution
import cz.melterel.etd.xmlttp.model.row.ColumnStayTime
import cz.melterel.etd.xmlttp.model.row.ColumnTrack
import cz.melterel.etd.xmlttp.model.row.ColumnTrainNumber

/**
 * Equality and hash code are generated from all nine columns, and StationItem's hash code includes
 * this whole object.
 */
data class RowXmlColumns(
    val columnKmPosition: ColumnKmPosition,
    val columnName: ColumnName,
    val columnPrecaution: ColumnPrecaution,
    val columnTrack: ColumnTrack,
    val columnArrival: ColumnArrival,
    val columnStayTime: ColumnStayTime,
    val columnDeparture: ColumnDeparture,
    val columnBrake : ColumnBrake,
    val columnTrainNumber: ColumnTrainNumber
)
