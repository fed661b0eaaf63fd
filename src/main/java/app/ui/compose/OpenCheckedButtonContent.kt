/*
 * Renders button content with a fixed label at 16 sp in the text color, followed by a dark green
 * check icon only when checked is true.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.profile.DateUtils
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R

/**
 * Button content with the open label and a check icon when [checked]
 *
 * @property checked whether the check icon is shown
 */
class OpenCheckedButtonContent(private val checked:Boolean): @Composable (RowScope) -> Unit {
    private val label = "Otevřít"
    @Composable
    override fun invoke(scope: RowScope) {
        // The text comes before the icon here, unlike in the checked label classes, so the check
        // mark trails the label when shown; the label keeps its position whether or not it is
        // checked.
        Text(label, color = UiHelpers.getColor(R.color.textcolor), fontSize = 16.sp)
        if (checked) {
            Icon(
                imageVector = DateUtils.checkIcon(),
                contentDescription = "Checked",
                modifier = Modifier
                    .size(26.dp)
                    .padding(2.dp),
                tint = UiHelpers.getColor(R.color.colorGreenDark)
            )
        }

    }
}
