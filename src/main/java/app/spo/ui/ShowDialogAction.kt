/*
 * Sets a dialog flag by kind. Only kind 3 hides it and any other kind shows it, so kind 0 opens
 * the dialog.
 */
package app.spo.ui

import androidx.compose.runtime.MutableState

class ShowDialogAction(
    private val kind: Int,
    private val flag: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            3 -> flag.value = false
            else -> flag.value = true
        }
    }
}
