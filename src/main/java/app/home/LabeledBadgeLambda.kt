/*
 * Draws a coloured label with a red count badge beside it when the count is positive. It works
 * like FabLabelLambda but as a two-argument composable with no RowScope, and it fills the badge
 * through CountBadgeLambda.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.currentComposer
import app.compose.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class LabeledBadgeLambda(
    val count: Int,
    val color: Color,
    val label: String,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) = composer.compose {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text(text = label, color = color)
            // A count of 0 or less shows only the label. A count of 5 adds a 4dp gap and a badge
            // reading "5".
            if (count > 0) {
                Spacer(Modifier.width(4.dp))
                Badge(
                    modifier = Modifier,
                    containerColor = Color.Red,
                    contentColor = color,
                ) {
                    // Badge content has a RowScope receiver, which CountBadgeLambda needs as its
                    // first argument.
                    CountBadgeLambda(color, count).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}
