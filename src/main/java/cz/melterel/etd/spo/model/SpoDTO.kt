package cz.melterel.etd.spo.model

import cz.melterel.etd.spo.model.database.entity.SPOAcquaintedEntity

/**
 * Body of GET /core/api/v1/spo/content/pdf and /xml: the document (base64 PDF or XML text) and its
 * instructions.
 */
data class SpoDTO(
    val content: String?,
    val items: List<SPOItems>?
)

/** One instruction of a document; isStarred once the driver has confirmed reading it. */
data class SPOItems(
    val name: String,
    val isStarred: Boolean = false
)

/** Body of POST /core/api/v1/spo/acquaintance(/train): the confirmed records, with the train. */
data class SPOSendRequest(
    val items: List<SPOSendData>,
    val trainName: String? = null
)

/** One confirmed record: its uuid and when it was read (epoch millis). */
data class SPOSendData(
    val uuid: String,
    val timestamp: Long
)

/** Body of POST /core/api/v1/spo/acquaintance/check: the record ids to look up. */
data class SPOCheckedRequest(
    val items: List<String>
)

/** Answer of the check: for each record, whether the driver has confirmed it. */
data class SPOCheckedResponse(
    val items: List<SPOCheckedResponseItem>
)

data class SPOCheckedResponseItem(
    val name: String,
    val acquainted: Boolean
) {
    fun toEntity() = SPOAcquaintedEntity(name = name)
}
