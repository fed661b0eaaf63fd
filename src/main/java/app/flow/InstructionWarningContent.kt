/*
 * Draws a warning block inside a padded column. A thick red divider comes first, then a bold
 * notice in the app's text colour and an extra-bold red notice, and a thin divider closes the
 * block.
 */
package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

class InstructionWarningContent {
    @Composable
    fun content() {
        // The 12.dp spacing separates each of the four children, and the 8.dp vertical padding
        // sits outside the two dividers.
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // 0xFFD32F2F is a fully opaque ARGB colour. The second notice repeats the same
            // literal, so changing the red here does not change it there.
            HorizontalDivider(thickness = 2.dp, color = Color(0xFFD32F2F),)
            // The colour is read from an app resource through UiHelpers rather than from the
            // theme, so it follows that resource.
            Text(
                "Zobrazen\u00e9 pokyny v SPO NEJSOU do 13.12.2025 23:59 hod. platn\u00e9, slou\u017e\u00ed pouze pro testov\u00e1n\u00ed. ",
                color =
                    UiHelpers.getColor(
                        R.color.textcolor
                    ),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodyLarge,
            )
            // This line is set apart by its red colour and heavier weight than the notice above.
            Text(
                "Strojvedouc\u00ed se t\u011bmito pokyny NESM\u00cd za \u017e\u00e1dn\u00fdch okolnost\u00ed \u0159\u00eddit!",
                color = Color(0xFFD32F2F),
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.bodyLarge,
            )
            HorizontalDivider(thickness = 1.dp,)
        }
    }
}
