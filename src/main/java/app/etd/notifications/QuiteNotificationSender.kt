/*
 * Sends a one-off quiet notification using the shared NotificationSender's repository and stored
 * location, and returns without a request when no location is set. Every failure is logged and
 * swallowed. Only an HTTP 401 also reaches the view model, by setting its unauthorized event to
 * true and then back to false.
 */
package app.etd.notifications

import android.location.Location
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import exceptions.CodedException
import retrofit2.HttpException

class QuiteNotificationSender(private val sender: NotificationSender) {

    suspend fun send() {
        try {
            val etdRepo = sender.repository as IETDRepository
            // A location field holding something other than a Location throws here, and the last
            // handler logs it.
            val location = sender.location as Location? ?: return

            val response = etdRepo.sendQuiteNotification(location.latitude, location.longitude)

            if (response.code == 200) {
                NotificationSender.logMessage("Response code 200")
            }

            NotificationSender.logMessage("Response: $response")
        } catch (e: CodedException) {
            NotificationSender.logMessage("ETDResponseCodeException ${e.message}")
        } catch (e: HttpException) {
            if (e.code() == 401) {
                // Pulse the event so observers react to the unauthorized response
                (sender.viewModel as MainXMLTTPViewModel).unauthorizedEvent.value = true
                (sender.viewModel as MainXMLTTPViewModel).unauthorizedEvent.value = false
            }
            NotificationSender.logMessage("retrofit2 HTTP exception: ${e.code()}")
        } catch (e: Exception) {
            NotificationSender.logMessage("Sending failed: ${e.message}")
        }
    }
}
