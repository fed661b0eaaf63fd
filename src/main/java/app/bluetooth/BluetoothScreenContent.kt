/*
 * Draws BluetoothScreens.showDeviceState when Compose invokes this object with a Composer. The UI
 * state, connected device, connecting flag, last location and the four screen callbacks are
 * captured at construction and passed through unchanged. Each call redraws from those stored
 * values, so showing fresh data needs a new instance.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice
import android.location.Location
import androidx.compose.runtime.Composer
import app.compose.compose
import ui.BluetoothScreens

internal class BluetoothScreenContent(
    private val state: BluetoothUiState,
    private val connectedDevice: BluetoothDevice?,
    private val isConnecting: Boolean,
    private val location: Location?,
    private val onDeviceClick: (BluetoothDevice) -> Unit,
    private val onDeviceDisconnect: () -> Unit,
    private val onRefreshScan: () -> Unit,
    private val onDismiss: () -> Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // The incoming p2 is ignored.
        p1.compose { BluetoothScreens.showDeviceState(
            state,
            connectedDevice,
            isConnecting,
            location,
            onDeviceClick,
            onDeviceDisconnect,
            onRefreshScan,
            onDismiss,
        ) }
    }
}
