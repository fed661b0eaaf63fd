/*
 * Renders the body of a card that tells the user Bluetooth access must be allowed and Bluetooth
 * switched on for the companion app to work. Because Content is a ColumnScope extension, it can
 * only be called from inside a parent Column, and it stacks a title above a centered explanation.
 */
package app.devices

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Aktivační karta pro Bluetooth
 */
object BluetoothActivationCard {
    @Composable
    fun ColumnScope.Content() {
        // The inner column fills the full width and centers both texts horizontally, with 24 dp
        // padding inside that width.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
        ) {
            // Nadpis karty
            Text(
                text = "Aktivace Bluetooth",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            // Center alignment matters here because the long explanation wraps onto several lines.
            Text(
                text = "Pro správné fungování doplňkové aplikace je nutné povolit přístup k Bluetooth a mít jej zapnuté.",
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
