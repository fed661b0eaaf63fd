/*
 * Groups three optional TextValue entries, whenText, whereText and whomText, used for uzbData and
 * jzbData.
 */
package zob.data

data class ZobZBData(
    val whenText: TextValue?,
    val whereText: TextValue?,
    val whomText: TextValue?
)
