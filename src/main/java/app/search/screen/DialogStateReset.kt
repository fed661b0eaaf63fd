/*
 * Sets a shared Boolean state that drives a dialog: kinds 0 and 1 clear it, while kind 2 and every
 * other kind set it to true.
 */
package app.search.screen

import androidx.compose.runtime.MutableState

class DialogStateReset(
    private val kind: Int,
    private val delegate: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                delegate.value = false
            }
            1 -> {
                delegate.value = false
            }
            2 -> {
                delegate.value = true
            }
            else -> {
                delegate.value = true
            }
        }
    }
}
