/*
 * Never reads the current value, so repeated calls do not flip it. Kinds 0 and 1 set state to
 * false, and any other kind sets it to true.
 */
package app.settings.callbacks

import androidx.compose.runtime.MutableState

class ExpandedToggleAction(
    private val kind: Int,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                state.value = false
            }

            1 -> {
                state.value = false
            }

            else -> {
                state.value = true
            }
        }
    }
}
