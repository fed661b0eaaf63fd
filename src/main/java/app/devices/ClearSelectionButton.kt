/*
 * Draws the inside of a button for clearing the chosen device: a delete icon, then a label, both
 * in static white. As a RowScope extension, it relies on the caller's Row to lay them out side by
 * side.
 */
package app.devices

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.AppUtils
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R

object ClearSelectionButton {

    @Composable
    fun RowScope.Content(
    ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // read only the text label next to it.
            Icon(
                imageVector = AppUtils.getDeleteIcon(),
                contentDescription = null,
                tint = UiHelpers.getColor(R.color.static_white),
            )
            // This keeps an 8 dp gap between the icon and the label.
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = "Vymazat výběr zařízení",
                color = UiHelpers.getColor(R.color.static_white)
            )
    }
}
