/*
 * Stores a chip's text, colour, checked flag and toggle callback, and passes them to
 * SharedUtils.ToggleChip inside the composer's compose block when invoked.
 */
package app.home

import app.compose.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.ui.common2.SharedUtils

class ToggleLambda(
    val text: String,
    val color: Color,
    val checked: Boolean,
    val onToggle: () -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        SharedUtils.ToggleChip(text, color, checked, onToggle)
    }
}
