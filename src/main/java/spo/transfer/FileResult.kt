/*
 * Pairs each requested metadata entry with its downloaded content and items, or with the failure.
 */
package spo.transfer

import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.SPOItems

data class FileResult(
    val metaData: SPOMetaData,
    val pdfContent: String? = null,
    val error: Exception? = null,
    val items: List<SPOItems>? = null
)
