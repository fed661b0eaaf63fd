/*
 * Writes a Boolean state when invoked: kind 0 writes false, and every other kind, including 1 and
 * 2, writes true.
 */
package app.search.screen

import androidx.compose.runtime.MutableState

class DialogToggle(
    val kind: Int,
    val state: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                state.value = false
            }
            1 -> {
                state.value = true
            }
            2 -> {
                state.value = true
            }
            else -> {
                state.value = true
            }
        }
    }
}
