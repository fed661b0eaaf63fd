/*
 * Routes a view click to one of several screens by an integer action code fixed at construction,
 * casting the untyped target to the class that code expects. Code 0 first checks a debounce time
 * stored on the adapter. It then marks the loaded TrainInfo for plain XML display and passes the
 * row's tag to MainActivity.applyTrainSelection. The other codes hide the toolbar, refresh the
 * ETCS helper, leave PictureActivity for MainActivity, or open the date picker. Any code not
 * listed falls to the date-picker branch, so a target of the wrong class for its code throws a
 * ClassCastException on click.
 */
package app.pa.ui

import app.search.SearchTabAFragment
import app.search.etDate
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import cz.melterel.etd.launch.pictureactivity.PictureActivity
import cz.melterel.etd.model.logger.Logger
import app.evmerio.TrainInfo
import app.map4.ActivityType
import app.ui.callbacks2.SearchFragment
import cz.melterel.etd.main.MainActivity
import app.crossing.PdfEtcsChooserDialog

/**
 * actionId picks the branch in onClick, and target must be an instance of the class that branch
 * casts to; both are set once and never change.
 */
class ActionClickListener(
    val actionId: Int,
    val target: Any
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (actionId) {
            // PA row button, debounced
            0 -> {
                val adapter = target as PaIdentAdapter
                val currentTime = System.currentTimeMillis()
                // Clicks that come sooner than clickIntervalMs after the last accepted one are
                // dropped; e.g. with lastClickTime 1000 and an interval of 1000 ms, a click at
                // 1500 gives 500 < 1000, so it returns and lastClickTime stays 1000. The time is
                // kept on the adapter, so every listener that reads the same adapter shares this
                // window.
                if (currentTime - adapter.lastClickTime < adapter.clickIntervalMs) {
                    return
                }
                adapter.lastClickTime = currentTime

                // The row's tag must be a String; a missing tag or a tag of another type throws
                // here.
                val openXmlByPA = v.tag as String
                Logger.userInput("User clicked on button to open XML by PA: $openXmlByPA")

                val fragment = adapter.mListener as SearchFragment
                val listener = fragment.settingsListener
                // loadingLive may hold no value, in which case trainInfo is null and the next two
                // assignments are skipped while the selection is still applied.
                val trainInfo = fragment.searchViewModel.uiState.loadingLive.value as TrainInfo?

                // set activity type to trainInfo
                trainInfo?.activityType = ActivityType.NORMAL_XML
                // Setting downloadEnriched to false is what sets this path apart from the
                // integrated and side-panel listeners, which set it to true.
                trainInfo?.downloadEnriched = false

                // With no settingsListener the click is logged and the flags set, but nothing
                // opens; a listener that is not a MainActivity throws.
                if (listener != null) {
                    (listener as MainActivity).applyTrainSelection(openXmlByPA, trainInfo)
                }
            }
            1 -> {
                val fragment = target as SearchFragment
                // postValue delivers false to observers later on the main thread, so the toolbar
                // hides after this click returns.
                fragment.sharedViewModel.notifyToolbarVisibility.postValue(false)
            }
            2 -> {
                val dialog = target as PdfEtcsChooserDialog
                val etcsHelper = dialog.viewModel.etcsHelper
                // If etcsHelper is null the click does nothing.
                etcsHelper?.refresh(false)
            }
            3 -> {
                // The button is hidden and the progress bar shown before the switch, so the screen
                // shows the change as in progress while MainActivity starts.
                val activity = target as PictureActivity
                (activity.getBinding().subkey1 as Button).visibility = View.INVISIBLE
                (activity.getBinding().subkey2 as ProgressBar).visibility = View.VISIBLE

                // MainActivity is targeted by class name, and FLAG_ACTIVITY_CLEAR_TOP reuses an
                // existing instance in the task and closes the activities above it instead of
                // stacking a new one.
                val intent = Intent().setClassName(activity, "cz.melterel.etd.main.MainActivity").apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }

                Logger.i("PictureActivity", "Starting Main activity")

                activity.startActivity(intent)

                // finish removes PictureActivity so that Back does not lead back to it.
                activity.finish()
            }

            else -> { // default
                val search = target as SearchTabAFragment
                // binding must be non-null here, so this branch only works while the fragment's
                // view exists.
                search.showDatePicker(search.binding!!.etDate, null, search.viewModel.userController)
            }
        }
    }
}
