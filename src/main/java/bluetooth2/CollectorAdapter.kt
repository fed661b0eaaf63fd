/*
 * Routes each emitted value to one of two sinks chosen by kind. Kind 0 wraps a BluetoothMessage in
 * a BluetoothEvent and forwards it to target as a FlowCollector. Any other kind stores the value
 * as a string list in the target view model's suggestions. A value or target of the wrong type
 * throws ClassCastException at its cast.
 */
package bluetooth2

import bluetooth.BluetoothMessage
import cz.melterel.etd.norravex.viewmodel.LocalStationsViewModel
import kotlinx.coroutines.flow.FlowCollector

class CollectorAdapter(

    private val kind: Int,

    private val target: Any

) : FlowCollector<Any?> {



    override suspend fun emit(value: Any?) {

        when (kind) {

            0 -> {

                // Kind 0: Maps BluetoothMessage -> BluetoothEvent

                val message = value as BluetoothMessage

                @Suppress("UNCHECKED_CAST")

                (target as FlowCollector<Any>).emit(BluetoothEvent(message))

            }

            else -> {

                // Other kinds: pushes the station list into the view model

                @Suppress("UNCHECKED_CAST")

                val list = value as List<Any>

                (target as LocalStationsViewModel).suggestions.value = list as List<String>

            }

        }

    }

}
