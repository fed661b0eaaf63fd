package app.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.ui.common2.SharedUtils

/**
 * Holds a menu row's arguments until composition; invoke passes them unchanged and in this order
 * to SharedUtils.MenuItem.
 */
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

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        SharedUtils.MenuItem(title, icon, badgeCount, enabled, colorIndex, color, onClick)
    }
}
