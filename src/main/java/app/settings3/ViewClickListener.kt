package app.settings3

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialogs2.WarningDialogFragment
import app.main3.StartupCoroutine
import app.obligation.ButtonEvent as StationItemEvent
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
     * log-out button), 2 WarningDialogFragment (the obligation alert's OK), 3 SearchTabBFragment (its
     * search button). The other kinds (1 a Material text field's password toggle, 4 SearchTabAFragment,
     * anything else ZobActivity)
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

            2 -> {
                val warning = target as WarningDialogFragment
                val controller = warning.controller
                if (controller != null) {
                    // The controller hears that the driver closed the alert of the station on show,
                    // if any. The dialog is dismissed either way.
                    val item = controller.currentItem
                    item?.let { controller.handleEvent(StationItemEvent(it)) }
                }
                warning.dismiss()
            }
            3 -> {
                val tab3 = target as SearchTabBFragment
                tab3.onSearchClicked()
            }
        }
    }
}
