package app.pa.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import kotlinx.coroutines.launch
import app.ui.callbacks2.SearchFragment
import app.map4.ActivityType
import app.map4.LoadTrainListTask

/**
 * Action 2 of XmlPanelClickListener (HeaderTopLineFragment), moved out of it unchanged until their screens are in the build; each then goes back into XmlPanelClickListener's when. Out of the build.
 */
internal class XmlPanelClickListenerPending(val actionId: Int, val target: Any) {
    fun onClick(v: View) {
        when (actionId) {
            2 -> {
                val fragment = target as HeaderTopLineFragment
                Logger.userInput("User clicked on button ${fragment.getBinding().headerLayout.actionButton.text}")
                // Behaviour depends on an exact match of the button's displayed text, so changing
                // that label changes which branch runs.
                if (fragment.getBinding().headerLayout.actionButton.text == "ZOBRAZIT SEZNAM") {
                    val model = fragment.getMainViewModel()
                    // Runs in the view model's scope, so loading is cancelled when that view model
                    // is cleared.
                    model.viewModelScope.launch(block = LoadTrainListTask(model, null))
                } else {
                    // Returns the current train number to the calling activity with
                    // RESULT_FIRST_USER and closes the screen.
                    val returnIntent = Intent().apply {
                        putExtra("train_number", fragment.getMainViewModel().getCurrentTrain().trainNumber)
                    }
                    fragment.requireActivity().setResult(Activity.RESULT_FIRST_USER, returnIntent)
                    fragment.requireActivity().finish()
                }
            }
        }
    }
}
