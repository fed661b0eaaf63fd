/*
 * Draws one row for a Bluetooth device: its name and address stacked on the left, and an icon on
 * the right when isPaired is set. BluetoothDeviceCard implements a function over ColumnScope,
 * Composer and Int, so it can be passed where content of that shape is expected. Only the Composer
 * argument is read, and drawing goes through its compose extension.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.melterel.etd.evmerio.R
import icons.DeviceIcons
import app.tasks3.UiHelpers
import app.compose.compose

class BluetoothDeviceCard(val device: BluetoothDevice) :
    Function3<ColumnScope, Composer, Int, Unit> {
    val isPaired: Boolean = false

    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) = p2.compose {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the icon leaves, so with SpaceBetween
            // the icon stays at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                // A device whose name is null shows the fixed fallback label instead.
                Text(
                    text = device.name
                        ?: "Unknown Device",
                    color = UiHelpers.getColor(
                        R.color.textcolor
                    ),
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = device.address,
                    color = UiHelpers.getColor(
                        R.color.textcolor
                    ),
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // When this is false the Row holds only the text column.
            if (isPaired) {
                Icon(
                    imageVector = DeviceIcons.pairedIcon(),
                    contentDescription = "Paired",
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
