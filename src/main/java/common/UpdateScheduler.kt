package common

import android.os.Handler
import android.os.Looper
import app.move.MoveTimeController
import cz.melterel.etd.model.logger.Logger

/**
 * The TIME mode's automatic move to the next station: [controller] posts one [task] on the main
 * thread for the time the train leaves the current station; a new choice cancels the pending one.
 */
class UpdateScheduler(val controller: MoveTimeController) {
    val handler = Handler(Looper.getMainLooper())
    var task: Runnable? = null

    /** Drops the pending update, if any. */
    fun cancel() {
        task?.let { handler.removeCallbacks(it) }
        task = null
    }

    /** Stops the automatic updates (the driver locked a row, or the screen closes). */
    fun stop() {
        Logger.i("AutomaticUpdate", "automatic update stopped")
        cancel()
    }
}
