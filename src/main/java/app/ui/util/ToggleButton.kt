package app.ui.util

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A choice button (a day, a line, "Vše"): filled while selected, outlined otherwise, with a check
 * mark before the text when the driver has already acknowledged what it stands for.
 */
@Composable
fun ToggleButton(
    text: String,
    isSelected: Boolean = false,
    hasAcquaintanceMark: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        enabled = enabled,
        colors = if (isSelected) ButtonDefaults.buttonColors() else ButtonDefaults.outlinedButtonColors(),
    ) {
        if (hasAcquaintanceMark) {
            Icon(Icons.Filled.Check, contentDescription = "Seznámeno", modifier = Modifier.size(18.dp).padding(end = 4.dp))
        }
        Text(text)
    }
}
