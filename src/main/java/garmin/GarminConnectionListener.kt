package garmin

import android.bluetooth.BluetoothDevice

/** Connects to a device: what ConnectionHelper calls to reconnect. */
interface GarminConnectionListener {
    fun connectDevice(device: BluetoothDevice)
}
