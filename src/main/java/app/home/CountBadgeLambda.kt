/*
 * Renders a count as small text in the given colour, with 4dp padding and the theme's small label
 * style. Its body matches BadgeLambda, and LabeledBadgeLambda uses it for its badge content.
 */
package app.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import app.compose.compose
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class CountBadgeLambda(
    val color: Color,
    val count: Int,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.compose {
        val text = count.toString()
        Text(text, modifier = Modifier.padding(4.dp), color = color, style = MaterialTheme.typography.labelSmall)
    }
}
