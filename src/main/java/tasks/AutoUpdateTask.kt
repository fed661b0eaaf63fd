package tasks

import common.UpdateScheduler
import cz.melterel.etd.model.logger.Logger

/**
 * The automatic update that [scheduler] posts: the train has left the current station, so the app
 * itself moves on from it as if it were chosen (the delay is worked out again from its departure
 * and the next station becomes current). [kind] is the id of the merged runnable class.
 */
class AutoUpdateTask(val kind: Int, private val scheduler: UpdateScheduler) : Runnable {
    override fun run() {
        scheduler.task = null
        val controller = scheduler.controller
        if (controller.paused) return
        val row = controller.currentRow ?: return
        Logger.i("AutomaticUpdate", "update invoked on row: ${row.kmPosition}")
        controller.onRowClicked(row, isAppNavigation = true)
    }
}
