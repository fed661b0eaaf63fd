package spo.attachment

/**
 * One entry of the document filter above the SPO detail list: a document (file) name, or "Vše"
 * for all of them.
 */
data class AttachmentItem(
    val name: String
)
