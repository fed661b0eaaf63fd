package app.callbacks

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.widget.TextView
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.crossing.ChooseVdDialog
import app.evmerio.Connectivity
import app.evmerio.TrainInfo
import app.garmin.BluetoothAuthHandshake
import app.helpers.TrainDecoderHelpers
import app.map4.ActivityType
import app.map4.UiHeaderNotificationMessage
import app.model.rows.StationItem
import app.nightmode.ui.HeaderFirebaseMessage
import app.nightmode.ui.SpeedData
import app.nightmode.ui.SpeedVisibilityHolder
import app.numeric.BitNumber
import app.search.SearchTabBFragment
import app.settings3.SettingsFragment
import app.station.XmlttpDialogFragment
import app.ui.XmlBaseActivity
import app.ui.callbacks2.TrainSearchResult
import app.ui.util.setIntState
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.main.viewmodel.SharedViewModel
import cz.melterel.etd.main_compose.MainComposeActivity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.response2.headerData
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import cz.melterel.etd.xmlttp.fragments.headernormal.HeaderFragmentNormal
import cz.melterel.etd.xmlttp.model.ETDTimetable
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dradera.JalvoTroReverseFragment

/**
 * The kinds of CallbackHandler that no first-commit line constructs, moved out of it unchanged. Out of
 * the build. Kind 2: library code (a collection's toString element text), no app caller. Kind 8:
 * HeaderFragment (in the build) has no hide-speed value to observe; no file produces one, and
 * SpeedVisibilityHolder and the holder's hideSpeed exist nowhere. Kind 10: no line shows which setting
 * SettingsFragmentViewModel.onToggleChanged stores (every settings box has its own listener).
 */
internal fun callbackHandlerPending(kind: Int, target: Any?, value: Any?): Any? {
        when (kind) {
            // An element that is the target itself prints as "(this Collection)" instead of
            // recursing into its own toString. This is the only branch not returning Unit.
            2 -> return if (value === target) "(this Collection)" else value.toString()
            8 -> {
                // A null value is ignored, and the header keeps its current text.
                val hideSpeed = value as Boolean?
                val fragment = target as HeaderFragment
                if (hideSpeed != null) {
                    val newValue = hideSpeed
                    val holder = fragment.getDataHolder()
                    // The change is logged only for the first value or when it differs. The view
                    // is still redrawn on every non-null emission.
                    val oldValue = holder.hideSpeed as Boolean?
                    if (oldValue == null) {
                        SpeedVisibilityHolder.log("hide speed = $newValue")
                        holder.hideSpeed = (hideSpeed)
                    } else if (hideSpeed != oldValue) {
                        holder.hideSpeed = (hideSpeed)
                        SpeedVisibilityHolder.log("hide speed = $newValue")
                    }
                    // While speed is hidden, the value reads "..." and the label is blanked.
                    if (hideSpeed) {
                        (fragment.getBinding().speedLayout.speedValue as TextView).text = "..."
                        (fragment.getBinding().speedLayout.speedLabel as TextView).text = ""
                    } else {
                        // NORMAL_XML reads speed from the header view model. Other activity types
                        // read it from the main view model's header state.
                        val headerData =
                            if (fragment.getMainViewModel().activityType == ActivityType.NORMAL_XML) {
                                fragment.getHeaderViewModel().data.value as SpeedData?
                            } else {
                                (fragment.getMainViewModel().headerState.liveData as LiveData<*>).value as SpeedData?
                            }
                        fragment.showHeaderInfo(headerData)
                    }
                }
            }
            10 -> {
                val enabled = value as Boolean
                val viewModel = target as SettingsFragmentViewModel
                viewModel.onToggleChanged(enabled)
            }
        }
        return Unit
}
