/*
 * Holds eight nullable file values, with revison and version kept as separate fields, and any may
 * be null.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class FileXML(
    val name: String?,
    val url: String?,
    val language: String?,
    val validFrom: Long?,
    val validTo: Long?,
    val revison: Int?,
    val version: Int?,
    val size: Int?
)
