package spo.attachment

import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.SPOItems

/**
 * One downloaded SPO PDF: which document it is, its content (base64 PDF) and its instructions.
 */
data class AttachmentHolder(
    val metaData: SPOMetaData,
    val pdfContent: String,
    val items: List<SPOItems>?
)
