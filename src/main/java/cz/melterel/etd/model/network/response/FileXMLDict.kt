/*
 * Holds five nullable file values, and equality and copy cover all five.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class FileXMLDict(
    val name: String?,
    val url: String?,
    val dateIssue: Long?,
    val version: Int?,
    val size: Int?
)
