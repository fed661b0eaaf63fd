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
                // This check uses the same lastClickTime as the other PA row buttons on this
                // adapter, so a click on any of them debounces the others.
                if (currentTime - adapter.lastClickTime < adapter.clickIntervalMs) {
                    return
                }
                adapter.lastClickTime = currentTime

                val trainNumber = v.tag as String
                Logger.userInput("User clicked on button to open Integrated XML by PA: $trainNumber")

                val fragment = adapter.mListener as SearchFragment
                val trainInfo = fragment.getSearchViewModel().uiState.trainInfoLive.value

                // set activity type to trainInfo
                trainInfo?.activityType = ActivityType.INTEGRATED
                // The integrated view requests enriched data.
                trainInfo?.downloadEnriched = true

                val listener = fragment.settingsListener
                if (listener != null) {
                    (listener as MainActivity).applyTrainSelection(trainNumber, trainInfo)
                }
            }

            1 -> {
                val fragment = target as SearchFragment
                Logger.userInput("User clicked on repeat button")
                // Resubmits the search using the string form of the current search parameters.
                fragment.onSearchSubmit(fragment.getSearchViewModel().searchParams.value.toString())
            }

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
