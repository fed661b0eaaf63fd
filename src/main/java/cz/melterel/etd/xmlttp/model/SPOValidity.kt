/*
 * Holds a record number, a from/to validity range and optional daily time windows parsed from XML.
 * toString and formatValidity render each daily window the same way, as "from - to".
 */
package cz.melterel.etd.xmlttp.model

class SPOValidity {
    var recordNumber: String? = null
    var validFrom: String? = null
    var validTo: String? = null
    var dailyValidityList: MutableList<DailyValidity>? = null

    var currentTime: Long = 0

    override fun toString(): String {
        // With no daily windows the list part prints null. Otherwise windows are comma-separated,
        // e.g. "08:00 - 12:00, 13:00 - 16:00".
        return "Valid from: $validFrom to $validTo daily: ${dailyValidityList?.joinToString { it.validTimeFrom + " - " + it.validTimeTo }}"
    }

    companion object {
        /** A daily window as "from - to" (FieldFormatter kind 2). */
        fun formatValidity(daily: DailyValidity): String = daily.validTimeFrom + " - " + daily.validTimeTo
    }
}
