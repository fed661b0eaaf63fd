package app.registration2

import app.move.MoveTimeController
import kotlinx.coroutines.delay

/**
 * The delay increment of the TIME mode: [toNext] ms after the scheduler starts (one second past the
 * next whole minute), then every minute, the controller recalculates the delay; runs until the
 * scheduler cancels it.
 */
class RecalculationTask(private val toNext: Long, private val scheduler: RecalculationScheduler) {

    suspend operator fun invoke() {
        delay(toNext)
        while (true) {
            (scheduler.secondaryDependency as MoveTimeController).recalculate()
            RecalculationScheduler.logIncrement("Next recalculation in 60000 ms")
            delay(60_000L)
        }
    }
}
