/*
 * Row-scoped button label with a fixed uppercase caption in titleLarge at medium weight. Its
 * colour is the Compose Color.White constant, not a colour resource as in OkButton.
 */
package app.dialogs

import androidx.compose.foundation.layout.RowScope
import app.compose.compose
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

object NoButton : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) = p2.compose {
        Text(
            text = "NE",
            color = Color.White,
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Medium
        )
    }
}
