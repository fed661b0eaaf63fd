package cz.melterel.etd.model.network.response

import androidx.annotation.Keep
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
)

@Keep
data class FileResponsePayload(
    val fileName: String?,
    val fileVersion: String?,
    val result: ResultIS?
)
