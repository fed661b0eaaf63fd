/*
 * Draws the image comment as padded text in the app's text color, and draws nothing when the
 * comment is empty. tint is passed in Text's fourth positional slot, which is the font size, not a
 * color.
 */
package app.imagepicker

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import app.compose.compose

import app.tasks3.UiHelpers

import cz.melterel.etd.evmerio.R

class CardTextContent(
    val imageComment: String,
    val tint: TextUnit
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        p1: ColumnScope,
        p2: Composer,
        p3: Int
    ) {
        // When the masked bits equal 16 and the composer can skip, the text keeps its previous
        // output.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else if (imageComment.isNotEmpty()) {
            val modifier = Modifier.padding(8.dp)
            // The color is looked up through the composer each time this runs, so it follows the
            // current resource configuration.
            val color = UiHelpers.getColor(R.color.textcolor, p2)
            p2.compose { Text(
                imageComment,
                modifier,
                color,
                tint,
            ) }
        }
    }
}
