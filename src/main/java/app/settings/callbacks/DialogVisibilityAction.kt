/*
 * A no-argument action that writes a fixed Boolean to state. Kinds 0 and 1 write false; any other
 * kind, 2 included, writes true.
 */
package app.settings.callbacks

import androidx.compose.runtime.MutableState

class DialogVisibilityAction(
    private val kind: Int,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> {
                state.value = false
            }

            else -> {
                state.value = true
            }
        }
    }
}
