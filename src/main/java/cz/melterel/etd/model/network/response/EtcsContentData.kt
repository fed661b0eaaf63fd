package cz.melterel.etd.model.network.response

import androidx.annotation.Keep
import cz.melterel.etd.model.database.tables.EtcsContentEntity

@Keep
data class EtcsContentData(
    val idEtcsFile: Int,
    val idEtcsHeader: Int,
    val created: String,
    val content: String?,
    val fileName: String,
    val validFrom: String
)

/**
 * The database row of this ETCS document, under the track it belongs to.
 */
fun EtcsContentData.toETCSContentEntity(etcsTrackName: String): EtcsContentEntity =
    EtcsContentEntity(idEtcsFile, etcsTrackName, fileName, validFrom, created)
