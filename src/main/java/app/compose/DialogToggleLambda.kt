/*
 * Click handler over a Boolean MutableState: kind 2 toggles the value, and every other kind, 0 and
 * 1 included, sets it to false.
 */
package app.compose

import androidx.compose.runtime.MutableState

class DialogToggleLambda(
    val kind: Int,
    val state: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> state.value = false
            1 -> state.value = false
            2 -> state.value = !state.value
            else -> state.value = false
        }
    }
}
