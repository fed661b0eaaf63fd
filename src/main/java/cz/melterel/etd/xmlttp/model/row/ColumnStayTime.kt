/*
 * Stay-time column of a row: an optional pictogram and the stay time split into a main part and
 * seconds.
 */
package cz.melterel.etd.xmlttp.model.row

import cz.melterel.etd.xmlttp.model.Pictogram

data class ColumnStayTime(
    val img: Pictogram?,
    val stayTime: String,
    val stayTimeSec: String,
) {
    /**
     * Starts true only when no pictogram is given and can be changed later.
     */
    var isTextVisible: Boolean = img == null

    /**
     * For example, "2" and "30" give "2:30", while empty seconds return just "2".
     */
    fun getStayTimeString(): String {
        return if (stayTimeSec.isNotEmpty()) stayTime + ":" + stayTimeSec else stayTime
    }
}
