/*
 * Carries a driver's position together with a flag that turns notifications on or off.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class UpdateNotificationRequest(
    val driver_ic: String,
    val lng: Double,
    val lat: Double,
    val notificationEnabled: Boolean
)
