/*
 * Immutable snapshot of the dialog's device lists, connection flags and optional error text,
 * changed only through copy.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice

data class BluetoothUiState(
    val scannedDevices: List<BluetoothDevice>,
    val pairedDevices: List<BluetoothDevice>,
    val isConnected: Boolean,
    val isConnecting: Boolean,
    val errorMessage: String?
)
