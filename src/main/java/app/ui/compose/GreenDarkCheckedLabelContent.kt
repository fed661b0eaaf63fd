/*
 * Draws a row label in the resource text color, preceded by a dark green check icon only when
 * isChecked is true, for use wherever a RowScope content lambda is accepted.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.DateUtils
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R

class GreenDarkCheckedLabelContent(private val label: String, private val isChecked: Boolean): @Composable (RowScope)-> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        if (isChecked) {
            // The icon box is 26 dp with 2 dp of inner padding, which leaves 22 dp for the glyph;
            // GreenCheckedLabelContent uses the same sizing.
            Icon(
                imageVector = DateUtils.checkIcon(),
                contentDescription = "Checked",
                modifier = Modifier
                    .size(26.dp)
                    .padding(2.dp),
                tint = UiHelpers.getColor(R.color.colorGreenDark)
            )
        }
        Text(label, color=UiHelpers.getColor(R.color.textcolor), style = MaterialTheme.typography.subtitle1)
    }
}
