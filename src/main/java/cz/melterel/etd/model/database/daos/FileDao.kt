/*
 * Suspend and stream access to stored timetable files by name: insert or update several through
 * varargs, fetch one, all, or only their names or PA idents, and delete one or all. Two methods
 * return Flows for callers to collect instead of suspending for a single answer.
 */
package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.database.tables.FileEntity

import kotlinx.coroutines.flow.Flow

interface FileDao {

    suspend fun getAllWithoutFile(): List<FileEntityNoFile>

    suspend fun insertFile(vararg fileArr: FileEntity)

    suspend fun getFile(fileName: String): FileEntity?

    suspend fun getAll(): List<FileEntity>

    /**
     * Not suspend, unlike most methods here, so it blocks the calling thread until the delete
     * ends.
     */
    fun deleteByName(fileName: String)

    suspend fun getAllNames(): List<String>

    /**
     * Returns a Flow of the row count instead of one value.
     */
    fun getRecordCountFlow(): Flow<Int>

    /**
     * Presence comes back as an Int, not a Boolean.
     */
    suspend fun isFileInDatabase(fileName: String): Int

    suspend fun deleteAll()

    fun getAllFlow(): Flow<List<FileEntity>>

    suspend fun getAllPAIdent(): List<String>

    suspend fun updateFile(vararg fileArr: FileEntity)
}
