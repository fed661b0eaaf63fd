package app.ui.util

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The phone form of ToggleButton: a chip that is selected or not, with the check mark when the
 * driver has already acknowledged what it stands for.
 */
@Composable
fun ToggleChipButton(
    text: String,
    isSelected: Boolean = false,
    hasAcquaintanceMark: Boolean = false,
    onClick: () -> Unit,
) {
    FilterChip(
        selected = isSelected,
        onClick = onClick,
        label = { Text(text) },
        leadingIcon =
            if (hasAcquaintanceMark) {
                { Icon(Icons.Filled.Check, contentDescription = "Seznámeno", modifier = Modifier.size(18.dp)) }
            } else {
                null
            },
    )
}

/** A plain outlined button for a secondary action ("Zkusit znovu"). */
@Composable
fun SecondaryButton(text: String, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick) { Text(text) }
}
