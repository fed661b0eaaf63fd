/*
 * Carries a driver IC, a longitude/latitude pair and an optional registration key.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class QuiteNotificationRequest(
    val driver_ic: String,
    val lng: Double,
    val lat: Double,
    val registrationKey: String?,
)
