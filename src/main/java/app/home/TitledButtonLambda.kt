/*
 * Keeps all the arguments for one menu entry and passes them to SharedUtils.MenuItem, in the same
 * order, inside the composer's compose block.
 */
package app.home

import app.compose.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.common2.SharedUtils

class TitledButtonLambda(
    val title: String,
    val icon: ImageVector,
    val badgeCount: Int?,
    val enabled: Boolean,
    val colorIndex: Int,
    val color: Color,
    val onClick: () -> Unit,
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        // Color.value is the colour packed into a ULong, and toLong keeps all 64 bits unchanged,
        // so the colour reaches MenuItem as a raw Long.
        SharedUtils.MenuItem(title, icon, badgeCount, enabled, colorIndex, color.value.toLong(), onClick)
    }
}
