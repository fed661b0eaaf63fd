/*
 * Builds StationItem and RailCrossItem rows with fixed column values for the ride tests. Positions
 * come in as Location objects and times as milliseconds since midnight. The same Location is used
 * both for each row's Speedometer and for the row's own position, and the index argument is passed
 * in two places of each row.
 */
package app.move

import android.location.Location
import app.model.rows.RailCrossItem
import app.model.rows.RowStationData
import app.model.rows.RowTimes
import app.model.rows.RowXmlColumns
import app.model.rows.RowXmlObligationStatus
import app.model.rows.RowXmlVisualData
import app.model.rows.Speedometer
import app.model.rows.StationItem
import cz.melterel.etd.xmlttp.model.Point
import cz.melterel.etd.xmlttp.model.RailCross
import cz.melterel.etd.xmlttp.model.row.ColumnArrival
import cz.melterel.etd.xmlttp.model.row.ColumnBrake
import cz.melterel.etd.xmlttp.model.row.ColumnDeparture
import cz.melterel.etd.xmlttp.model.row.ColumnKmPosition
import cz.melterel.etd.xmlttp.model.row.ColumnName
import cz.melterel.etd.xmlttp.model.row.ColumnPrecaution
import cz.melterel.etd.xmlttp.model.row.ColumnStayTime
import cz.melterel.etd.xmlttp.model.row.ColumnTrack
import cz.melterel.etd.xmlttp.model.row.ColumnTrainNumber

/** Timetable rows as the row builder makes them, for the ride tests. */
fun location(lat: Double, lon: Double) = Location("test").apply { latitude = lat; longitude = lon }

/**
 * Milliseconds since midnight as "HH:MM", with the hour wrapped at 24; e.g. 36_300_000 gives 600
 * hours? no: 36_300_000 / 3_600_000 = 10 and 36_300_000 / 60_000 % 60 = 5, so "10:05".
 */
private fun hhmm(ms: Int) = String.format("%02d:%02d", ms / 3_600_000 % 24, ms / 60_000 % 60)

/**
 * An arrival of 0 or less means the train only departs: the arrival column is empty and the stay
 * is −1, though RowTimes still gets "00:00" for it. report sets the row's obligation flag, and the
 * station code is "5430" followed by the index.
 */
fun station(index: Int, name: String, km: String, at: Location, arrival: Int, departure: Int, report: Boolean = false): StationItem {
    val columns = RowXmlColumns(
        ColumnKmPosition(km), ColumnName(name, null, null, false), ColumnPrecaution(ArrayList()),
        ColumnTrack("1", null), ColumnArrival(if (arrival > 0) hhmm(arrival) else "", "", null),
        ColumnStayTime(null, "", ""), ColumnDeparture(hhmm(departure), "", null, hhmm(departure)),
        ColumnBrake("80", "", "", null), ColumnTrainNumber("")
    )
    // E.g. arrival 36_300_000 and departure 36_360_000 give a stay of 60_000 ms.
    val stay = if (arrival > 0) departure - arrival else -1
    return StationItem(
        index, km, null, Speedometer(null, at, "", null, null, null, null, null), "", "ST$index", columns, at,
        RowTimes(arrival, departure, stay, hhmm(arrival), hhmm(departure), ""),
        RowStationData(false, "5430$index", RowXmlObligationStatus(report)), RowXmlVisualData(),
        null, null, null, index, "80", null, null
    )
}

fun crossing(index: Int, name: String, km: String, at: Location): RailCrossItem {
    // The crossing's name lives on a RailCross hung on a Point, which the row carries next to its
    // own name field.
    val point = Point().apply { railCross = RailCross().apply { this.name = name } }
    return RailCrossItem(
        index, name, km, "", null, Speedometer(null, at, "", null, null, null, null, null), false,
        RowXmlVisualData(), null, at, index, emptyList(), point, "", false, null, null, null
    )
}
