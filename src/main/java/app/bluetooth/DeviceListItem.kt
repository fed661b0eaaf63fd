/*
 * Item content for a lazy list: the index picks a device from devices, and
 * BluetoothScreens.DeviceItem draws it with the connecting flag and a DeviceCallback bound to that
 * device. Change bits from the composer let an unchanged item skip recomposition.
 */
package app.bluetooth

import android.bluetooth.BluetoothDevice
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.compose
import ui.BluetoothScreens

internal class DeviceListItem(
    private val devices: List<BluetoothDevice>,
    private val state: BluetoothUiState,
    private val onDeviceClick: (BluetoothDevice) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        val itemParent = p1
        val idx = p2
        val composer: Composer = p3
        val changed = p4

        // Skip when neither the item scope nor the index changed
        var dirty = changed
        // Bits 0x6 hold the item scope's status; when the caller left them unknown,
        // composer.changed decides between 4 (changed) and 2 (same).
        if ((changed and 0x6) == 0) {
            dirty = (if (composer.changed(itemParent)) 4 else 2) or changed
        }
        // Bits 0x30 do the same for the index: 32 means changed and 16 means same.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(idx)) 32 else 16)
        }
        // Example: with changed = 0x80 and nothing new, dirty = 0x80|2|16 = 146, which passes. If
        // the index changed, dirty = 0xA2, which masks to 0x82 and recomposes.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // idx must lie within devices, or the lookup throws IndexOutOfBoundsException.
            val device = devices[idx]
            composer.startReplaceableGroup(47996291)
            composer.compose {
                BluetoothScreens.DeviceItem(
                    device,
                    state.isConnecting,
                    DeviceCallback(onDeviceClick, device, 0),
                )
            }
            composer.endReplaceableGroup()
        }
    }
}
