/*
 * Wraps a FileDao so callers can read and write stored file records away from the main thread.
 * Each suspend method switches to Dispatchers.IO, logs a line under the tag "FileRepo", then makes
 * one DAO call and returns its result unchanged. The two Flow methods hand back the DAO's flows
 * directly, with no dispatcher switch or logging. The DAO is the only state the class holds.
 */
package cz.melterel.etd.model.repositories

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import cz.melterel.etd.model.database.daos.FileDao
import cz.melterel.etd.model.database.daos.FileEntityNoFile
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.IFileSJRRepository

class FileSJRRepository(  private val dataSource: FileDao):IFileSJRRepository{
    /**
     * Every log line from this class goes through here, so all of them share one tag.
     */
    private fun log(s:String){
        Logger.i("FileRepo",s)
    }
    /**
     * The return type is inferred from deleteAll, because that call is the block's last
     * expression.
     */
    override suspend fun deleteAllFiles() = withContext(Dispatchers.IO){
        log("Deleting all files   ")
        dataSource.deleteAll()
    }

    override suspend fun getAllFiles(): List<FileEntity> = withContext(Dispatchers.IO){
        log("Getting all file  ")
        val output = dataSource.getAll()
        log("-  ${output?.size } files recieved from database")
        output
    }

    override fun getAllFilesFlow(): Flow<List<FileEntity>> {
        return dataSource.getAllFlow()
    }


    override suspend fun getAllFilesNames(): List<String> = withContext(Dispatchers.IO){
        log("Getting all files names from database")
        dataSource.getAllNames()
    }

    /**
     * Declared without override, so it can be reached only through this class, not through
     * IFileSJRRepository.
     */
    suspend fun getAllWithoutFile(): List<FileEntityNoFile> = withContext(Dispatchers.IO){
        log("Getting all files names from database")
        dataSource.getAllWithoutFile()
    }

    override suspend fun getFileFromDatabase(fileName: String): FileEntity? = withContext(Dispatchers.IO) {
        log("Getting file $fileName  from database")
        // The also block logs whatever the DAO returned, including null, and then returns that
        // value unchanged.
        dataSource.getFile(fileName).also { log(" retrievieng: "+ it) }
    }

    override fun getRecordCountFlow(): Flow<Int> {
        return dataSource.getRecordCountFlow()
    }

    override suspend fun isFileInDatabase(fileName: String): Boolean = withContext(Dispatchers.IO){
       return@withContext dataSource.isFileInDatabase(fileName).compareTo(0) >= 0
    }


    /**
     * Logging both before and after the insert means a missing "File saved" line marks an insert
     * that threw.
     */
    override suspend fun saveFileToDatabase(fileEntity: FileEntity) = withContext(Dispatchers.IO) {
        log("Saving file ${fileEntity.name} to database ")
        dataSource.insertFile(fileEntity)
        log("File saved")
    }

    override suspend fun updateFile(fileEntity: FileEntity) = withContext(Dispatchers.IO) {
        log("Saving file ${fileEntity.name} to database ")
        dataSource.updateFile(fileEntity)
        log("File saved")
    }

}
