/*
 * Label for a row-scoped button slot: one Text with a fixed caption in titleLarge at medium
 * weight. No colour is set, so the surrounding content colour applies.
 */
package app.dialogs

import androidx.compose.foundation.layout.RowScope
import app.compose.compose
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

object CancelButton : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) = p2.compose {
        Text(
            text = "Zrušit",
            style = MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Medium
        )
    }
}
