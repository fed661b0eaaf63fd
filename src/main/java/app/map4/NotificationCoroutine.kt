/*
 * Reports to the repository that the notification with this id was received at this timestamp.
 */
package app.map4

import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel

internal class NotificationCoroutine(
    private val viewModel: MainXMLTTPViewModel,
    private val notificationId: Int,
    private val timestamp: Long,
) {
    suspend fun run() {
        viewModel.repository.sendNotificationReceived(notificationId, timestamp)
    }
}
