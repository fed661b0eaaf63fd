package app.settings3

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.main3.StartupCoroutine
import app.search.SearchTabBFragment
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.launch

// Click handlers of several screens, selected by kind.
class ViewClickListener(
        val kind: Int,
        val target: Any) : View.OnClickListener {

    /**
     * kind chooses the handler and target must have the matching type: 0 SettingsFragment (its
     * log-out button), 3 SearchTabBFragment (its search button). The other kinds (1 a Material text
     * field's password toggle, 2 WarningDialogFragment, 4 SearchTabAFragment, anything else ZobActivity)
     * wait in ViewClickListenerPending.kt until their screens are in the build.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as SettingsFragment
                try {
                    // Does nothing when the fragment has no MainActivity host. A failure while
                    // launching is logged, not rethrown.
                    val main = fragment.activity as? MainActivity
                    if (main != null) {
                        main.lifecycleScope.launch(block = StartupCoroutine(main))
                    }
                } catch (e: Exception) {
                    Logger.i("SettingsFragment", "Exception caught: " + e.message)
                }

            }

            3 -> {
                val tab3 = target as SearchTabBFragment
                tab3.onSearchClicked()
            }
        }
    }
}
