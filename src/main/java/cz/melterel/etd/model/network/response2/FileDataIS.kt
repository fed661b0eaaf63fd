/*
 * Holds a nullable file name with its nullable content, both optional.
 */
package cz.melterel.etd.model.network.response2

import androidx.annotation.Keep

@Keep
@Suppress("PropertyName")
data class FileDataIS(
    val fileName: String?,
    val fileContent: String?,
)
