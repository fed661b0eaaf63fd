/*
 * Immutable registration payload of driver, user token, device, train, identifier, file and
 * company strings, plus optional watcher flag and key.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

/**
 * useApiMoveV2 defaults to true when a caller omits it.
 */
@Keep
data class RegistrationRequest(
        val driver_ic: String,
        val user_token: String,
        val device_sn: String,
        val train_number: String,
        val pa_ident: String,
        val file_name: String,
        val company: String,
        val onlyWatcher: Boolean?,
        val registrationKey: String?,
        val useApiMoveV2: Boolean = true,
)
