package app.etd.notifications

import android.location.Location
import android.util.Log
import android.view.View
import app.databinding.ModeSelectBinding
import app.model.rows.StationItem
import app.evmerio.MultiplexedCallback
import app.stations.DelayMode
import header.ModeSelectedListener
import headerui.HeaderUICallbacks as UiCallbacks
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.repositories.interfaces.IETDRepository
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import exceptions.CodedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import modes.ModeItem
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
    var dataHolder: Any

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

    // Constructor for UI adapter logic
    constructor(repository: ModeSelectBinding, uiCallbacks: UiCallbacks) {
        this.repository = repository
        this.viewModel = uiCallbacks

        this.sendEnabled = true

        this.dataHolder = arrayOf(
            ModeItem("Manu\u00e1ln\u00ed", R.drawable.ic_mode_manual),
            ModeItem("GPS", R.drawable.ic_mode_location)
        )

        this.location = ModeSelectedListener(this)
        // The binding's first pass (no header data yet) runs now, so it clears no notification
        // set below.
        repository.executePendingBindings()
    }

    /** The UI form's binding (the header top line). */
    private val binding get() = repository as ModeSelectBinding

    private var clearNotification: Runnable? = null

    /**
     * Shows [text] in [color] on the top line's bar for [durationMs]; a newer notification
     * replaces it and its timer.
     */
    fun showTimedNotification(text: String, color: Int, durationMs: Long) {
        val label = binding.xmlHeaderNewTjr.currentControllerLabelTv
        clearNotification?.let { label.removeCallbacks(it) }
        label.text = text
        label.setTextColor(color)
        // The bar is gone until a message comes; an error is one, and the bar goes with its text.
        binding.xmlHeaderNewTjr.root.visibility = View.VISIBLE
        clearNotification = Runnable { label.text = ""; binding.xmlHeaderNewTjr.root.visibility = View.GONE }.also { label.postDelayed(it, durationMs) }
    }

    // The top line's texts sit in the views the binding's header data would fill: the train
    // number in its train-number view, the starting station in the start point's, the next stop
    // in the next station's, the GSM strength and the average delay in the two beside them.
    fun sendTrainNumberNotification(trainNumber: String) {
        binding.trainNumberTextView.text = trainNumber
    }

    fun sendStartingStationNotification(station: String?) {
        binding.gpsUnitTextView.text = station ?: ""
    }

    fun sendGsmStrengthNotification(strength: String) {
        binding.gpsValueTextView.text = strength
    }

    /** The next stop's name and arrival time; none left clears it. */
    fun updateNextStopNotification(station: StationItem?) {
        binding.speedTextView.text = station?.let { "${it.getDisplayName()} ${it.stationDetails.arrivalTimeText}" } ?: ""
    }

    /** The mean delay in minutes, "+" for a delay and "-" for a lead. */
    fun updateAverageDelayNotification(delayInMinutes: Int) {
        binding.trainTypeTextView.text = (if (delayInMinutes < 0) "" else "+") + "$delayInMinutes min"
    }

    /**
     * The ride's mode: the first one builds the mode spinner with it selected; in GPS mode the
     * GPS status dot shows (the header's mode observer, MultiplexedCallback kind 4).
     */
    fun updateStartDistanceNotification(mode: DelayMode) {
        MultiplexedCallback(4, viewModel).invoke(mode)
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
                    // The header's top line shows the backend's code and message.
                    viewModel.rideState.errorCodeLive.value = e.code
                    viewModel.rideState.errorMessageLive.value = e.message
                } catch (e: HttpException) {
                    logMessage("retrofit2 HTTP exception: ${e.code()}")
                    (viewModel as MainXMLTTPViewModel).rideState.errorCodeLive.value = e.code()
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
