/*
 * Groups nullable iID, iUIS and sName strings; @Keep preserves these names.
 */
package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep

@Keep
@Suppress("PropertyName")
data class OJZBIn(
    val iID: String?,
    val iUIS: String?,
    val sName: String?,
)
