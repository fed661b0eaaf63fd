package spo.attachment

import spo.model.SpoRecord

/**
 * The SPO records of one document (file or track), shown together under its name.
 */
data class AttachmentGroup(
    val fileName: String,
    val name: String,
    val records: List<SpoRecord>
)
