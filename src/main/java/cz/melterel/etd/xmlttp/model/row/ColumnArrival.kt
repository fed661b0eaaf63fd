/*
 * Arrival column of a row: two texts and an optional front pictogram.
 */
package cz.melterel.etd.xmlttp.model.row

import cz.melterel.etd.xmlttp.model.Pictogram

data class ColumnArrival(
    val arrivText: String,
    val secondText: String,
    val isImgFront: Pictogram?,
)
