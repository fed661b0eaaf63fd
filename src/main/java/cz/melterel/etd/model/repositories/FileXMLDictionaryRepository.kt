/*
 * Wraps the XML dictionary file DAO so each read, write and delete runs as a suspend call on
 * Dispatchers.IO, logging under the "FileXMLRepo" tag around the DAO call. No method catches
 * exceptions, so any DAO failure reaches the caller. The DAO is the only shared state, and the
 * methods need no particular call order.
 */
package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.database.daos.FileXMLDictionaryDao
import cz.melterel.etd.model.database.tables.FileXmlDictionary
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.IFileXMLDictionaryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileXMLDictionaryRepository(
    private val dataSource: FileXMLDictionaryDao
) : IFileXMLDictionaryRepository {
    

    private fun log(msg: String) {
        Logger.i("FileXMLRepo", msg)
    }

    override suspend fun saveFileToDatabase(fileEntity: FileXmlDictionary) {
       withContext(Dispatchers.IO){
            log("Saving file ${fileEntity.name} to database ")
            dataSource.insertFile(fileEntity)
            log("File saved")
        }
    }



    /**
     * Returns the DAO result unchanged, so null comes back whenever the DAO finds nothing for that
     * name.
     */
    override suspend fun getFileFromDatabase(fileName: String): FileXmlDictionary? {
        return withContext(Dispatchers.IO){
            log("Getting file $fileName  from database")
            val file =  dataSource.getFile(fileName)
            log(" retrievieng: $file")
            file
        }
    }

    override suspend fun getAllFiles(): List<FileXmlDictionary?> {
       return withContext(Dispatchers.IO){
            log("Getting all file  ")
            val list = dataSource.getAll()
            // The safe call means a null list is logged as "null" instead of throwing, and that
            // null is still returned.
            log("-  ${list?.size} files recieved from database")
            list
        }
    }
    
    override suspend fun deleteAllFiles() {
        return withContext(Dispatchers.IO){
            log("Deleting all files   ")
            dataSource.deleteAll()
        }
    }

    /**
     * Existence is read from an index the DAO returns rather than from a fetched row.
     */
    override suspend fun isFileInDatabase(fileName: String) : Boolean{
        return withContext(Dispatchers.IO){
            val existenceIndex = dataSource.isFileInDatabase(fileName)
            // Any non-negative index counts as present: 0 gives true and -1 gives false.
            existenceIndex >= 0
        }
    }

    override suspend fun getAllFilesNames(): List<String?> {
        return withContext(Dispatchers.IO){
            log("Getting all files names from database")
            dataSource.getAllNames()
        }
    }

}
