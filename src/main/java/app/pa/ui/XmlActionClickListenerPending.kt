package app.pa.ui

import android.view.View
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import app.ui.callbacks2.SearchFragment
import app.map4.ActivityType
import app.stations.PollingCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The default action of XmlActionClickListener (XMLFragment's tunnel GPS button), moved out of it unchanged until XMLFragment is in the build; it then goes back into XmlActionClickListener's when. Out of the build.
 */
internal class XmlActionClickListenerPending(val actionId: Int, val target: Any) {
    fun onClick(v: View) {
        when (actionId) {

            else -> {
                val fragment = target as XMLFragment
                Logger.i("TunnelController", "")
                // Without a tunnel controller, the click only logs.
                fragment.mainViewModel.tunnelGps?.let { controller ->
                    val isActive = controller.active
                    val periodicTimer = controller.periodicTimer
                    if (isActive) {
                        // Restart the job
                        periodicTimer.job?.cancel()
                        periodicTimer.job = null
                        // The previous job is cancelled first, so at most one polling coroutine
                        // runs for this timer.
                        periodicTimer.job = CoroutineScope(periodicTimer.params)
                            .launch(block = PollingCoroutine(periodicTimer, null))

                    } else {
                        // Stop if running
                        periodicTimer.job?.cancel()
                        periodicTimer.job = null

                    }
                    // The flag and the observable state are flipped together after the job is
                    // handled, so the UI sees the same value as the controller.
                    controller.active = !isActive
                    controller.viewModel.tunnelState.activeLive.j(!isActive)
                }
            }
        }
    }
}
