/*
 * Loads the current user, then runs the notification-result send loop on the IO dispatcher,
 * logging any exception that escapes either step instead of throwing it.
 */
package app.rensator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RensatorSendJob(private val controller: NotificationController) {
    suspend fun run() {
        try {
            controller.loadCurrentUser()
            withContext(Dispatchers.IO) {
                NotificationResultsSendJob(controller).run() }
        } catch (e: Exception) {
            controller.log("Sending rensator failed: ${e.message}")
        }
    }
}
