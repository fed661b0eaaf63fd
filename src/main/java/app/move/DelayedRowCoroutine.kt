/*
 * Suspends for three seconds, then reports the row to the controller as a click not made by app
 * navigation.
 */
package app.move

import app.model.rows.StationItem
import kotlinx.coroutines.delay

class DelayedRowCoroutine(
    private val controller: MoveTimeController,
    private val row: StationItem
) {

    suspend operator fun invoke() {
        delay(3000L)

        controller.onRowClicked(row, isAppNavigation = false)
    }

}
