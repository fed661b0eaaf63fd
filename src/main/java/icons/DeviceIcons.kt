package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BluetoothConnected
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the Bluetooth device list. */
object DeviceIcons {
    /** Marks a device that is paired with this tablet. */
    fun pairedIcon(): ImageVector = Icons.Filled.BluetoothConnected
}
