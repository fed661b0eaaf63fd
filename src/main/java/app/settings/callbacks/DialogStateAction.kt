/*
 * A no-argument action that writes a fixed Boolean to state. Kinds 0, 1 and 2 write false; every
 * other kind writes true.
 */
package app.settings.callbacks

import androidx.compose.runtime.MutableState

class DialogStateAction(
    private val kind: Int,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1, 2 -> {
                state.value = false
            }

            else -> {
                state.value = true
            }
        }
    }
}
