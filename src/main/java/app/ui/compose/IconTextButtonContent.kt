/*
 * Supplies button content that places an icon and a text label side by side. Both are tinted with
 * the resource text color, and the icon size and label font size are chosen by the caller.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R

/**
 * Icon text button content
 *
 * @property iconSize size of the icon
 * @property icon icon image
 * @property text label text
 * @property textSize label font size
 */
class IconTextButtonContent( private val iconSize: Dp, private val icon: ImageVector, private val text: String,
                             private val textSize: TextUnit): @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // A nested Row is used instead of the caller's row scope, so the icon and text stay
        // vertically centred against each other whatever the outer row's alignment is.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = icon,
                contentDescription = "icon",
                modifier = Modifier.size(iconSize),
                tint = UiHelpers.getColor(R.color.textcolor)
            )
            // The 4 dp gap between the icon and the label is fixed and does not scale with
            // iconSize or textSize.
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = text, color = UiHelpers.getColor(R.color.textcolor), fontSize = textSize)
        }
    }
}
