/*
 * A no-argument click callback whose kind decides what happens to the stored target and payload:
 * open SPO, hand a train or a Bluetooth device to a handler, or connect using a saved device.
 */
package app.search.screen

import android.bluetooth.BluetoothDevice
import app.evmerio.TrainInfo
import app.device.BluetoothDeviceDto

class ClickCallback2(
    private val target: Any,
    private val kind: Int,
    private val payload: Any?
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                val state = target as SearchScreenState
                val actions = payload as SearchScreenActions
                // Opening SPO does nothing until a company has been selected.
                if (state.selectedCompany != null) {
                    actions.onOpenSpo()
                }
            }
            1 -> {
                val onTrainSelect = target as (TrainInfo) -> Unit
                val train = payload as TrainInfo
                onTrainSelect.invoke(train)
            }
            2 -> {
                val onSelect = target as (BluetoothDevice) -> Unit
                val device = payload as BluetoothDevice
                onSelect.invoke(device)
            }
            else -> {
                // Every kind above 2 lands here, and only the saved device's address is passed on,
                // not the DTO.
                val connectToDevice = target as (Any?) -> Unit
                val savedDevice = payload as BluetoothDeviceDto
                (connectToDevice)(savedDevice.address)
            }
        }
    }
}
