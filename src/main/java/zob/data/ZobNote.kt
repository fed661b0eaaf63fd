/*
 * Holds nullable id and note strings plus a non-null additionalNote, all read from Java through
 * getters.
 */
package zob.data

data class ZobNote(
    val id: String?,
    val note: String?,
    val additionalNote: String
)
