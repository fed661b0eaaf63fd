/*
 * Request data with required driver_ic and file_name; fileVersion defaults to null.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class OpenRensatorRequest(
    val driver_ic: String,
    val file_name: String,
    val isFileEnriched: Boolean?,
    val fileVersion: Long? = null
)
