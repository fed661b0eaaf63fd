package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R

/**
 * Button content showing a white label
 *
 * @property text label text
 * @property textSize label font size
 */
class WhiteLabelButtonContent(private val text: String, private val textSize: TextUnit) : @Composable (RowScope) -> Unit {
@Composable
override fun invoke(scope: RowScope) {
    // Colored from the static_white resource rather than Color.White, so the resource value
    // decides the shade.
    Text(text, color = UiHelpers.getColor(R.color.static_white), fontSize = textSize)
}
}
