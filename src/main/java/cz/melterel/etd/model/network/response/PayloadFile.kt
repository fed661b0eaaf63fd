/*
 * Data class grouping header, related reference, file, result, description, version and an integer
 * value; only fileVersion is non-nullable, so every instance needs one, though toString leaves it
 * out.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class PayloadFile (
    val messageHeader: MessageHeader?,
    val relatedReference: RelatedReference?,
    val file: File?,
    val result: Result?,
    val description: String?,
    val fileVersion: Long,
    val value:Int?
) {
    // The file content is left out of the string form
    override fun toString() = "PayloadFile(messageHeader=$messageHeader, relatedReference=$relatedReference, file= not logged, result=$result, description=$description, value=$value)"

}
