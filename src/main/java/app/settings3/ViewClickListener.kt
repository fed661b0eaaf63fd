package app.settings3

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialogs2.WarningDialogFragment
import app.main3.StartupCoroutine
import app.obligation.ButtonEvent as StationItemEvent
import app.search.SearchTabBFragment
import app.search.SearchTabAFragment
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.zob.ui.ZobActivity
import kotlinx.coroutines.launch
import zob.viewmodel.tasks.saveZobRensatorCoroutine

// Click handlers of several screens, selected by kind.
class ViewClickListener(
        val kind: Int,
        val target: Any) : View.OnClickListener {

    /**
     * kind chooses the handler and target must have the matching type: 0 SettingsFragment (its
     * log-out button), 2 WarningDialogFragment (the obligation alert's OK), 3 SearchTabBFragment (its
     * search button), 4 SearchTabAFragment (its "search again"). Anything else ZobActivity (its
     * acknowledging close). Kind 1 (a Material text field's password toggle, library code) stands
     * apart in ViewClickListenerPending.kt.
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
            4 -> {
                val tab3 = target as SearchTabAFragment
                tab3.resetForm()
            }
            else -> {
                val zob = target as ZobActivity
                // Saving and acknowledging run only when closable and not invalidated, and both
                // start before leaving. Otherwise the screen just goes back.
                if (zob.viewModel.canClose && !zob.invalidated) {
                    zob.viewModel.scope.launch { zob.viewModel.saveZobRensatorCoroutine() }
                    zob.viewModel.acknowledge()
                    zob.onBackPressed()
                } else {
                    zob.onBackPressed()
                }
            }
        }
    }
}
