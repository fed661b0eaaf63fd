/*
 * The code and message list may be null; needAcquaintance is always present.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class ZobRensatorResponse(
    val code: Int?,
    val message: List<String>?,
    val needAcquaintance: Boolean
)
