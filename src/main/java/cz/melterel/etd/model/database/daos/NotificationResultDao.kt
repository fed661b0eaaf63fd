/*
 * Suspend access to crossing decisions held until the server has them: insert them, read all or
 * one by id, and delete one or all.
 */
package cz.melterel.etd.model.database.daos

import cz.melterel.etd.model.database.tables.NotificationResult

interface NotificationResultDao {
    suspend fun deleteAll()

    /**
     * Removes one decision by its generated id, without needing the whole entity.
     */
    suspend fun deleteById(id: Int)

    suspend fun getAll(): List<NotificationResult>

    suspend fun getNotificationResult(id: Int): NotificationResult?

    suspend fun insertNotificationResult(vararg notificationResultArr: NotificationResult)
}
