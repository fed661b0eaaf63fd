/*
 * Carries only a nullable file name; @Keep shields it from shrinking.
 */
package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep

@Keep
@Suppress("PropertyName")
data class FileDict(
    val fileName: String?,
)
