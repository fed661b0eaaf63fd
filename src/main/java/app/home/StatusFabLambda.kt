/*
 * Draws a status row made of a text and an icon, followed by a switch that only mirrors the
 * enabled flag. When enabled, the row uses the caller's text and colour. When disabled, it shows a
 * fixed label and the icon in white, ignoring text and color. The switch is built disabled inside
 * a no-op clickable area, and its change callback forwards to onClick.
 */
package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.compose.compose
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import cz.melterel.etd.evmerio.R

class StatusFabLambda(
    val enabled: Boolean,
    val text: String,
    val color: Color,
    val onClick: () -> Unit,
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = composer.compose {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // For example, enabled with a green colour gives green text, a green icon and a
            // checked switch. Disabled gives the white fixed label and an unchecked switch.
            if (enabled) {
                Text(text, color = color)
                Icon(painterResource(R.drawable.gps_device_svgrepo_com), "", tint = color)
            } else {
                Text("Vypnuto", color = Color.White)
                Icon(painterResource(R.drawable.gps_device_svgrepo_com), "", tint = Color.White)
            }
            val colors = SwitchDefaults.colors(
                checkedThumbColor = Color(0xFF81D4FA),
                checkedTrackColor = Color(0xFFFFFFFFF),
                uncheckedThumbColor = Color.LightGray,
                uncheckedTrackColor = Color.DarkGray,
            )
            // These are remembered so the interaction source and the no-op handler keep the same
            // instances across recompositions, which keeps the clickable modifier stable.
            val interactionSource = remember { MutableInteractionSource() }
            val onSwitchAreaClick: () -> Unit = remember { {} }
            // The switch itself is disabled; taps on it are absorbed without indication.
            val modifier = Modifier
                .padding(start = 8.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onSwitchAreaClick,
                )
            // This is keyed on onClick, so the wrapper is rebuilt only when a different handler
            // arrives. It drops the Boolean and just calls onClick.
            val onCheckedChange: (Boolean) -> Unit = remember(onClick) { { _: Boolean -> onClick() } }
            Switch(
                checked = enabled,
                onCheckedChange = onCheckedChange,
                modifier = modifier,
                thumbContent = null,
                enabled = false,
                colors = colors,
                interactionSource = null,
            )
        }
    }
}
