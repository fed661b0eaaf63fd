/*
 * Immutable header values: three strings with data-class equality and copy.
 */
package app.vv.ui

data class VVHeaderData(
    val dateTime: String,
    val inStation: String,
    val validToStation: String
)
