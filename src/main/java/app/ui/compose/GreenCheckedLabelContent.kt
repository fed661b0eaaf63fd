/*
 * Draws a row label in white, preceded by a green check icon only when isChecked is true. As a
 * RowScope composable object, it can be passed wherever a row content lambda is expected.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.profile.DateUtils
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R

class GreenCheckedLabelContent(private val label: String, private val isChecked: Boolean): @Composable (RowScope)-> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // When the label is unchecked, no icon is drawn and no space is reserved for one, so the
        // label moves to the start of the row.
        if (isChecked) {
            Icon(
                imageVector = DateUtils.checkIcon(),
                contentDescription = "Checked",
                modifier = Modifier
                    .size(26.dp)
                    .padding(2.dp),
                tint = UiHelpers.getColor(R.color.colorGreen)
            )
        }
        Text(label, color= Color.White, style = MaterialTheme.typography.subtitle1)
    }
}
