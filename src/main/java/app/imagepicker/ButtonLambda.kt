/*
 * Holds the arguments of an actionChip call and replays them as a Compose content lambda. invoke
 * ignores its own changed argument, sets bit 0 of the stored changed value through
 * updateChangedFlags and passes flags on unchanged.
 */
package app.imagepicker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.TextUnit

class ButtonLambda(
    val text: String,
    val enabled: Boolean,
    val height: TextUnit,
    val onClick: () -> Unit,
    val changed: Int,
    val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updatedFlags = updateChangedFlags(this.changed or 1)
        actionChip(this.text, this.enabled, this.height, this.onClick, composer, updatedFlags, this.flags)
    }
}
