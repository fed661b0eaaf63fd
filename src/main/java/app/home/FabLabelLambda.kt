/*
 * Lays out a text label and, only for a positive count, a red badge that shows the count. The
 * label text and the badge's content colour both use the given colour.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.compose.compose
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class FabLabelLambda(
    val count: Int,
    val color: Color,
    val label: String,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.compose {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text(text = label, color = color)
            // A count of zero or less draws the label alone. A count of 3 adds a 4dp spacer and a
            // red badge reading "3".
            if (count > 0) {
                Spacer(Modifier.width(4.dp))
                Badge(
                    modifier = Modifier,
                    containerColor = Color.Red,
                    contentColor = color,
                ) {
                    // Badge content runs with a RowScope receiver, which is passed on together
                    // with the current composer and a changed mask of 0.
                    BadgeLambda(color, count).invoke(this, currentComposer, 0)
                }
            }
        }
    }
}
