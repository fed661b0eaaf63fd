package cz.melterel.etd.model.network2.requests

import androidx.annotation.Keep

/** Asks whether the server's file has this name and size; code 200 means the same version. */
@Keep
data class CheckVersionRequest(val fileName: String, val size: Long)

@Keep
data class CheckVersionResponse(val code: Int)
