package app.callbacks

import android.view.View
import app.evmerio.Connectivity
import app.ui.callbacks2.SearchFragment
import cz.melterel.etd.evmerio.R

/**
 * One class serves several callbacks, and kind picks the branch (R8 merged them); state is the
 * value the branch reads besides the observed one. Kind 3: the search screen's offline line
 * (tvOfflineMode) shows while the search runs over the stored timetables and its state holds the
 * time of that search, and hides online.
 */
class MultiActionFunction(private val target: Any?, private val kind: Int, private val state: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                val offline = value == Connectivity.OFFLINE && (state as app.evmerio.SearchStateHolder).sortLive.value != null
                (target as SearchFragment).binding.root.findViewById<View>(R.id.tvOfflineMode)!!.visibility =
                    if (offline) View.VISIBLE else View.GONE
            }
        }
    }
}
