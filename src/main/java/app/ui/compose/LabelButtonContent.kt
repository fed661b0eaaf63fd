package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R

/**
 * Button content showing a label in the text color
 *
 * @property text label text
 * @property textSize label font size
 */
class LabelButtonContent(private val text: String,private val textSize: TextUnit) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // The label is a single Text with no wrapping Row, so the button's own RowScope lays it
        // out.
        Text(text, color =UiHelpers.getColor(R.color.textcolor), fontSize = textSize)
    }
}
