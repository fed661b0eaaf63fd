package app.callbacks

import android.widget.TextView
import app.settings3.SettingsFragment
import app.ui.callbacks2.SearchFragment
import cz.melterel.etd.evmerio.R

/**
 * One class serves several callbacks, and kind picks the branch (R8 merged them). Kind 2: the
 * settings screen shows the stored "show tunnels" setting on its box. Kind 1: the search screen's
 * offline line names the day and time of its search over the stored timetables. The kinds of
 * screens that are not in the build yet come with their screens.
 */
class MultiActionCallback2(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> (target as SearchFragment).binding.root.findViewById<TextView>(R.id.tvOfflineMode)!!.text = "Offline: ${value as String}"
            2 -> {
                val checked = value as Boolean
                (target as SettingsFragment).getBinding().firstItem.setTunnelBox.isChecked = checked
            }
        }
    }
}
