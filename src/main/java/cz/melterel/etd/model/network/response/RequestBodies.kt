package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

/*
 * Request bodies of the acquaintance, notification and state calls.
 */

@Keep
data class ZobRensatorBodyRequest(val driver_ic: String, val rensatorTime: Long)

@Keep
data class VVRensatorBodyRequest(val driver_ic: String, val rensatorTime: Long)

/** dateTimeOfReceive is formatted as yyyy-MM-dd'T'HH:mm'Z'. */
@Keep
data class NotificationReceivedRequest(val idNotification: Int, val dateTimeOfReceive: String)

@Keep
data class UpdateStateRequest(val driver_ic: String, val state: Boolean)
