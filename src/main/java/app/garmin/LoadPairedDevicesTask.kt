package app.garmin

import androidx.lifecycle.viewModelScope
import app.device.BluetoothDeviceDto
import cz.melterel.etd.bluetooth.garmin.GPSCOMViewModel
import kotlinx.coroutines.launch

/**
 * Fetches the bonded devices, reports their count and connects to the one
 * whose address matches [camera].
 */
fun GPSCOMViewModel.loadPairedDevices(camera: BluetoothDeviceDto){
    viewModelScope.launch {
        // A missing adapter or no bonded devices gives an empty list, so the count is 0 and
        // nothing connects.
        val devices = bluetoothAdapter?.bondedDevices?.toList() ?: emptyList()
        connectionState.value = "Paired devices fetched: ${devices.size}"
        devices.forEach { device ->
            if(device.address == camera.address)
                {
                    // Each connect call launches its own IO coroutine, so this loop does not wait
                    // for the connection.
                    connect(device)
            }
        }
    }
}
