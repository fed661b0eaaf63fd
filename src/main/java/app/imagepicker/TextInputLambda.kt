/*
 * Holds the arguments of a textInput call and replays them as a Compose content lambda. invoke
 * ignores its own changed argument, sets bit 0 of the stored value through updateChangedFlags and
 * forwards flags as defaults.
 */
package app.imagepicker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class TextInputLambda(
    val text: String,
    val hint: String?,
    val onValueChange: (String) -> Unit,
    val changed: Int,
    val flags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedFlags: Int) {
        val updatedFlags = updateChangedFlags(this.changed or 1)
        val defaultFlags = this.flags
        textInput(this.text, this.hint, this.onValueChange, composer, updatedFlags, defaultFlags)
    }
}
