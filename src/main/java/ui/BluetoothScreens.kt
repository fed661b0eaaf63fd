package ui

import android.bluetooth.BluetoothDevice
import android.location.Location
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bluetooth.BluetoothDeviceCard
import app.bluetooth.BluetoothUiState
import app.bluetooth.ConnectionScreen
import app.bluetooth.CloseButton
import androidx.compose.runtime.currentComposer

/** The screens of the Bluetooth GPS dialog (the timetable menu "GPS"). */
object BluetoothScreens {
    /**
     * The dialog: the connection state with the connected device and its last fix, or the list of
     * paired and found devices; then the close button.
     */
    @Composable
    fun showDeviceState(
        state: BluetoothUiState,
        connectedDevice: BluetoothDevice?,
        isScanning: Boolean,
        location: Location?,
        onDeviceClick: (BluetoothDevice) -> Unit,
        onDeviceDisconnect: () -> Unit,
        onRefreshScan: () -> Unit,
        onDismiss: () -> Any?,
    ) {
        Surface {
            Column(modifier = Modifier.fillMaxWidth()) {
                ConnectionScreen(state, connectedDevice, isScanning, location, { connectedDevice?.let(onDeviceClick) }, onDeviceDisconnect, onRefreshScan, onDeviceClick)(currentComposer, 0)
                Row(modifier = Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.End) {
                    Button(onClick = { onDismiss() }, content = CloseButton)
                }
            }
        }
    }

    /** One device of the list; a click connects to it, except while a connection is being made. */
    @Composable
    fun DeviceItem(device: BluetoothDevice, isConnecting: Boolean, onClick: () -> Unit) {
        Card(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(enabled = !isConnecting, onClick = onClick),
            content = { BluetoothDeviceCard(device)(this, androidx.compose.runtime.currentComposer, 0) },
        )
    }
}
