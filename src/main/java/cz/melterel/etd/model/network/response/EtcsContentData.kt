package cz.melterel.etd.model.network.response

import androidx.annotation.Keep

@Keep
data class EtcsContentData(
    val idEtcsFile: Int,
    val idEtcsHeader: Int,
    val created: String,
    val content: String?,
    val fileName: String,
    val validFrom: String
)
