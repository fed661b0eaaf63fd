package app.evmerio

import app.map2.MapFragment
import app.settings3.SettingsFragment

/**
 * Observer of a view-model state shared by several screens (R8 merged them); [kind] selects the
 * screen and [target] is its receiver. Kind 1: the settings screen's "start in night mode" switch
 * shows the stored choice. Kind 6: the map panel (MapFragment) shows or hides the other trains'
 * markers. The kinds of screens still out of the build (the vehicle detail 10) come with them.
 */
class ObserverAdapter(val kind: Int, val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> (target as SettingsFragment).getBinding().fifthItem.nightSwitch.isChecked = value as Boolean
            6 -> {
                // A null value leaves the markers as they are.
                val shown = value as Boolean? ?: return
                val fragment = target as MapFragment
                fragment.mapControllerUI.showTrains(if (shown) fragment.mapViewModel.points else emptyList())
            }
        }
    }
}
