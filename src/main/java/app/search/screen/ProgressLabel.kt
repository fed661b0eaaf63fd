/*
 * Shows a right-aligned counter of the text's length over 12. For "hello" it shows "5/12".
 */
package app.search.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

fun ProgressLabel(customLabelColor: Color, text: String, getUseCustomColor: Boolean): @Composable () -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End
    ) {
        // The count is not capped, so a 15-character text shows "15/12". The colour is
        // customLabelColor only when getUseCustomColor is true, and otherwise the theme's
        // onSurfaceVariant.
        Text(
            text = "${text.length}/12",
            color = if (getUseCustomColor)  customLabelColor else MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}
