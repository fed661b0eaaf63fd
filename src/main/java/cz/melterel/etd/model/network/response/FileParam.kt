/*
 * Mutable, nullable record of a file's name, offset and lenght.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class FileParam(
    var fileName: String?,
    var offset: Int?,
    var lenght: String?
)
