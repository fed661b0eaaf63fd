/*
 * Runs one of several zero-argument actions picked by kind, each casting captured to the type it
 * needs. Kind 0 starts a new train search from results data, kind 1 returns the Bluetooth adapter,
 * kind 2 releases the Bluetooth controller, and other kinds call through the first element of a
 * captured list.
 */
package app.search.screen

import android.bluetooth.BluetoothManager
import bluetooth2.BluetoothController
import connect.BluetoothScreen
import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel

class DataCallback(
    val kind: Int,
    val captured: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (captured as TrainResultsScreenData).onNewSearchTrain.invoke()
                return Unit
            }
            1 -> {
                // The lazy manager value may be null, and then this kind returns null instead of
                // an adapter.
                val manager =
                    (captured as BluetoothController).bluetoothManager.value as BluetoothManager?
                return manager?.adapter
            }

            2 -> {
                ((captured as BluetoothScreen).viewModelLazy.value as BluetoothViewModel).controller.release()
                return Unit
            }
            else -> return ((captured as List<*>)[0] as cb.k_2 as wb.O_2).b()
        }
    }
}
