/*
 * Row-scoped button content: a BluetoothDisabled icon, an 8 dp gap and a text label. The icon and
 * the label both use R.color.textcolor, so they match each other and the app's text color. The
 * contentDescription gives accessibility services a label for an icon that would otherwise be
 * unnamed.
 */
package app.bluetooth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BluetoothDisabled
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import cz.melterel.etd.evmerio.R

internal val DisconnectButton: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.BluetoothDisabled,
        contentDescription = "Disconnect",
        tint = colorResource(id = R.color.textcolor),
    )
    Spacer(
        modifier = Modifier.width(8.dp),
    )
    Text(
        text = "Odpojit",
        color = colorResource(id = R.color.textcolor),
    )
}
