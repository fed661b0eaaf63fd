/*
 * Holds one timetable row parsed for display: the cell content for each column, notes, arrival and
 * departure times, GPS position and station identifiers, plus mutable flags that control how the
 * row is drawn.
 */
package cz.melterel.etd.xmlttp.model.row

import cz.melterel.etd.xmlttp.model.RowColor

/**
 * As a data class, equals, hashCode and copy use every constructor property, including the var
 * display flags, so changing a flag alters equality and hash. Callers may omit the defaulted
 * properties: isD3 starts true, the other flags start false.
 */
data class RowXml(
    val idRow: Int,
    val timeTableId: String,
    val columnKmPosition: ColumnKmPosition,
    val columnName: ColumnName,
    val columnPrecaution: ColumnPrecaution,
    val columnTrack: ColumnTrack,
    val columnArrival: ColumnArrival,
    val columnStayTime: ColumnStayTime,
    val columnDeparture: ColumnDeparture,
    val columnBrake: ColumnBrake,
    val columnTrainNumber: ColumnTrainNumber,
    val note: List<NoteData>,
    val departureTime: String,
    val arrivalTime: String,
    val gpsLatitude: Double,
    val gpsLongitude: Double,
    val SR70: String,
    val stationId: String,
    var rowAppearance: RowColor,
    var displayBorder: Boolean,
    var brakePercentRowId: String = "",
    val timeValues: RowXmlTimeValues,
    var highlight: Boolean = false,
    var locked: Boolean = false,
    var isRed: Boolean = false,
    var isPurple: Boolean = false,
    var isGreen: Boolean = false,
    var isD3: Boolean = true,
    var stationAlertRange: Int = 50,
    var stationBorderRange: Int = 100,
    var isBorderOnTop: Boolean = false,
)
