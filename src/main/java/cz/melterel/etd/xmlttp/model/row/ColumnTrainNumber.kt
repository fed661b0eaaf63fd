/*
 * Train-number column of a row, holding only the train number text.
 */
package cz.melterel.etd.xmlttp.model.row

data class ColumnTrainNumber(
    val trainNumberText: String
)
