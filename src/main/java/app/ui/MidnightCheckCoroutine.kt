/*
 * Polls the clock once a minute without end. The first time it sees 23:55 to 23:59 while the view
 * model's loaded flag is false, it posts true to mutableData and sets loaded. Setting loaded keeps
 * it from posting again.
 */
package app.ui

import android.util.Log
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class MidnightCheckCoroutine(val viewModel : ScopedViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Checks once a minute whether the time is 23:55 or later
        while (true) {
            Log.d("CheckMidnightViewModel", "checkIfNearMidnight called")
            val calendar : Calendar = Calendar.getInstance()
            val hour = calendar.get(11)
            val minute = calendar.get(12)
            if (hour == 23 && minute >= 55 && !this.viewModel.loaded) {
                Log.d("CheckMidnightViewModel", "checkIfNearMidnight called - showind dialog")
                this.viewModel.mutableData.postValue(true)
                this.viewModel.loaded = true
            }
            // The loop has no exit, and cancelling the coroutine at this delay is what stops it.
            delay(60000L)
        }
    }
}
