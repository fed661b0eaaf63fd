/*
 * Groups the nine column objects of one timetable row; as a data class its equality, hash and copy
 * cover all nine, and @JvmField lets Java read them as plain fields. The details property is
 * declared in the body, so it plays no part in that equality.
 */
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

data class RowXmlColumns(
    @JvmField
    val columnKmPosition: ColumnKmPosition,
    @JvmField
    val columnName: ColumnName,
    @JvmField
    val columnPrecaution: ColumnPrecaution,
    @JvmField
    val columnTrack: ColumnTrack,
    @JvmField
    val columnArrival: ColumnArrival,
    @JvmField
    val columnStayTime: ColumnStayTime,
    @JvmField
    val columnDeparture: ColumnDeparture,
    @JvmField
    val columnBrake : ColumnBrake,
    @JvmField
    val columnTrainNumber: ColumnTrainNumber
) {
    /** The station's details: its name column, with the backend's info text. */
    val details: ColumnName
        get() = columnName
}
