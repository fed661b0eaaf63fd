/*
 * Handles clicks for the integrated XML view by integer actionId. Action 0 applies the same
 * debounce window as the other PA row listeners. It then marks the loaded TrainInfo as INTEGRATED
 * with enriched download and passes the row's tag to MainActivity. Action 1 repeats the search
 * with the current parameters. Any other code toggles the XML screen's tunnel controller, starting
 * or cancelling its polling coroutine and publishing the new on/off state.
 */
package app.pa.ui

import android.view.View
import cz.melterel.etd.main.MainActivity
import app.evmerio.TrainInfo
import cz.melterel.etd.model.logger.Logger
import app.ui.callbacks2.SearchFragment
import app.map4.ActivityType
import app.stations.EventPayload
import app.stations.poll
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class XmlActionClickListener(
    val actionId: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            // PA row button, debounced
            0 -> {
                val adapter = target as PaIdentAdapter
                val currentTime = System.currentTimeMillis()
                // A rejected click leaves the stored time unchanged, so the window always counts
                // from the last accepted click.
                if (currentTime - adapter.lastClickTime < adapter.clickIntervalMs) {
                    return
                }
                adapter.lastClickTime = currentTime

                val trainNumber = v.tag as String
                Logger.userInput("User clicked on button to open Integrated XML by PA: $trainNumber")

                val fragment = adapter.mListener as SearchFragment
                val trainInfo = fragment.searchViewModel.uiState.loadingLive.value as TrainInfo?

                // set activity type to trainInfo
                trainInfo?.activityType = ActivityType.INTEGRATED
                // Unlike the plain XML path, enriched data is requested here.
                trainInfo?.downloadEnriched = true

                val listener = fragment.settingsListener
                if (listener != null) {
                    (listener as MainActivity).applyTrainSelection(trainNumber, trainInfo)
                }
            }

            1 -> {
                val fragment = target as SearchFragment
                Logger.userInput("User clicked on repeat button")
                // The current search parameters are turned into text with toString before being
                // submitted again.
                fragment.onSearchSubmit(fragment.searchViewModel.searchParams.value.toString())
            }

            else -> {
                val fragment = target as XMLFragment
                Logger.i("TunnelController", "")
                // The ride's tunnel controller (its simulated positions, one every 2 s).
                fragment.mainViewModel.tunnelController.let { controller ->
                    val isActive = controller.active
                    // The payload pairs the controller with a 2000 ms period and supplies the
                    // coroutine context for the scope built below.
                    val periodicTimer = EventPayload(controller, 2000L)
                    // Any earlier job is cancelled before a new one is launched, so a previous
                    // loop does not keep running next to the new one.
                    if (!isActive) {
                        // Restart the job
                        controller.updates?.cancel()
                        controller.updates = null
                        // A new CoroutineScope is built on each start, and the job is kept in
                        // controller.updates so that the stop branch can cancel it.
                        controller.updates = CoroutineScope(periodicTimer.params)
                            .launch { poll(periodicTimer) }

                    } else {
                        // Stop if running
                        controller.updates?.cancel()
                        controller.updates = null

                    }
                    // Both values are set from the state read before the toggle; e.g. when
                    // inactive (false), polling starts and then active and tunnelStateLive both
                    // become true.
                    controller.active = !isActive
                    controller.viewModel.rideState.tunnelStateLive.value = !isActive
                }
            }
        }
    }
}
