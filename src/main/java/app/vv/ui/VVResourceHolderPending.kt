/*
 * Members of VVResourceHolder moved out until their users are in the build, then they move back into
 * the class: the kind constructor (no caller yet; kind 7's OwnerResetTask,
 * timetable-rows, reads the slots as `primary`/`extra` fields). Not in the build.
 */
package app.vv.ui

import androidx.lifecycle.MutableLiveData as K_2
import app.stations.OwnerResetTask
import java.util.Timer

class VVResourceHolderPending(var widget: Any?, var data: Any?, var extra: Any?) {
    /**
     * Kind 7 holds a flag that starts false and a timer that fires OwnerResetTask once after
     * 43,200,000 ms. Kind 8 fills all slots with strings so updateTrainPosition's cast succeeds.
     * Any other kind sets only extra, which getLocales locks on; data stays null, so the first
     * getLocales call builds the cache.
     */
    constructor(kind: Int) : this() {
        when (kind) {
            7 -> {
                val liveData = K_2<Boolean>()
                this.widget = liveData
                this.data = liveData
                liveData.postValue(false)
                val timer = Timer()
                this.extra = timer

                // Runs the task once after 12 hours
                timer.schedule(OwnerResetTask(this), 43200000L)
            }
            8 -> {
                this.widget = ""
                this.data = ""
                this.extra = ""
            }
            else -> {
                this.extra = Any()
            }
        }
    }
}
