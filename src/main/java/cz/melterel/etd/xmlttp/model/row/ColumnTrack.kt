package cz.melterel.etd.xmlttp.model.row

import cz.melterel.etd.xmlttp.model.Pictogram

/** Track column: the station track and the "Col2a" pictogram. */
data class ColumnTrack(
    val trackText: String,
    val isImgFront: Pictogram?
)
