package app.etd.notifications

import android.location.Location
import android.util.Log
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import exceptions.CodedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException

class NotificationSender {

    /**
     * Each constructor stores different types in these Any fields. The ETD constructor stores an
     * IETDRepository, a MainXMLTTPViewModel and a CoroutineScope, and sendUpdateStatus casts them
     * back. Only instances built that way can send.
     */
    val repository: Any
    val viewModel: Any
    var sendEnabled = true
    var location: Any? = null
    val dataHolder: Any

    // Constructor for ETD‑repo based logic
    constructor(
        etdRepo: IETDRepository,
        viewModel: MainXMLTTPViewModel,
        sendEnabled: Boolean,
    ) {
        this.repository = etdRepo
        this.viewModel = viewModel
        this.sendEnabled = sendEnabled

        // Sends run in this scope on the main dispatcher.
        this.dataHolder = CoroutineScope(Dispatchers.Main + Job())

        if (sendEnabled) {
            sendUpdateStatus(this.location as Location?, true, sendEnabled)
        }
    }

    fun sendUpdateStatus(location: Location?, active: Boolean, sendEnabled: Boolean) {
        logMessage("sendUpdateNotificationStatus is d3: $sendEnabled")

        // The sendEnabled parameter decides this, not the field. A null location means nothing is
        // launched.
        if (location != null && sendEnabled) {
            (dataHolder as CoroutineScope).launch {
                try {
                    val etdRepo = repository as IETDRepository
                    val response = etdRepo.sendUpdateNotificationStatus(
                        location.longitude,
                        location.latitude,
                        active
                    )
                    logMessage("Response: $response")
                } catch (e: CodedException) {
                    // A coded error always notifies the view model.
                    logMessage("ETDResponseCodeException ${e.message}")
                    (viewModel as MainXMLTTPViewModel).onNotificationStatusError()
                } catch (e: HttpException) {
                    logMessage("retrofit2 HTTP exception: ${e.code()}")
                    // Only HTTP 400 notifies the view model. Other HTTP codes are just logged.
                    if (e.code() == 400) {
                        (viewModel as MainXMLTTPViewModel).onNotificationStatusError()
                    }
                } catch (e: Exception) {
                    logMessage("Sending failed: ${e.message}")
                }
            }
        }
    }

    companion object {

        const val TAG = "NotificationSender"

        fun logMessage(msg: String) {
            Log.d(TAG, msg)
        }
    }
}
