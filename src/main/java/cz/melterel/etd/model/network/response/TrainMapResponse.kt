/*
 * Carries one train's position record: coordinates, arrival value and train number, none of them
 * nullable.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class TrainMapResponse(
    val driver_ic: String,
    val lng: Double,
    val lat: Double,
    val arrived: Long,
    val train_number: String
)
