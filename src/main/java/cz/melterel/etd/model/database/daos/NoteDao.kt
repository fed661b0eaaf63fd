/*
 * Suspend access to notes: insert or update several at once, fetch one by its Long id, or wipe
 * them all.
 */
package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.database.tables.NoteEntity

interface NoteDao {
    suspend fun deleteAll()

    /**
     * Null when no note has that id.
     */
    suspend fun getById(id: Long): NoteEntity?

    suspend fun insertNote(vararg noteEntityArr: NoteEntity)

    suspend fun updateNote(vararg noteEntityArr: NoteEntity)
}
