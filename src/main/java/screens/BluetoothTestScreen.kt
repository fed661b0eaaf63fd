/*
 * Draws the Bluetooth test screen in Compose from the screen's BluetoothViewModel. It collects
 * four flows as Compose state (the view model's state, adapter and devices flows and the shared
 * latest location), so each new value redraws the screen. The back button finishes the hosting
 * activity, and the Bluetooth icon shows only while state.isConnected is true. The body hands the
 * collected values and four callbacks to DeviceStatusContent.
 */
package screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Bluetooth
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.bluetooth.DeviceStatusContent
import cz.melterel.etd.bluetooth.BluetoothTestActivity
import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel

/**
 * The Bluetooth test screen: a top bar (back closes the screen, an icon shows a live connection)
 * over the GPS receiver's state from the screen's BluetoothViewModel: the devices to connect to,
 * or the connected one with its last position.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BluetoothTestScreen(viewModelLazy: Lazy<*>, activity: BluetoothTestActivity) {
    // The lazy value is cast here, so a Lazy holding anything but a BluetoothViewModel throws
    // ClassCastException at the first composition.
    val viewModel = viewModelLazy.value as BluetoothViewModel
    val state by viewModel.state.collectAsState()
    val connectedDevice by viewModel.adapter.collectAsState()
    val isScanning by viewModel.devices.collectAsState()
    // LocationSharedManager's flow starts at null and changes only on pushLocation, so
    // DeviceStatusContent gets null until the first external fix arrives.
    val location by viewModel.locationSharedManager.location.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Bluetooth test") },
                navigationIcon = {
                    IconButton(onClick = { activity.finish() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zpět")
                    }
                },
                actions = { if (state.isConnected) Icon(Icons.Filled.Bluetooth, contentDescription = "Připojeno") },
            )
        },
    ) { padding ->
        androidx.compose.foundation.layout.Box(Modifier.padding(padding)) {
            // The first callback does nothing while connectedDevice is null; the other three call
            // the view model or its deviceManager directly.
            DeviceStatusContent(
                state,
                connectedDevice,
                isScanning,
                location,
                { connectedDevice?.let { viewModel.connect(it) } },
                { viewModel.deviceManager.disconnect() },
                { viewModel.deviceManager.startScan() },
                { viewModel.connect(it) },
            )
        }
    }
}
