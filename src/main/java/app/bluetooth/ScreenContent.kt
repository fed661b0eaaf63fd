package app.bluetooth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.callbacks.ThunkAction
import app.ui.callbacks2.ResultDispatcher
import androidx.compose.runtime.currentComposer

/**
 * The content of the Bluetooth GPS dialog, from the activity's BluetoothViewModel: a click on a
 * device connects to it, disconnect drops the connection, refresh scans again, close dismisses.
 */
@Composable
fun ScreenContent(fragment: BluetoothDialogFragment) {
    val viewModel = fragment.viewModel
    val state by viewModel.state.collectAsState()
    val connectedDevice by viewModel.adapter.collectAsState()
    val isScanning by viewModel.devices.collectAsState()
    val location by viewModel.locationSharedManager.location.collectAsState()
    BluetoothScreenContent(
        state,
        connectedDevice,
        isScanning,
        location,
        onDeviceClick = ResultDispatcher(7, fragment),
        onDeviceDisconnect = { viewModel.deviceManager.disconnect() },
        onRefreshScan = { viewModel.deviceManager.startScan() },
        onDismiss = ThunkAction(4, fragment),
        changed = 0,
    )(currentComposer, 0)
}
