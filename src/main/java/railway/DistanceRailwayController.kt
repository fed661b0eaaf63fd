package railway

import cz.melterel.etd.model.network.response.PayloadTrain
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Other trains near the own train, as the backend and the push messages report them; null while
 * there are none.
 */
class DistanceRailwayController {
    @set:JvmName("assignTrains")
    var trains: List<PayloadTrain>? = null
    val trainsFlow = MutableStateFlow<List<PayloadTrain>?>(null)

    @JvmName("publishTrains")
    fun setTrains(list: List<PayloadTrain>) {
        trains = list
        trainsFlow.value = list
    }
}
