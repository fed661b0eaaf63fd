/*
 * Stores string records through the DAO so they can be sent later, and reads them all back. Both
 * methods log failures and swallow them rather than throwing.
 */
package app.continuation

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.spo.model.database.dao.SPORecordDao
import cz.melterel.etd.spo.model.database.entity.SPORecordEntity

class SpoRecordStore(
    private val dao: SPORecordDao
) {


    suspend fun addRecordsToSendLater(rec: List<String>) {
        try {
            // Each string becomes an entity with id 0. An empty list is still passed to the DAO.
            val record = rec.map { SPORecordEntity(0, it) }
            dao.insertItems(record)
            Logger.i("SPORecDatabase", "records saved for later send")
        } catch (e: Exception) {
            Logger.d("SPORecDatabase", "Add records to send later failed" + e.message)
        }
    }

    suspend fun getAllRecords(): List<SPORecordEntity>{
        try {
            val records = dao.getAllItems()
            Logger.i("SPORecDatabase", "records retrieved from database: $records")
            return records
        }catch (e: Exception){
            Logger.d("SPORecDatabase", "getALl records failed: " + e.message)
            // On any database error, callers get an empty list, which looks the same as an empty
            // table.
            return emptyList()
        }

    }

}
