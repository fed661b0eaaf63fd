/*
 * Schedules a recalculation job for a MoveTimeController in a given coroutine scope, starting one
 * second after the next whole minute. The running flag makes start and stop idempotent: a second
 * start is ignored until stop cancels the job and clears the flag. The delay and this scheduler
 * are handed to a RecalculationTask launched in the scope.
 */
package app.registration2

import app.move.MoveTimeController
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job as LaunchedJob
import kotlinx.coroutines.CoroutineScope as TaskScope
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.CoroutineScope as ScopeHolder
import java.util.concurrent.TimeUnit

class RecalculationScheduler {

    var running = false

    /**
     * Holds the launched coroutine Job between start and stop; null whenever the scheduler is not
     * running.
     */
    var incrementJob: Any? = null

    // The scope that increments are launched in
    val primaryDependency: Any

    // The controller the increments belong to
    val secondaryDependency: Any

    constructor(scope: ScopeHolder, controller: MoveTimeController) {
        primaryDependency = scope
        secondaryDependency = controller
    }

    companion object {
        @JvmStatic
        fun logIncrement(msg: String) {
            Logger.i("DelayIncrementer", msg)
        }
    }

    fun start() {
        if (running) {
            logIncrement("Increment already running, skipping start")
            return
        }

        logIncrement("Starting increment")
        running = true

        // Milliseconds since midnight UTC, because currentTimeMillis counts from the epoch in UTC
        // and 86,400,000 ms make one day.
        val now = System.currentTimeMillis() % 86_400_000
        val minutes = TimeUnit.MILLISECONDS.toMinutes(now)
        // Time left in the current minute plus one second. For example, at 125,500 ms the minute
        // began at 120,000, so 5,500 have passed and the delay is 60,000 - 5,500 + 1,000 = 55,500
        // ms.
        val toNext = 60_000 - (now - TimeUnit.MINUTES.toMillis(minutes)) + 1_000 // 1 sec after minute

        logIncrement("Next recalculation in $toNext ms")

        incrementJob = (primaryDependency as TaskScope).launch { RecalculationTask(toNext, this@RecalculationScheduler)() }
    }

    fun stop() {
        if (!running) {
            logIncrement("Increment not running, nothing to stop")
            return
        }

        logIncrement("Stopping increment")
        (incrementJob as LaunchedJob?)?.cancel(null)
        incrementJob = null
        running = false
    }
}
