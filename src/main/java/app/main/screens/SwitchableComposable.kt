/*
 * Picks one of three composables by mode and feeds it the three untyped slots and the callback,
 * each cast to the type that composable takes. Mode 0 builds a CompanyDrawerItem, 1 a labeled
 * dropdown, and any other value a track number selector.
 */
package app.main.screens

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import app.ui.util.CompanyDrawerItem
import cz.melterel.etd.common.Company
import kotlinx.coroutines.CoroutineScope

class SwitchableComposable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val callback: Function<Unit>,
    val changedBits: Int,
    val mode: Int // 0 = company drawer item, 1 = dropdown, otherwise track number selector
) : @Composable () -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke() {
        // The caller must match the slots to the mode. For example, mode 1 needs first a String or
        // null, second a String, third an ArrayList and a one-argument callback. A wrong class
        // throws ClassCastException here, while wrong list element types pass the erased cast and
        // fail only when used.
        when (mode) {
            0 -> CompanyDrawerItem(
                first as CoroutineScope,
                second as DrawerState,
                third as Company?,
                callback as () -> Unit
            )
            1 -> ZobDetailDataBinding.LabeledDropdown(
                first as String?,
                second as String,
                third as ArrayList<String>,
                callback as (String) -> Unit
            )
            else -> ZobBinding.TrackNumberSelector(
                first as ArrayList<*>,
                second as List<*>,
                third as String,
                callback as (String) -> Unit
            )
        }
    }
}
