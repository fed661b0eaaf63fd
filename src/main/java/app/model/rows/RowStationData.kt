/*
 * Station data for a row: three fixed values from the constructor plus alert and border ranges, a
 * lock flag and a location list that can change later, with equals, hashCode and toString covering
 * all eight properties.
 */
package app.model.rows

class RowStationData(
    val isD3: Boolean, val sr70: String, val obligationStatus: RowXmlObligationStatus
) {
    var stationAlertRange: Int = 50
    var stationBorderRange: Int = 100
    var isLocked: Boolean = false
    val manuallySelected: Boolean = false
    /**
     * Compared by content, element by element, in both equals and hashCode, so adding a location
     * changes both results.
     */
    val stationLocations: ArrayList<Any?> = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (!(other is RowStationData)) return false
        if (isD3 != other.isD3) return false
        if (sr70 != other.sr70) return false
        if (obligationStatus != other.obligationStatus) return false
        if (stationAlertRange != other.stationAlertRange) return false
        if (stationBorderRange != other.stationBorderRange) return false
        if (isLocked != other.isLocked) return false
        if (manuallySelected != other.manuallySelected) return false
        if (stationLocations != other.stationLocations) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal objects hash alike; because the ranges, lock flag
     * and locations are mutable, the hash changes with them, so an instance must not change while
     * it is a key in a hash set or map.
     */
    override fun hashCode(): Int {
        var result = isD3.hashCode()
        result = result * 31 + sr70.hashCode()
        result = result * 31 + obligationStatus.hashCode()
        result = result * 31 + stationAlertRange.hashCode()
        result = result * 31 + stationBorderRange.hashCode()
        result = result * 31 + isLocked.hashCode()
        result = result * 31 + manuallySelected.hashCode()
        result = result * 31 + stationLocations.hashCode()

        return result
    }

    override fun toString(): String {
        return "RowXmlStationData(isD3=$isD3, sr70=$sr70, obligationStatus=$obligationStatus, stationAlertRange=$stationAlertRange, stationBorderRange=$stationBorderRange, isLocked=$isLocked, manuallySelected=$manuallySelected, stationLocations=$stationLocations)"
    }
}
