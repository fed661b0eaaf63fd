/*
 * Wraps the NotificationResult DAO so each read, write and delete runs on Dispatchers.IO and
 * writes a log entry. Callers need no ordering between calls, and the only state held is the DAO.
 */
package cz.melterel.etd.model.repositories

import cz.melterel.etd.model.database.daos.NotificationResultDao
import cz.melterel.etd.model.database.tables.NotificationResult
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.repositories.interfaces.INotificationResultRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationResultRepository(private val dataSource: NotificationResultDao):
    INotificationResultRepository {

    /**
     * All entries share one tag, so this repository's messages can be filtered together.
     */
    private fun log(value:String){
        Logger.i("NotResRepository", value)
    }

    /**
     * withContext(Dispatchers.IO) moves the blocking DAO call off the caller's thread. The caller
     * suspends until the call finishes.
     */
    override suspend fun deleteAllNotificationResult() = withContext(
        Dispatchers.IO){
        log("Deleting all notifcations   ")
        dataSource.deleteAll()
    }

    override suspend fun deleteNotificationResult(idNotification: Int) = withContext(
        Dispatchers.IO){
        log("Deleting notification with id:  ${idNotification}")
        dataSource.deleteById(idNotification)
    }

    /**
     * The result may be null. In that case the size log prints "null" rather than failing.
     */
    override suspend fun getAllNotificationResults(): List<NotificationResult>? = withContext(
        Dispatchers.IO){
        log("Getting all notification resutls  ")
        val list = dataSource.getAll()
        log("-  ${list?.size} notifcations recieved from database")
        return@withContext list
    }

    override suspend fun getNotificationResult(idNotification: Int): NotificationResult? = withContext(
        Dispatchers.IO){
        log("Getting all notification resutls  ")
        val result = dataSource.getNotificationResult(idNotification)
        // The entry is logged through its toString. A missing id logs "null".
        log("-  $result notifcations recieved from database")
        return@withContext result
    }

    /**
     * The second log line runs only after insertNotificationResult returns without throwing.
     */
    override suspend fun saveNotificationResult(result: NotificationResult) = withContext(Dispatchers.IO){
        log("Saving notification $result to database ")
        dataSource.insertNotificationResult(result)
        log("Notification saved")
    }


}
