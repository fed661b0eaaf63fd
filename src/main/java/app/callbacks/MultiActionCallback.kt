package app.callbacks

import app.map2.MapFragment
import app.map2.Station
import app.settings3.SettingsFragment

/**
 * One class serves several callbacks, and kind picks the branch (R8 merged them). Kind 2: the
 * settings screen shows the stored "merge the rows of a station" setting on its box. Kind 9: the map
 * panel (MapFragment) marks the stations of the timetable. The kinds of screens that are not in the
 * build yet come with their screens.
 */
class MultiActionCallback(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                val checked = value as Boolean
                (target as SettingsFragment).getBinding().firstItem.mergeRowsBox.isChecked = checked
            }
            9 -> {
                // A null list (no rows yet) leaves the map as it is.
                val stations = value as List<Station>? ?: return
                val fragment = target as MapFragment
                fragment.mapViewModel.stations = ArrayList(stations)
                fragment.mapControllerUI.refresh()
            }
        }
    }
}
