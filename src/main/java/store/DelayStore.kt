package store

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.model.Delay
import state.StateHolder

/**
 * Where the TIME mode keeps the train's delay: the [holder]'s live data, which the timetable shows.
 * [kind] is the id of the merged class that the move controller builds it as. Called on the main
 * thread.
 */
class DelayStore(val kind: Int, val holder: StateHolder) {

    /** A delay worked out from a chosen or passed station. */
    fun setDelay(delay: Delay) {
        Logger.i("DelayStore", "delay set: $delay")
        holder.liveData.value = delay
    }

    /** The per-minute recalculation: the delay is published only when it changed. */
    fun update(delay: Delay) {
        if (holder.liveData.value != delay) {
            Logger.i("DelayStore", "delay updated: $delay")
            holder.liveData.value = delay
        }
    }
}
