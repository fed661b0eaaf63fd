/*
 * Identifies a server message by type, type version, id and date-time.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class MessageReference(
    val messageType: String?,
    val messageTypeVersion: String?,
    val messageIdentifier: String?,
    val messageDateTime: String?
)
