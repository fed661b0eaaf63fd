/*
 * Button content that shows the stored text in upper case, colored by a packed Long turned into a
 * Compose Color. The row scope argument is unused.
 */
package ui.components

import androidx.compose.foundation.layout.RowScope as l0_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer as r_2
import androidx.compose.ui.graphics.Color
import app.compose.compose

class TextButtonContent(
    val text: String,
    val textColor: Long,
) : (l0_2, r_2, Int) -> Unit {
    override fun invoke(buttonScope: l0_2, composer: r_2, changed: Int) {
        // skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.compose { Text(text.uppercase(), color = Color(textColor.toULong())) }
        }
    }
}
