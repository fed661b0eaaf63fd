/*
 * Draws a button label whose color depends on variant: 0 selects the resource text color, and
 * every other value, including negatives, gives white. The text and size are passed through
 * unchanged.
 */
package app.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R

/**
 * Button content label; variant 0 uses the text color, any other variant white
 */
class VariantLabelButtonContent(private val variant: Int, private val textSize: TextUnit, private val text:String): @Composable (RowScope) -> Unit{
    @Composable
    override fun invoke(scope: RowScope) {
        // For example, variant 2 falls to the else branch and renders white.
        when(variant){
            0 -> Text(text, color = UiHelpers.getColor(R.color.textcolor), fontSize = textSize)
            else -> Text(text, color = Color.White, fontSize = textSize)
        }

    }
}
