package callbacks

import android.view.View
import app.settings3.SettingsFragment

/**
 * The settings screen's observer of the stored timetables' deletion (kind 3): the loading panel
 * (@id/loadingDeleteView) shows while the deletion runs.
 */
class UiCallback(private val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            3 -> (target as SettingsFragment).getBinding().sixthItem.root.visibility =
                if (p1 as Boolean) View.VISIBLE else View.GONE
        }
    }
}
