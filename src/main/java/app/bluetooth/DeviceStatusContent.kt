/*
 * Renders the Bluetooth device panel as a Compose column whose content is chosen from the
 * BluetoothUiState flags. When isConnected is true, it shows the connected heading, the given
 * device's name and address with the latest location fix beside it, and connect and disconnect
 * buttons. Otherwise it shows either a searching message or a heading with a scan button, then a
 * connecting indicator, any error message and a list of paired and scanned devices. Every user
 * action leaves through the callbacks, and the function keeps no state of its own, so each
 * recomposition redraws purely from its arguments.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice
import android.location.Location
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GpsFixed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.LazyItemScope
import app.scan.ScanButton
import app.tasks3.UiHelpers
import cz.melterel.etd.evmerio.R
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The caller owns the UI state, the scanning flag and the location, and must recompose with new
 * values for changes to show. A null bluetoothDevice or location only hides its own section.
 */
@Composable
fun DeviceStatusContent(
    bluetoothDeviceState: BluetoothUiState,
    bluetoothDevice: BluetoothDevice?,
    isScanning: Boolean,
    location: Location?,
    onConnectClick: () -> Unit,
    onDisconnectClick: () -> Unit,
    onScanClick: () -> Unit,
    onDeviceClick: (BluetoothDevice) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // isConnected takes priority over isScanning and isConnecting. While it is true, those
        // flags, the error message and the device lists are not shown at all.
        if (bluetoothDeviceState.isConnected) {
            Text(
                modifier = Modifier.padding(bottom = 16.dp),
                text = "Připojeno",
                color = UiHelpers.getColor(R.color.textcolor),
                style = MaterialTheme.typography.headlineSmall,
            )
            // A connected state with a null device still shows the heading and the buttons, just
            // without the device row.
            if (bluetoothDevice != null) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.gps_device_svgrepo_com),
                        contentDescription = "",
                        tint = UiHelpers.getColor(R.color.textcolor),
                        modifier = Modifier.size(32.dp)
                    )
                    Column {
                        // A device that reports no name falls back to a fixed placeholder, while
                        // the address is always shown, so unnamed devices stay distinguishable.
                        Text(
                            text = bluetoothDevice.name ?: "Neznámé",
                            color = UiHelpers.getColor(R.color.textcolor),
                        )
                        Text(
                            text = bluetoothDevice.address,
                            color = UiHelpers.getColor(R.color.textcolor),
                        )
                    }

                    val loc = location
                    // The location block appears only next to a known device. With no fix, the row
                    // holds just the device icon and its text.
                    if (loc != null) {
                        Spacer(modifier = Modifier.width(30.dp))
                        Icon(
                            imageVector = Icons.Filled.GpsFixed,
                            contentDescription = "",
                            modifier = Modifier.size(32.dp)
                        )

                        Column(modifier = Modifier.fillMaxWidth()) {
                            Row {
                                // %.3f rounds to three decimal places using the default locale, so
                                // 50.08804 becomes 50.088, printed with a decimal comma under
                                // locales that use one.
                                Text(
                                    text = String.format("%.3f", loc.latitude),
                                    color = UiHelpers.getColor(R.color.textcolor),
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                                Text(
                                    text = String.format("%.3f", loc.longitude),
                                    color = UiHelpers.getColor(R.color.textcolor),
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                            // Location.time is epoch milliseconds in UTC. SimpleDateFormat renders
                            // it in the device's default time zone and shows only the hours,
                            // minutes and seconds of the fix, not its date.
                            val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
                            val timeString = sdf.format(loc.time) ?: ""
                            Text(
                                text = timeString,
                                color = UiHelpers.getColor(R.color.textcolor),
                                style = MaterialTheme.typography.bodyMedium,
                            )
                            // Altitude and accuracy are optional in a Location fix, so each line
                            // is drawn only when the provider reported it. Accuracy is a radius in
                            // metres.
                            if (loc.hasAltitude()) {
                                Text(
                                    text = "Výška: ${loc.altitude}m",
                                    color = UiHelpers.getColor(R.color.textcolor),
                                    style = MaterialTheme.typography.bodyMedium,
                                )
                            }
                            if (loc.hasAccuracy()) {
                                Text(
                                    text = "Přesnost: ${loc.accuracy}m",
                                    color = UiHelpers.getColor(R.color.textcolor),
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                }
            }
            // The two equal-weight columns split the row width in half. Both buttons only forward
            // their clicks, leaving all connection logic to the caller.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
                    Button(
                        onClick = { onConnectClick() }
                    ) {
                        Text("Připojit")
                    }
                }
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
                    Button(
                        onClick = onDisconnectClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 16.dp)
                    ) {
                        Text("Odpojit")
                    }
                }
            }
        } else {
            // While scanning, a message replaces the heading and scan button, so a new scan cannot
            // be started from this panel until isScanning turns false again.
            if (isScanning) {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    Text(
                        text = "Vyhledávám ... ",
                        color = UiHelpers.getColor(R.color.textcolor),
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            } else {
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(
                        text = "Dostupné zařízení: ",
                        color = UiHelpers.getColor(R.color.textcolor),
                        modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                        style = MaterialTheme.typography.titleMedium,
                    )
                    ScanButton({ onScanClick() }, null)
                }
            }

            // The connecting indicator is added above the list rather than replacing it, so the
            // devices stay visible and clickable while a connection is in progress.
            if (bluetoothDeviceState.isConnecting) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        strokeWidth = 2.dp
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(
                        text = "Připojuji...",
                        color = UiHelpers.getColor(R.color.textcolor),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            // The error text appears only when errorMessage is non-null, and it uses the theme's
            // error colour instead of the shared text colour.
            bluetoothDeviceState.errorMessage?.let { errorMsg ->
                Text(
                    text = errorMsg,
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.padding(vertical = 8.dp),
                    style = MaterialTheme.typography.bodySmall,
                )
            }

            // weight with fill = false lets the list take at most the space left in the column
            // without being stretched to fill it, and heightIn caps it at 400dp, so longer lists
            // scroll inside it. distinctBy keeps the first entry for each address, so paired [A]
            // and scanned [B, A] give [A, B], with A taken from the paired list. An empty result
            // adds NoDevicesItem, and items then adds zero rows.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .heightIn(max = 400.dp),
                content = {
                    // Paired devices first, then those the scan found; each device once.
                    val devices = (bluetoothDeviceState.pairedDevices + bluetoothDeviceState.scannedDevices).distinctBy { it.address }
                    if (devices.isEmpty()) item(content = NoDevicesItem)
                    items(devices.size, itemContent = DeviceListItem(devices, bluetoothDeviceState, onDeviceClick) as @Composable LazyItemScope.(Int) -> Unit)
                }
            )
        }
    }
}
