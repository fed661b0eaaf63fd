package app.pa.ui

import android.view.View
import cz.melterel.etd.main.MainActivity
import app.evmerio.TrainInfo
import cz.melterel.etd.model.logger.Logger
import app.ui.callbacks2.SearchFragment
import app.map4.ActivityType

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
                val trainInfo = fragment.searchViewModel.uiState.loadingLive.value as TrainInfo?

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
                fragment.onSearchSubmit(fragment.searchViewModel.searchParams.value.toString())
            }
        }
    }
}
