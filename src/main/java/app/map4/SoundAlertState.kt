package app.map4

import androidx.lifecycle.MutableLiveData
import cz.melterel.etd.model.network.response.PayloadTrain

class SoundAlertState {

    var soundAlertEnabled: Boolean = true
    private val alertLiveData = MutableLiveData<Boolean>()
    val alertState: MutableLiveData<Boolean> = alertLiveData
    /** The trains that sound an alert, and those of them that the driver has acknowledged. */
    var alertTrains: List<PayloadTrain> = emptyList()
    val acknowledgedTrains: MutableList<PayloadTrain> = ArrayList()


    fun updateFromTrains(trains: List<PayloadTrain>) {
        // Only an explicit true counts; a null flag is treated as off.
        val anyAlertEnabled = trains.any { it.sound_alert_enabled == true }

        // While alerts are disabled, observers always receive false whatever the trains say.
        if (soundAlertEnabled) {
            alertLiveData.postValue(anyAlertEnabled)
        } else {
            alertLiveData.postValue(false)
        }
    }


}
