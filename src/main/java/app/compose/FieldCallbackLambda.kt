/*
 * Change handler that writes into one shared MutableState, with kind choosing what is stored: kind
 * 0 stores false and ignores the argument, kind 1 the text of a TextFieldValue, kind 2 the
 * BluetoothDevice, and any other kind the argument as a String.
 */
package app.compose

import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

class FieldCallbackLambda(
    val kind: Int,
    val state: MutableState<Any?>
) : (Any?) -> Unit {

    /**
     * An argument of the wrong type for the kind throws ClassCastException before the state is
     * written.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> state.value = false
            1 -> state.value = (value as TextFieldValue).text
            2 -> state.value = value as BluetoothDevice
            else -> state.value = value as String
        }
    }
}
