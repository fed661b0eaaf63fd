/*
 * Its three string fields may be null; isD3 is required, and allowNotification defaults to true
 * unless set.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class RegistrationTrainDriverRequest(
        val trainTransportID: String?,
        val firebaseToken: String?,
        val driverIc: String?,
        val isD3: Boolean,
        val allowNotification: Boolean = true
)
