/*
 * Carries a driver's position, speed and tudu data; of these fields, only registrationKey may be
 * null.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class TrainMoveRequest(
    val driver_ic: String,
    val lng: Double,
    val lat: Double,
    val registrationKey: String?,
    val isStationTudu: Boolean,
    val tudu: String,
    val speed: Long
)
