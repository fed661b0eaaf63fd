package callbacks

import androidx.compose.runtime.MutableState

/** Closes what the captured flag keeps open (kind 1: the search's SPO list, SearchResultsContent). */
class StateCallback(val kind: Int, val state: MutableState<*>) : () -> Unit {
    override fun invoke() {
        (state as MutableState<Boolean>).value = false
    }
}
