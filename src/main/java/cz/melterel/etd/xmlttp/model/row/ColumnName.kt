/*
 * Name column of a row: the name, optional pictograms before and after it, a mutable bold flag,
 * extra data and a squiggle marker.
 */
package cz.melterel.etd.xmlttp.model.row

import cz.melterel.etd.xmlttp.model.Pictogram

data class ColumnName(
    val nameText: String,
    var isImgFront: Pictogram?,
    val isImgBehind: Pictogram?,
    var isBold: Boolean,
    var additionalData: String = ""
) {
    /**
     * Starts as NONE and is declared in the body, so equals, hashCode and copy ignore it.
     */
    var squiggleType = SquiggleType.NONE

    enum class SquiggleType {
        NONE,
        UP,
        DOWN
    }
}
