package app.callbacks

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cz.melterel.etd.launch.pictureactivity.PictureActivity
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.zob.ui.ZobActivity
import daynight.DayNightMode
import infopanel.InfoPanelFragment
import app.map2.MapFragment
import app.numeric.BitNumber
import topline.HeaderData

/**
 * The kinds of UiCallback that no first-commit line constructs, moved out of it unchanged. Out of the
 * build. Kind 3: InfoPanelFragment exists nowhere and nothing starts it. Kind 6: HeaderTopLineFragment
 * (in the build) observes no header text; topline.HeaderData and a headerText that anything shows
 * exist nowhere. Kind 10: MainActivity has no download view model, download call or isDownloading to
 * cancel. The fallback (ZobActivity's acknowledge buttons): ZobActivity observes no Boolean for it, and
 * acknowledgeRequired/acknowledged exist nowhere; the report is confirmed through the back-press dialog.
 */
@Suppress("UNCHECKED_CAST")
internal fun uiCallbackPending(kind: Int, target: Any?, p1: Any?) {
        when (kind) {
            3 -> {
                val visible = p1 as Boolean
                val fragment = target as InfoPanelFragment
                // INVISIBLE keeps the container's space in the layout, so the panel does not jump
                // when content returns.
                if (visible) {
                    (fragment.binding.layoutContent.container as LinearLayout).visibility = View.VISIBLE
                } else {
                    (fragment.binding.layoutContent.container as LinearLayout).visibility = View.INVISIBLE
                }
            }
            6 -> {
                val data = p1 as HeaderData?
                val fragment = target as HeaderTopLineFragment
                // A null header leaves the current text in place.
                if (data != null) {
                    fragment.viewModel.headerText.postValue(data.text)
                }
            }
            10 -> {
                val value = p1 as Boolean
                val activity = target as MainActivity
                activity.log("cancel download observer with bool: " + value)
                // Only true cancels the running download call, if any, and clears the downloading
                // flag. false is just logged.
                if (value) {
                    val task = activity.downloadViewModel.downloadTask
                    if (task != null) {
                        task.call.cancel()
                    }
                    activity.mainViewModel.isDownloading.value = false
                }
            }
            else -> {
                // The cast only checks the argument type. Which buttons show depends solely on
                // whether acknowledgement is required and not yet given.
                p1 as Boolean
                val activity = target as ZobActivity
                if (activity.viewModel.acknowledgeRequired && !activity.acknowledged) {
                    activity.binding.btnAcq.visibility = View.VISIBLE
                    activity.binding.btnCloseWithouAcq.visibility = View.VISIBLE
                } else {
                    activity.binding.btnAcq.visibility = View.GONE
                    activity.binding.btnCloseWithouAcq.visibility = View.GONE
                }
            }
        }
}

/** Reports whether reading a lateinit property succeeds. */
private inline fun isInitialized(read: () -> Any?): Boolean =
    try {
        read()
        true
    } catch (e: UninitializedPropertyAccessException) {
        false
    }
