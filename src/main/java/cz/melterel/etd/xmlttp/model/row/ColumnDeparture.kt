/*
 * Departure column of a row: two texts, an optional front pictogram, the full departure time and a
 * mutable highlight flag that starts off.
 */
package cz.melterel.etd.xmlttp.model.row

import cz.melterel.etd.xmlttp.model.Pictogram

data class ColumnDeparture(
    val departureText: String,
    val secondText: String,
    val isImgFront: Pictogram?,
    val fullDepartureTime: String,

    var isHighlight: Boolean = false
)
