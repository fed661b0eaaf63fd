/*
 * Same three nullable iID, iUIS, sName strings as OJZBIn, separate type.
 */
package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep

@Keep
@Suppress("PropertyName")
data class OUZBIn(
    val iID: String?,
    val iUIS: String?,
    val sName: String?,
)
