/*
 * Runs one of several no-argument actions on a stored target, chosen by kind, and returns that
 * action's result. The target is cast to the type the kind needs, so a mismatched pair throws
 * ClassCastException.
 */
package app.callbacks

import app.bluetooth.BluetoothDialogFragment
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import app.devices.BluetoothPermissionHandler
import androidx.compose.foundation.lazy.LazyListState
import androidx.fragment.app.DialogFragment
import app.search.screen.SearchScreenActions
import kotlin.reflect.KType

/** Zero-argument callback; [kind] selects the action performed on [target]. */
class ThunkAction(private val kind: Int, private val target: Any?) : () -> Any? {
    /**
     * Kind 0 returns the list's first visible item index; the other kinds return whatever the
     * called member returns.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as LazyListState).firstVisibleItemIndex
        1 -> (target as SearchScreenActions).onDeleteHistory()
        2 -> (target as BluetoothPermissionHandler).requestPermissions()
        3 -> {
            val viewModel = target as GPSMainScreenViewModel
            // Clears the scanning flag before refreshState runs, so the refresh sees scanning as
            // stopped.
            viewModel.isScanning = false
            viewModel.refreshState()
        }
        4 -> (target as BluetoothDialogFragment).dismiss()
        // Any kind other than 0 to 5 falls to the next line: the target must be a list whose first
        // element is a KType, and an empty list throws IndexOutOfBoundsException.
        5 -> (target as DialogFragment).dismiss()
        else -> ((target as List<*>)[0] as KType).classifier
    }
}
