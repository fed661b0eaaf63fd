/*
 * Immutable pair of train transport ID and driver IC, both required strings.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class RegistrationDeleteTrainDriverRequest(
        val trainTransportID: String,
        val driverIc: String
)
