package display

import androidx.lifecycle.MutableLiveData
import cz.melterel.etd.model.network.response.PayloadTrain

/**
 * The list of other trains shown beside the map; [refresh] publishes the current list to
 * [trainsLive].
 */
class TrainDisplayController {
    var trains: MutableList<PayloadTrain> = ArrayList()
    val trainsLive = MutableLiveData<List<PayloadTrain>>()

    fun refresh() {
        trainsLive.postValue(ArrayList(trains))
    }
}
