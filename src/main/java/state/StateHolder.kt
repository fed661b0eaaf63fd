package state

import androidx.lifecycle.MutableLiveData
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.model.Delay

/**
 * The timetable list's ride state: the train's delay as the TIME mode works it out (the move
 * controller's DelayStore writes it, the screen observes it). [kind] is the id of the merged holder
 * class that the view model builds it as.
 */
class StateHolder(val kind: Int) {
    val liveData = MutableLiveData<Delay>()

    companion object {
        /** The report-obligation log of the timetable list. */
        @JvmStatic
        fun log(msg: String) {
            Logger.i("ReportObligation", msg)
        }
    }
}
