/*
 * Wraps a label resource, a changed-flag word and an action into a Compose content lambda. Each
 * invoke ignores its own flag argument, sets bit 0 of the stored value, passes it through
 * updateChangedFlags and calls photoSelectionBar.
 */
package app.imagepicker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ActionButtonLambda(
    val labelRes: Int,
    val changed: Int,
    val onAction: Function0<Unit>,
) : Function2<Composer, Int, Unit> {
    val text: String = "Vyberte snímky k odeslání"

    override fun invoke(composer: Composer, changedFlags: Int) {
        val updatedFlags = updateChangedFlags(this.changed or 1)
        val action = this.onAction
        photoSelectionBar(labelRes, action, composer, updatedFlags)
    }
}
