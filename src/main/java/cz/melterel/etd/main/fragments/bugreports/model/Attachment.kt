/*
 * Holds one base64-encoded file with its name and MIME type.
 */
package cz.melterel.etd.main.fragments.bugreports.model

import androidx.annotation.Keep

@Keep
data class Attachment (
    val base64Content: String,
    val name: String,
    val contentType: String
)
