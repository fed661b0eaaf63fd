package app.bluetooth

import app.callbacks.ThunkAction
import android.bluetooth.BluetoothDevice
import android.location.Location
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.callbacks2.ResultDispatcher
import app.search.screen.DataCallback
import app.search.screen.ScreenActionCallback
import ui.BluetoothScreens

/**
 * Captures every argument so showDeviceState can be called again later with the same inputs.
 */
internal class BluetoothScreenContent(
    private val state: BluetoothUiState,
    private val connectedDevice: BluetoothDevice?,
    private val isConnecting: Boolean,
    private val location: Location?,
    private val onDeviceClick: ResultDispatcher,
    private val onDeviceDisconnect: ScreenActionCallback,
    private val onRefreshScan: DataCallback,
    private val onDismiss: ThunkAction,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    public override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        val `$composer` = p1
        // Bit 0 is set on the captured flags before they are passed on. The incoming p2 is
        // ignored.
        val `$changed1` = updateChangedFlags(changed or 0x1)
        BluetoothScreens.showDeviceState(
            state,
            connectedDevice,
            isConnecting,
            location,
            onDeviceClick,
            onDeviceDisconnect,
            onRefreshScan,
            onDismiss,
            `$composer`,
            `$changed1`
        )
    }
}
