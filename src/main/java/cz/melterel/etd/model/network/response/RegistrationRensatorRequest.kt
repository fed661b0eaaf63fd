/*
 * Pairs a driver IC with a registration key, both non-null here.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class RegistrationRensatorRequest(
        val driver_ic: String,
        val registrationKey: String,
)
