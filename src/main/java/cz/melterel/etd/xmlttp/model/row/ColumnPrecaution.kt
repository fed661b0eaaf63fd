package cz.melterel.etd.xmlttp.model.row

import cz.melterel.etd.xmlttp.model.Pictogram

/** Precaution column: the pictograms of the entry's "Col2" symbol notes, in note order. */
data class ColumnPrecaution(
    val list: ArrayList<Pictogram>
)
