/*
 * Click callback that hides a dialog by setting the shared flag to false.
 */
package app.spo.ui

import androidx.compose.runtime.MutableState

class CloseDialogAction(
    private val kind: Int,
    private val flag: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        flag.value = false
    }
}
