/*
 * Gives coroutine callers a way to read, save, list, check and delete stored file entities through
 * the injected FileSVGDao. Each suspend method moves its DAO call onto Dispatchers.IO with
 * withContext, so a caller on the main thread is not blocked, and writes Logger entries around
 * most calls. No state is kept beyond the DAO.
 */
package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.database.daos.FileSVGDao
import cz.melterel.etd.model.database.tables.FileSvgEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.IFileSVGRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileSVGRepository(
    private val dataSource: FileSVGDao
) : IFileSVGRepository
{
    private fun log( message:String){ Logger.i("FileXMLRepo", message) }

    override suspend fun getFileFromDatabase(fileName: String): FileSvgEntity? {
        // withContext returns the lambda's last value, so the DAO result, which may be null, is
        // what the caller receives.
        return withContext(Dispatchers.IO) {
            log("Getting file $fileName  from database")
            // also logs the name without changing the returned entity, and ?. keeps a null result
            // from throwing.
            dataSource.getFile(fileName).also {
                log(" retrievieng: ${it?.name}")
            }
        }
    }

    override suspend fun saveFileToDatabase(fileEntity: FileSvgEntity) {
        withContext(Dispatchers.IO) {

            log("Saving file ${fileEntity.name} to database ")
            dataSource.insertFile(fileEntity)
            log("File saved")
        }
    }

    override suspend fun getAllFilesNames(): List<String> {
        return withContext(Dispatchers.IO) {
            log("Getting all files names from database")
            dataSource.getAllNames()
        }
    }

    override suspend fun getAllFiles(): List<FileSvgEntity>? {
        return withContext(Dispatchers.IO){
            log("Getting all file  ")
           // it?.size logs null instead of throwing when the DAO returns no list.
           dataSource.getAll().also {
               log("-  ${it?.size} files recieved from database")
           }
        }
    }

    override suspend fun deleteAllFiles() {
        withContext(Dispatchers.IO) {
            log("Deleting all files   ")
            dataSource.deleteAll()
        }
    }

    override suspend fun isFileInDatabase(fileName: String): Boolean {
        return withContext(Dispatchers.IO) {
            // Turns the DAO's numeric result into a Boolean by comparing it with zero.
            dataSource.isFileInDatabase(fileName)>=0
        }
    }
}
