/*
 * Holds one file's descriptive values, each nullable so any may be absent, and data-class equality
 * compares all fifteen.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class FileSJR(
    val name: String?,
    val url: String?,
    val language: String?,
    val validFrom: Long?,
    val validTo: Long?,
    val size: Int?,
    val doubleColor: Boolean?,
    val convertColor: Boolean?,
    val startPosition: Int?,
    val stopPosition: Int?,
    val recommendedZoom: Int?,
    val oddPageBorderLeft: String?,
    val oddPageBorderRight: String?,
    val evenPageBorderLeft: String?,
    val evenPageBorderRight: String?
)
