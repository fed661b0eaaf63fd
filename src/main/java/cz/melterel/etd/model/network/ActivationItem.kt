/*
 * Models one train activation between two stations and can join it with a following activation
 * into one item.
 */
package cz.melterel.etd.model.network

import androidx.annotation.Keep

@Keep
data class ActivationItem(
    val pathID: String?,
    val trainNumber: String?,
    var validForDay: String?,
    val fromStation: StationActivationData,
    val toStation: StationActivationData,
    val trainType: String,
    var order: Int?,
    var isPathReplacementByBus: Boolean
) {
    val from: String
        get() = fromStation.locationName
    val destination: String
        get() = toStation.locationName

    val track: String
        get() = "z: ${fromStation.locationName} do: ${toStation.locationName}"

    /**
     * Keeps this item's path, number, day and start station but takes the other's end station,
     * order and bus flag; types "Os" and "R" become "Os/R".
     */
    fun merge(activationItem: ActivationItem): ActivationItem {
        return ActivationItem(
            pathID,
            trainNumber,
            validForDay,
            fromStation,
            activationItem.toStation,
            "$trainType/${activationItem.trainType}",
            activationItem.order,
            activationItem.isPathReplacementByBus
        )
    }
}
