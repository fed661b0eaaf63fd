/*
 * Room DAO for FileXML header rows, each with a generated id and looked up by fileName. A file's
 * data can be stored as FileChunkEntity rows that carry the header's id. insertFileWithChunks
 * writes the header and its chunks in one transaction, and the Flow queries emit again whenever
 * FileXML changes.
 */
package cz.melterel.etd.model.database.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import cz.melterel.etd.model.database.tables.FileChunkEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FileXMLDao {
    @Insert
    suspend fun insertFile(file: FileXMLEntity): Long

    @Update
    suspend fun updateFile(file: FileXMLEntity)

    @Insert
    suspend fun insertFileChunks(vararg chunks: FileChunkEntity)

    @Query("DELETE FROM FileXML WHERE id = :fileId")
    suspend fun deleteByFileId(fileId: Long)

    @Query("DELETE FROM FileXML WHERE fileName = :name")
    suspend fun deleteByName(name: String)

    @Query("DELETE FROM FileXML")
    suspend fun deleteAll()

    @Query("SELECT fileName FROM FileXML")
    suspend fun getAllNames(): List<String>

    @Query("Select * from FileXML")
    suspend fun getAll(): List<FileXMLEntity>

    /**
     * The PA identifier is compared with fileName, and null comes back when no row matches.
     */
    @Query("Select * from FileXML where fileName = :paIdent")
    suspend fun getFileByPaIdent(paIdent: String): FileXMLEntity?

    @Query("Select id from FileXML where fileName = :name")
    suspend fun isFileInDatabase(name: String): Int?

    @Transaction
    @Query("Select * from FileXML where fileName = :name")
    suspend fun getFile(name: String): FileXMLEntity

    @Transaction
    suspend fun insertFileWithChunks(file: FileXMLEntity, chunks: List<ByteArray>?) {
        val fileId = insertFile(file) // Vloží hlavičku souboru a získá jeho ID
        // With null chunks only the header is stored, and an empty list calls insertFileChunks
        // with no arguments.
        if (chunks != null) {
            val chunkEntities = chunks.map {
                // Each chunk gets the new header's id, and the list order is the order in which
                // the rows are inserted.
                FileChunkEntity(0L, fileId, it)
            }.toTypedArray()
            insertFileChunks(*chunkEntities) // Vloží bloky dat
        }
    }

    @Query("Select * from FileXML")
    fun getAllFlow(): Flow<List<FileXMLEntity>>

    /**
     * Emits the current row count and again after each change to FileXML.
     */
    @Query("Select count (*)  from FileXML")
    fun getRecordCountFlow(): Flow<Int>
}
