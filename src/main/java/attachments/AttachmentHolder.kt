package attachments

import cz.melterel.etd.spo.domain.SPOMetaData
import cz.melterel.etd.spo.model.SPOCheckedResponseItem

/**
 * One SPO document of a track: the attachment (its id and file name), the track's metadata and
 * the records of it already checked (acquainted or not), null when none were sent.
 */
class AttachmentHolder(
    @JvmField val attachment: Attachment,
    val metadata: SPOMetaData,
    val checkedItems: List<SPOCheckedResponseItem>?,
) {
    /** The id that a click on the document hands on, and its name. */
    class Attachment(@JvmField val id: String, @JvmField val name: String)
}
