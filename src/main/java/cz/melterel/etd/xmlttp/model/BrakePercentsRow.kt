/*
 * Holds the BrakePercentRow entries; the list is null, not empty, until something sets it.
 */
package cz.melterel.etd.xmlttp.model

class BrakePercentsRow {
    var brakePercentRowList: MutableList<BrakePercentRow>? = null
}
