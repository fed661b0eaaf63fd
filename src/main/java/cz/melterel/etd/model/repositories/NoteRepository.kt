/*
 * Exposes the note DAO behind INoteRepository, with every suspend method switching to
 * Dispatchers.IO and logging under the "NoteRepository" tag. Each method makes exactly one DAO
 * call and keeps no cache, so every read goes to the database.
 */
package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.database.daos.NoteDao
import cz.melterel.etd.model.database.tables.NoteEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.INoteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * All methods run on Dispatchers.IO. Delete and insert failures are logged and rethrown; other DAO
 * failures are only logged and never reach the caller.
 */
class NoteRepository(val dataSource: NoteDao) :
    INoteRepository {


    private fun log(msg: String) {
        Logger.i("NoteRepository", msg)
    }

    override suspend fun deleteAllNotes() {
       return withContext(Dispatchers.IO){
           log("Deleting all notes")
           try{
               dataSource.deleteAll()
               log("Notes deleted")
           }catch (e : Exception){
               log("Note deletes failed: ${e.message}")
               // The original exception is rethrown after logging, so the caller sees the DAO's
               // own failure type and message.
               throw e
           }
        }
    }

    override suspend fun insertNote(noteEntity: NoteEntity) {
        return withContext(Dispatchers.IO){
            try {
                log("Saving note ${noteEntity.note} to database")
                dataSource.insertNote(noteEntity)
                log("File saved")
            }catch (e: Exception){
                log("Note update failed")
                // Rethrowing lets callers react to a failed insert, unlike updateNote, which never
                // signals failure.
                throw e
            }
        }
    }



    /**
     * Null comes back both when the DAO has no note for the id and when the query throws, so
     * callers cannot tell the two apart.
     */
    override suspend fun getNoteById(id: Long): NoteEntity? {
        return withContext(Dispatchers.IO){
            log("searching for note with id $id" + "in database")
            try{
            val note = dataSource.getById(id)
                // Logged after any non-throwing call, even when the DAO returned null.
                log("Note found")
                note
            }catch (e : Exception){
                log("Note search failed: ${e.message}")
                null
            }
        }
    }

    /**
     * The caller returns normally whether or not the row was updated, and the exception's message
     * is not included in the failure log.
     */
    override suspend fun updateNote(noteEntity: NoteEntity) {
        return withContext(Dispatchers.IO){
            log("Updating note ${noteEntity.note}to database")
            try {
                dataSource.updateNote(noteEntity)
                log("Note updated")
            }catch (e: Exception){
                log("Note update failed")
            }
        }
    }


    }
