package app.callbacks

import androidx.compose.runtime.MutableState

/** Sets its state on a click (kind 4: "Jak pořídit snímek?" shows the screenshot how-to). */
class StateAction(private val kind: Int, private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> state.value = true
        }
    }
}
