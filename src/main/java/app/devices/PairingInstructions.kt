/*
 * Shows a titled column of eight numbered steps for pairing a mobile phone with a tablet over
 * Bluetooth, from switching Bluetooth on to confirming the PIN. Each step is drawn by
 * SpoUiUtils.NumberedStep with an explicit number, so both the numbering and the order are kept by
 * hand here.
 */
package app.devices

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.spo.ui2.SpoUiUtils

/**
 * Content pro instrukce k párování zařízení
 */
object PairingInstructions {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The bold title has 8 dp of bottom padding to separate it from the first step.
            Text(
                text = "Jak spárovat zařízení:",
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge,
                modifier = Modifier.padding(bottom = 8.dp)
            )

            // Step numbers are passed literally, so inserting or removing a step means renumbering
            // every call after it.
            SpoUiUtils.NumberedStep(1, "Ujistěte se, že máte na svém mobilním telefonu a tabletu zapnuté Bluetooth.")
            SpoUiUtils.NumberedStep(2, "V nastavení Bluetooth na vašem mobilním telefonu povolte jeho viditelnost pro ostatní zařízení.")
            SpoUiUtils.NumberedStep(3, "Na tabletu přejděte do Nastavení a poté do sekce Bluetooth, kde vyhledejte nová zařízení.")
            SpoUiUtils.NumberedStep(4, "V seznamu dostupných zařízení na tabletu klepněte na název vašeho mobilního telefonu.")
            SpoUiUtils.NumberedStep(5, "Zkontrolujte, zda se potvrzovací kód (PIN) na obou zařízeních shoduje.")
            SpoUiUtils.NumberedStep(6, "Na obou zařízeních potvrďte párování (klepněte na 'Spárovat' nebo 'OK').")
            SpoUiUtils.NumberedStep(7, "Zařízení jsou nyní spárována a připojena.")
            // The last step tells the user that the paired device shows up in the list only after
            // a refresh.
            SpoUiUtils.NumberedStep(8, "Po obnovení se zařízení objeví v seznamu")
        }
    }
}
