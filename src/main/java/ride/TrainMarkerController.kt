package ride

import androidx.lifecycle.MutableLiveData
import cz.melterel.etd.model.network.response.PayloadTrain

/** The markers of the other trains on the map: which trains, and whether they are shown. */
class TrainMarkerController {
    val markers = MutableLiveData<List<PayloadTrain>>()
    val markersVisible = MutableLiveData<Boolean>()

    /** Replaces the markers with these trains and shows them (posted: updates come from any thread). */
    fun updateTrains(trains: List<PayloadTrain>) {
        markers.postValue(trains)
        markersVisible.postValue(true)
    }
}
