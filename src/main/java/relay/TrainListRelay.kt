package relay

import cz.melterel.etd.model.network.response.PayloadTrain
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Hands each new list of other trains on to its collectors; the last [replay] lists are kept for
 * a collector that comes later.
 */
class TrainListRelay(replay: Int) {
    private val flow = MutableSharedFlow<List<PayloadTrain>>(replay, 1, BufferOverflow.DROP_OLDEST)
    val trains: SharedFlow<List<PayloadTrain>> = flow

    fun dispatch(list: List<PayloadTrain>) {
        flow.tryEmit(list)
    }
}
