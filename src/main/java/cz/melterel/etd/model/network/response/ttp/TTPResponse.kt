/*
 * Holds a decoded reply: status code, message lines and a Payload.
 */
package cz.melterel.etd.model.network.response.ttp

import androidx.annotation.Keep

@Keep
data class TTPResponse(
    val code: Int,
    val message: List<String>,
    val payload: Payload,
)
