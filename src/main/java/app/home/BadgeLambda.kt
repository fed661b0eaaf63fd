/*
 * Draws a count as its decimal text in the given colour, with 4dp padding and the small label
 * style of the current Material theme; FabLabelLambda uses it as the content of its red badge.
 */
package app.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.compose
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class BadgeLambda(
    val color: Color,
    val count: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.compose {
        // There is no range check here: 0 shows "0" and -3 shows "-3". FabLabelLambda only calls
        // it when count > 0.
        val text = count.toString()
        Text(text, modifier = Modifier.padding(4.dp), color = color, style = MaterialTheme.typography.labelSmall)
    }
}
