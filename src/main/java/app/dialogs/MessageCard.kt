/*
 * Shows a fixed progress message: a bold title, an indeterminate progress bar and a centred
 * explanatory line. They are stacked in a full-width column with 24 dp padding and 16 dp between
 * items. Like the other cards, it implements a function over ColumnScope, Composer and Int, reads
 * only the Composer, and draws through that Composer's compose extension.
 */
package app.dialogs

import androidx.compose.foundation.layout.Arrangement
import app.compose.compose
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class MessageCard : Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * The title and message are fixed, because the class takes no constructor parameters.
     */
    val title = "Odebrání TJŘ"

    val message = "Probíhá odebrání uložených TJŘ"

    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) = p2.compose {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            // No progress value is given, so the Material3 indicator animates indefinitely.
            // Clipping the 8 dp tall bar with a 4 dp radius, half its height, rounds both ends
            // into full semicircles.
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp)),
                color = MaterialTheme.colorScheme.primary,
                trackColor = MaterialTheme.colorScheme.surfaceVariant
            )
            Text(
                text = message,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center
            )

        }
    }
}
