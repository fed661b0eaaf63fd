/*
 * Holds a timetable row's arrival, departure and stay times as integers.
 */
package cz.melterel.etd.xmlttp.model.row

data class RowXmlTimeValues(
    val arrivalTimeMillis: Int,
    val departureTimeMillis: Int,
    val stayTimeMillis: Int
)
