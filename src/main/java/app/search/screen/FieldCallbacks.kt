package app.search.screen

import androidx.compose.runtime.MutableState

class FieldCallbacks(
    val kind: Int,
    val state: MutableState<String>
) : (Any?) -> Unit {
    /**
     * Kind 0 and kinds 2 and above store the value as a String, so any other value type throws
     * ClassCastException.
     */
    override fun invoke(actionValue: Any?) {
        when (kind) {
            0 -> {
                // Updates the HV number
                state.value = actionValue as String
            }
            1 -> {
                // Keyboard search action: only logs the current train number
                val trainNumberVal = state.value
                println("Search action triggered with trainNumber: " + trainNumberVal)
            }
            else -> {
                // Updates the selected track number
                state.value = actionValue as String
            }
        }
    }
}
