/*
 * Keeps the arguments of a composable call and replays them when invoked with a Composer. captured
 * and callback are cast to the types the chosen composable needs, so a captured value of the wrong
 * type for its id throws ClassCastException. ids 0, 1 and 2 map to SpoRecordItem, RatioButton and
 * DeviceItem, and every other id maps to FloatingButtons.
 */
package app.spo.ui

import android.bluetooth.BluetoothDevice
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.bluetooth.DeviceCallback
import common.SpoRecordItem
import devices.DeviceItem
import dialogs.SectionRatio
import app.home.DisplayButtonsState
import spo.model.SpoRecord
import shared.FloatingButtons
import shared.RatioButton

// Restarts one of several composables; id selects which one.
class ActionLambda2(
    private val captured: Any,
    private val enabled: Boolean,
    private val callback: Function<*>,
    private val changed: Int,
    private val id: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, arg: Int) {
        when (id) {
            // Each branch sets the lowest bit of changed before passing it through
            // updateChangedFlags.
            0 -> SpoRecordItem(captured as SpoRecord, enabled, callback as (SpoRecord) -> Unit, composer, updateChangedFlags(changed or 1))
            1 -> RatioButton(captured as SectionRatio, enabled, callback as () -> Unit, composer, updateChangedFlags(changed or 1))
            2 -> DeviceItem(captured as BluetoothDevice, enabled, callback as DeviceCallback, composer, updateChangedFlags(changed or 1))
            else -> FloatingButtons(captured as DisplayButtonsState, enabled, callback as (Int) -> Unit, composer, updateChangedFlags(changed or 1))
        }
    }
}
