package app.ui.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine block that sets [visibility] back to false ten seconds after it was true
 *
 * @param visibility state to reset
 */
fun ResetAfterDelayCoroutine(visibility:MutableState<Boolean>): suspend CoroutineScope.() -> Unit {
    return {
        // Checked once at start. If false, nothing is scheduled. The 10000 ms delay is cancelled
        // with the scope.
        if(visibility.value) {
            delay(10000)
            visibility.value = false
        }
    }
}
