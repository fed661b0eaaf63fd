/*
 * Stores XML file records through two DAOs, splitting each file's text into byte chunks on save
 * and joining them back into text on read. Each suspend method runs its DAO call on
 * Dispatchers.IO, while the two flow getters hand back the DAO's flows directly. Records written
 * here always have an empty file field, so the text travels only as the chunk list handed to
 * insertFileWithChunks. getFileFromDatabaseWithChunks finds a record by comparing names without
 * their last two "_" parts, then concatenates that record's chunks. One shared instance is created
 * on the first getInstance call.
 */
package cz.melterel.etd.model.repositories

import unnamed.NameWasEnhancedPair
import cz.melterel.etd.model.database.daos.FileChunkDao
import cz.melterel.etd.model.database.daos.FileXMLDao
import cz.melterel.etd.model.database.tables.FileChunkEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.IFileXMLSJRRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class FileXMLSJRRepository private constructor(
    private val dataSource: FileXMLDao,
    private val dataSourceChunks: FileChunkDao
) : IFileXMLSJRRepository {

    companion object {
        @Volatile
        lateinit var Instance: FileXMLSJRRepository

        /**
         * Builds the instance only when none is set yet; once it exists, later calls ignore their
         * DAO arguments and return the same object.
         */
        fun getInstance(fileXMLDao: FileXMLDao, fileChunksDao: FileChunkDao): FileXMLSJRRepository {
            if (!::Instance.isInitialized) {
                Instance = FileXMLSJRRepository(fileXMLDao, fileChunksDao)
            }
            return Instance
        }
    }

    // names are compared without their last two "_"-separated parts
    private fun isSameFiles(name1: String, name2: String): Boolean {
        // substringBeforeLast returns the whole string when no "_" is left. So "a_b_c_d" becomes
        // "a_b", "abc_1" becomes "abc", and "abc" stays "abc".
        val name1Clear = name1.substringBeforeLast("_").substringBeforeLast("_")
        val name2Clear = name2.substringBeforeLast("_").substringBeforeLast("_")

        return name1Clear == name2Clear
    }

    private fun log(message: String) {
        Logger.i("FileXMLRepo", message)
    }

    override suspend fun saveFileToDatabaseWithChunks(fileEntity: FileXMLEntity, wasEnhanced: Boolean) {

        withContext(Dispatchers.IO) {
            log("Saving file ${fileEntity.name} to database")

            // A null file text leaves chunks null, and that null is what insertFileWithChunks
            // receives.
            val byteArray = fileEntity.file?.toByteArray()

            // The file text is blanked so the record row carries no text. wasEnhanced comes from
            // the parameter, not from the entity.
            val fileEntityShort = FileXMLEntity(
                id = fileEntity.id,
                name = fileEntity.name,
                trainIdent = fileEntity.trainIdent,
                PAIdent = fileEntity.PAIdent,
                dateTime = fileEntity.dateTime,
                pathToFileSystem = fileEntity.pathToFileSystem,
                wasEnhanced = wasEnhanced,
                versionTime = fileEntity.versionTime,
                versionTimeOriginal = fileEntity.versionTimeOriginal,
                file = ""
            )

            // Chunks are 1 MiB. A 2,621,440-byte file splits into 1,048,576, 1,048,576 and 524,288
            // bytes. An empty array gives an empty list.
            val chunkSize = 1024 * 1024
            var start = 0

            val chunks = byteArray?.let {
                val list = mutableListOf<ByteArray>()

                while (start < it.size) {
                    val end = start + chunkSize

                    // The last chunk is cut at the array end. Setting start to end then passes the
                    // size and ends the loop.
                    if (end < it.size) {
                        list.add(it.copyOfRange(start, end))

                    } else {
                        list.add(it.copyOfRange(start, it.size))

                    }

                    start = end
                }

                list
            }

            dataSource.insertFileWithChunks(fileEntityShort, chunks)

            log("File and chunks saved")
        }


    }

    override suspend fun updateFileXml(fileXMLEntity: FileXMLEntity) {
        withContext(Dispatchers.IO) {
            log("Updating filexmlEntity with id${fileXMLEntity.id.toString()}")

            // Like saving, the text is blanked here. This method calls only updateFile and does
            // nothing with the chunks.
            val fileEntityShort = FileXMLEntity(
                id = fileXMLEntity.id,
                name = fileXMLEntity.name,
                trainIdent = fileXMLEntity.trainIdent,
                PAIdent = fileXMLEntity.PAIdent,
                dateTime = fileXMLEntity.dateTime,
                pathToFileSystem = fileXMLEntity.pathToFileSystem,
                wasEnhanced = fileXMLEntity.wasEnhanced,
                versionTime = fileXMLEntity.versionTime,
                versionTimeOriginal = fileXMLEntity.versionTimeOriginal,
                file = ""
            )

            dataSource.updateFile(fileEntityShort)
        }

    }

    override suspend fun deleteAllFiles() {
        withContext(Dispatchers.IO) {
            log("Deleting all files   ")
            dataSource.deleteAll()
        }
    }

    override suspend fun deleteFileById(id: Long) {
        withContext(Dispatchers.IO) {
            log("Deleting all files   ")

            dataSource.deleteByFileId(id)
        }
    }

    // z DB
    override suspend fun getFileFromDatabaseWithChunks(fileName: String): FileXMLEntity? {

        return withContext(Dispatchers.IO) {
            log("Getting file $fileName from database")
            val names = dataSource.getAllNames()
            // Takes the first stored name that matches after the last two "_" parts are stripped.
            // A null name list or no match returns null.
            val similarName = names?.find { name -> isSameFiles(name, fileName) } ?: return@withContext null

            val fileEntity = dataSource.getFile(name = similarName)
            val fileId = fileEntity?.id

            if (fileEntity != null && fileId != null) {
                val chunks: List<FileChunkEntity> = dataSourceChunks.getChunksForFile(fileId)

                // A record that exists but has no chunks is reported as absent by returning null.
                if(chunks.isEmpty()) {
                    log("file chunks file: $fileEntity")
                    return@withContext null
                }

                // Bytes from all chunks are joined in the order the DAO returns them before any
                // decoding. This way a UTF-8 character split across a chunk boundary is decoded
                // whole.
                val allByteList = mutableListOf<Byte>()

                chunks.forEach {
                    allByteList.addAll(it.chunkData.toList())
                }

                val allByteArray = allByteList.toByteArray()

                // The rebuilt text is set on the fetched entity itself, and that entity is
                // returned.
                fileEntity.file = allByteArray.toString(charset = Charsets.UTF_8)
                log("Retrieved file: $fileEntity")

            } else {
                return@withContext null
            }


            fileEntity
        }

    }

    override suspend fun isFileInDatabase(fileName: String): Boolean {
        // A null count from the DAO counts as 0, so the result is true only for a positive count.
        return withContext(Dispatchers.IO) {
            (dataSource.isFileInDatabase(fileName) ?: 0) > 0
        }
    }

    override suspend fun getAllFilesNames(): List<String>? {
        return withContext(Dispatchers.IO) {
            log("Getting all files names from database")
            dataSource.getAllNames()
        }
    }

    override suspend fun getAllFiles(): List<FileXMLEntity>? {
        return withContext(Dispatchers.IO) {
            log("Getting all file  ")

            dataSource.getAll().also {
                log("-  ${it?.size} files recieved from database")

            }
        }
    }

    /**
     * Does not switch to IO. The DAO's flow is returned as it is.
     */
    override suspend fun getAllFilesFlow(): Flow<List<FileXMLEntity>> {
        return dataSource.getAllFlow()
    }

    override suspend fun getNameWasEnhancedPairs(): List<NameWasEnhancedPair>? {
        return withContext(Dispatchers.IO) {
            log("Getting all files names with enhanced from database")

            // A null result from getAll stays null. Otherwise each record becomes a pair of its
            // name, wasEnhanced and version.
            dataSource.getAll()?.map {
                NameWasEnhancedPair(
                    it.name,
                    it.wasEnhanced,
                    it.version
                )
            }
        }
    }

    override fun getRecordCountFlow() = dataSource.getRecordCountFlow()
}
