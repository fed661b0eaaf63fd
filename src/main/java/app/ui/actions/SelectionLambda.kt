/*
 * Casts the captured selection and callback to what the composable picked by kind expects, and
 * forwards the shared list unchanged. The flags are adjusted once, before the branch, so every
 * branch receives the same value.
 */
package app.ui.actions

import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.callbacks.CallbackHandler
import app.evmerio.TrainInfo
import app.trains.TrainDecoderHelpers
import app.spo.ui2.SpoUiUtils
import app.components.AppUtils

/**
 * Restart lambda shared by the train list, the paired device list and the selection dropdown;
 * [kind] selects which one is drawn.
 */
class SelectionLambda(
    private val devices: List<Any?>,
    private val selectedItem: Any?,
    private val onSelect: (Any?) -> Unit,
    private val flags: Int,
    private val kind: Int
) : (Composer, Int) -> Unit {

    /**
     * Fixes kind at 2, so a String selection always reaches the dropdown branch.
     */
    constructor(selectedItem: String, devices: List<Any?>, onSelect: (Any?) -> Unit, flags: Int) :
        this(devices, selectedItem, onSelect, flags, 2)

    override fun invoke(composer: Composer, i: Int) {
        val updatedFlags = updateChangedFlags(flags or 1)
        when (kind) {
            0 -> {
                // onSelect must actually be a CallbackHandler here; a plain lambda would fail the
                // cast.
                TrainDecoderHelpers.TrainList(
                    devices,
                    selectedItem as TrainInfo?,
                    onSelect as CallbackHandler,
                    composer,
                    updatedFlags
                )
            }
            1 -> {
                // The cast to BluetoothDevice allows a null selection.
                SpoUiUtils.PairedDeviceList(
                    devices,
                    selectedItem as BluetoothDevice?,
                    onSelect,
                    composer,
                    updatedFlags
                )
            }
            else -> {
                // Any kind besides 0 and 1 ends here, with the arguments in reverse order and
                // selectedItem required to be non-null.
                AppUtils.selectionDropdown(
                    updatedFlags,
                    composer,
                    onSelect,
                    selectedItem as String,
                    devices
                )
            }
        }
    }
}
