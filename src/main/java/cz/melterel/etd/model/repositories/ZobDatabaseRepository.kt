/*
 * Wraps a ZobEntityDao so that every call runs on Dispatchers.IO and writes a log line before and
 * after the DAO access. Results and exceptions from the DAO pass through unchanged, because
 * nothing here catches them.
 */
package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ZobDatabaseRepository(
    val dataSource: ZobEntityDao
) : IZobDatabaseRepository {

    private fun log(message: String) = Logger.i("ZobDatabaseRepo", message)

    override suspend fun getAll(): List<ZobDataEntity>? = withContext(Dispatchers.IO) {
        log("Getting all zob data from database")
        val fileList = dataSource.getAll()
        // The ?. lets a null list from the DAO be logged as null instead of throwing, and that
        // null is still returned to the caller.
        log("retrieving: ${fileList?.size} files from database ")
        return@withContext fileList
    }

    override suspend fun deleteAll() = withContext(Dispatchers.IO) {
        log("Deleting all zob data")
        dataSource.deleteAll()
        log("Files deleted")
    }


    override suspend fun getZobDataByPa(paIdent: String): ZobDataEntity? = withContext(Dispatchers.IO) {
        log("Getting zob data with paIdent: $paIdent")
        val zobData = dataSource.getByPaIdent(paIdent)
        log("recieved file: $zobData")
        return@withContext zobData
    }

    override suspend fun insertZobData(entity: ZobDataEntity) = withContext(Dispatchers.IO) {
        log("Saving zob data with paIdents: ${entity.paIdent}")
        // The single entity is wrapped in a one-element array because the DAO's insert takes an
        // array.
        dataSource.insert(arrayOf(entity))
        log("File saved")
    }

}
