/*
 * Holds one file sent for an HV request: status, messages, the history id, the content as
 * non-nullable text, and a payload naming the file, its version and the IS result.
 */
package cz.melterel.etd.model.network.response

import androidx.annotation.Keep
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.response2.ResultIS

/**
 * One requested file; fileContent is its Base64 text.
 */
@Keep
data class FileResponse(
    val code: Int?,
    val message: List<String>?,
    val id_history: Long?,
    val fileContent: String,
    val payload: FileResponsePayload?
) {
    fun logResponse() {
        Logger.i("FileResponse", "received with code: $code")
    }
}

@Keep
data class FileResponsePayload(
    val fileName: String?,
    val fileVersion: String?,
    val result: ResultIS?
)
