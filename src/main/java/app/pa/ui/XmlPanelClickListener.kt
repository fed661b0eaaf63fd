/*
 * Handles clicks for the side-panel XML flow and its header by integer actionId. Action 0 is the
 * debounced PA row button. It marks the loaded TrainInfo as SIDE_PANEL with enriched download,
 * then passes the tag to MainActivity. Action 2 reads the header button's current label to choose
 * between loading the train list and finishing the activity with the current train number as its
 * result. Action 1 checks that a train identifier is loaded and shows a toast if it is not. Other
 * codes start the search on the first search tab.
 */
package app.pa.ui

import app.map4.LoadTrainListTask
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.content.Intent
import android.app.Activity
import app.search.SearchTabAFragment
import android.view.View
import android.widget.Toast
import cz.melterel.etd.main.MainActivity
import app.evmerio.TrainInfo
import cz.melterel.etd.model.logger.Logger
import app.ui.callbacks2.SearchFragment
import app.map4.ActivityType

class XmlPanelClickListener(
    val actionId: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            // PA row button, debounced
            0 -> {
                val adapter = target as PaIdentAdapter
                val currentTime = System.currentTimeMillis()
                if (currentTime - adapter.lastClickTime < adapter.clickIntervalMs) {
                    return
                }
                adapter.lastClickTime = currentTime

                // The tag holds the identifier passed to applyTrainSelection; a tag that is not a
                // String throws.
                val tr = v.tag as String
                Logger.userInput("User clicked on button to open XML With side panel by PA: $tr")

                val fragment = adapter.mListener as SearchFragment
                val listener = fragment.settingsListener
                val trainInfo = fragment.searchViewModel.uiState.loadingLive.value as TrainInfo?

                // set activity type to trainInfo
                trainInfo?.activityType = ActivityType.SIDE_PANEL
                trainInfo?.downloadEnriched = true

                // The selection reaches MainActivity only through settingsListener; when that is
                // null, nothing opens.
                if (listener != null) {
                    (listener as MainActivity).applyTrainSelection(tr, trainInfo)
                }
            }
            2 -> {
                val fragment = target as HeaderTopLineFragment
                Logger.userInput("User clicked on button ${fragment.binding.xmlHeaderNewTjr.buttonText.text}")
                // The branch depends on comparing the shown label with a fixed text, so a change
                // to that label's text changes which branch runs.
                if (fragment.binding.xmlHeaderNewTjr.buttonText.text == "ZOBRAZIT SEZNAM") {
                    val model = fragment.mainViewModel
                    // LoadTrainListTask is the coroutine body, started in viewModelScope so that
                    // it is cancelled when the view model is cleared.
                    model.viewModelScope.launch(block = LoadTrainListTask(model, null))
                } else {
                    val returnIntent = Intent().apply {
                        // The calling activity reads the current train's number under the key
                        // train_number.
                        putExtra("train_number", fragment.mainViewModel.currentTrain?.trainNumber)
                    }
                    // The starting activity receives RESULT_FIRST_USER, not RESULT_OK, and finish
                    // delivers it.
                    fragment.requireActivity().setResult(Activity.RESULT_FIRST_USER, returnIntent)
                    fragment.requireActivity().finish()
                }
            }
            1 -> {
                val fragment = target as SearchFragment
                Logger.userInput("User clicked on refresh VD button")
                val trainInfo = fragment.searchViewModel.uiState.loadingLive.value as TrainInfo?
                val tr = trainInfo?.trIdent

                // isNullOrEmpty covers a null TrainInfo, a null trIdent and an empty one alike.
                if (tr.isNullOrEmpty()) {
                    Toast.makeText(fragment.requireContext(), "Chyba TR nenačteno", Toast.LENGTH_LONG).show()
                } else {
                    // only the view model is touched; no reload is started here
                    fragment.searchViewModel
                }

            }

            else -> { // default
                val search = target as SearchTabAFragment
                // Every actionId other than 0, 1 and 2 lands here and needs a SearchTabAFragment
                // target.
                search.onSearchClicked()
            }
        }
    }
}
