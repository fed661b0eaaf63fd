/*
 * Holds six nullable file values, so readers must handle any of them being null.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class FileSVG(
    val name: String?,
    val url: String?,
    val validFrom: Long?,
    val validTo: Long?,
    val version: Int?,
    val size: Int?
)
