/*
 * Draws a full-width row with the "Noční režim" label and a switch that shows isNight and calls
 * onToggle on each flip, so the caller owns the state.
 */
package app.main.screens

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/** The drawer's night-mode switch: on while [isNight]; a toggle runs [onToggle]. */
@Composable
fun NightModeSwitch(isNight: Boolean, onToggle: () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the label all width the switch leaves, pushing the switch to the row's
        // end.
        Text("Noční režim", modifier = Modifier.weight(1f))
        // The new checked value is dropped: the switch only moves once the caller passes a changed
        // isNight.
        Switch(checked = isNight, onCheckedChange = { onToggle() }, modifier = Modifier.testTag("nightModeSwitch"))
    }
}
