/*
 * Holds a train brake record with its items; the train number comes from the first item.
 */
package cz.melterel.etd.main.fragments.adminfragment.entity

data class TrainBrake(
    val created: String?,
    val idTrainBrake: Int?,
    val trainBrakeItems: List<TrainBrakeItem>,
    val trainTransportID: String?,
    val updated: String?,
    val valid: Boolean?
){
    fun getTrainNumber(): String {
        // With no items, the result is an empty string.
        return if (this.trainBrakeItems.isNotEmpty())
            this.trainBrakeItems.firstOrNull()?.trainNumber ?: ""
        else ""
    }

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * false.
     */
    var isExpandable: Boolean = false
}
