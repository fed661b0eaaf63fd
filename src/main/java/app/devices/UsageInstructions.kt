/*
 * Shows a titled, numbered guide to using the feature in the app. Each step is followed by a
 * sample ToggleChip showing the button in that state: off in white, searching in yellow, and
 * connected in green. The chips are previews only, since every click handler passed to them is
 * empty.
 */
package app.devices

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.spo.ui2.SpoUiUtils
import app.ui.common2.SharedUtils

/**
 * Content pro instrukce k použití v aplikaci
 */
object UsageInstructions {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(20.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = "Jak používat v aplikaci",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(bottom = 8.dp)
            )

            SpoUiUtils.NumberedStep(1, "Při otevření TJŘ se zobrazí tlačítko")
            // This is the only sample that passes false as the third argument; the searching and
            // connected samples pass true.
            SharedUtils.ToggleChip(
                "Vypnuto",
                Color.White,
                false,
                remember { {} },
            )
            SpoUiUtils.NumberedStep(2, "Při zapnutí se pokusí připojit k vybranému zařízení")
            SharedUtils.ToggleChip(
                "Vyhledávám",
                Color.Yellow,
                true,
                remember { {} },
            )
            // The connected step also tells the user that the app reconnects automatically after a
            // short while if the connection drops.
            SpoUiUtils.NumberedStep(3, "Připojeno – při výpadku se aplikace po chvíli automaticky připojí znovu.")
            SharedUtils.ToggleChip(
                "Připojeno",
                Color.Green,
                true,
                remember { {} },
            )
        }
    }
}
