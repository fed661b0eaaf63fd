/*
 * Suspend reads and inserts of the notes to hide, fetched by Int id or null.
 */
package cz.melterel.etd.model.database.tables

interface NotesToHideDao {

    suspend fun getNotes(id: Int): NotesToHideEntity?

    suspend fun insertNotes(notesToHideEntity: NotesToHideEntity)
}
