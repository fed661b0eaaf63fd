/*
 * Holds the list of paired devices and the activity, and draws the device pairing screen from that
 * list, padded by the given inner padding.
 */
package app.garmin

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.callbacks.MultiActionCallback
import app.ui.DevicePairingScreen
import cz.melterel.etd.bluetooth.garmin.GPSCOMActivity

/**
 * Scaffold content: the device pairing screen laid out inside the inner padding.
 */
private class ScreenContent(
    private val state: MutableState<List<BluetoothDevice>>,
    private val activity: GPSCOMActivity,
) {
    /**
     * This runs as an operator on a GPSCOMActivity receiver, but the callback is built from the
     * constructor's activity, not from that receiver.
     */
    @Composable
    operator fun GPSCOMActivity.invoke(innerPadding: PaddingValues) {
        // Reading state.value during composition means that assigning a new device list to the
        // state recomposes the screen with that list.
        DevicePairingScreen(
            modifier = Modifier.padding(innerPadding),
            devices = state.value,
            callback = MultiActionCallback(8, activity)
        )
    }
}
