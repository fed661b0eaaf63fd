/*
 * Routes single-argument callbacks to their targets, with kind choosing the branch and fixing the
 * types that value and target must have. Most branches copy the value into view or view-model
 * state: a station, an index, a check box, search results, a connection flag, a train, a date
 * field, header data. The others start an activity, finish one, start a Bluetooth handshake on the
 * IO dispatcher, or add thumbnail items to a lazy list. The private extensions at the end only
 * rename properties of the settings and header screens for the branches that read them.
 */
package app.callbacks

import android.bluetooth.BluetoothAdapter
import android.content.Context
import app.map4.UiHeaderNotificationMessage
import app.nightmode.ui.HeaderFirebaseMessage
import cz.melterel.etd.model.network.response2.getHeaderData
import cz.melterel.etd.xmlttp.fragments.headernormal.HeaderFragmentNormal
import cz.melterel.etd.xmlttp.model.ETDTimetable
import dradera.JalvoTroReverseFragment
import intents.createPdfIntent
import androidx.compose.runtime.MutableIntState
import app.crossing.ChooseVdDialog
import app.ui.callbacks2.TrainSearchResult
import cz.melterel.etd.model.network.NetworkResult
import app.ui.callbacks2.TrainItemData as BridgeOrdDocRow
import androidx.lifecycle.viewModelScope
import app.evmerio.TrainInfo
import app.garmin.BluetoothAuthHandshake
import app.numeric.BitNumber
import app.search.SearchTabBFragment
import app.settings3.SettingsFragment
import app.databinding.BottomBarBaseBinding
import app.databinding.SettingsBinding2
import app.ui.XmlBaseActivity
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.main.viewmodel.SharedViewModel
import cz.melterel.etd.main_compose.MainComposeActivity
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.foundation.lazy.LazyListScope
import app.email.ScreenshotData
import app.model.rows.StationItem
import app.station.XmlttpDialogFragment
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import app.imagepicker.PhotoThumbnailRow
import android.widget.TextView
import androidx.lifecycle.LiveData
import app.databinding.SpeedHeaderBinding
import app.map4.ActivityType
import app.map4.CargoState
import app.nightmode.ui.SpeedData
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragment
import cz.melterel.etd.xmlttp.fragments.header.HeaderFragmentViewModel
import header.HeaderDataHolder as SpeedVisibilityHolder
import app.pdfdetail.IndexedItemAccessor

/**
 * One class serves many callbacks, and kind picks the branch. value and target must have the types
 * that branch casts to, or a ClassCastException is thrown. Kind 2, library code, stands apart in
 * CallbackHandlerPending.kt.
 */
class CallbackHandler(
    private val kind: Int,
    private val target: Any?
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                val station = value as StationItem
                val fragment = target as XmlttpDialogFragment
                // fragment.viewModel.value must be a MainXMLTTPViewModel, or the cast throws
                // before the station is written.
                val vm = fragment.viewModel.value as MainXMLTTPViewModel
                vm.timetableManager.selectedStation.value = station
            }
            0 -> {
                val index = value as Int
                val state = target as MutableIntState
                state.intValue = index
            }
            1 -> {
                val checked = value as Boolean
                val fragment = target as SettingsFragment
                // Sets the train-length check box to the incoming value through the renamed
                // binding properties at the end of this file.
                fragment.binding.toggleRow.toggle.isChecked = checked
            }
            6 -> {
                val result = value as NetworkResult<TrainSearchResult>
                val dialog = target as ChooseVdDialog
                // Every result first calls showError with an empty message and false. Only a
                // Failure calls it again, with the result's message and true.
                dialog.showError("", false)
                when (result) {
                    is NetworkResult.Loading -> {
                        // Loading shows progress and passes an empty document list with true.
                        dialog.setProgressVisible(true)
                        dialog.showDocuments(emptyList(), true)
                    }
                    is NetworkResult.Failure -> {
                        dialog.setProgressVisible(false)
                        dialog.showError(result.errorMessage, true)
                    }
                    is NetworkResult.Success -> {
                        dialog.setProgressVisible(false)
                        // The items list is cast unchecked to the row type. An element of another
                        // type only fails when the dialog reads it, not here.
                        dialog.showDocuments(result.data.items as List<BridgeOrdDocRow>, result.data.valid)
                    }
                }
            }
            12 -> {
                val trainInfo = value as TrainInfo
                val context = target as Context
                // The intent built from the train is started on the given context. startActivity
                // throws ActivityNotFoundException if no activity handles it.
                val intent = createPdfIntent(context, trainInfo)
                context.startActivity(intent)
            }
            4 -> {
                val close = value as Boolean
                val activity = target as XmlBaseActivity
                // Only true finishes the activity; false does nothing.
                if (close) {
                    Logger.i("XMLTTPActivity", "Activity receive command to close TJR")
                    activity.finish()
                }
            }
            5 -> {
                val connected = value as Boolean
                val activity = target as MainComposeActivity
                val vm = activity.sharedViewModel as SharedViewModel
                vm.setConnected(connected)
            }
            7 -> {
                val train = value as TrainInfo
                val vm = target as SearchFragmentViewModel
                vm.selectTrain(train)
            }
            14 -> {
                val filter = value as SearchInput
                val fragment = target as SearchTabBFragment
                // binding!! throws NullPointerException when the fragment's binding is null at the
                // time the filter arrives.
                val binding = fragment.binding!!
                BitNumber.bindFormattedDate(binding.etDate, filter.dateStart)
            }
            11 -> {
                val address = value as String
                val vm = target as GPSComTestViewModel
                Logger.i("GPSCOM", "connectByAddress $address")
                // Only the default adapter's paired devices are searched. An address that matches
                // none of them starts nothing and logs nothing further.
                val pairedDevices = BluetoothAdapter.getDefaultAdapter().bondedDevices
                for (device in pairedDevices.toList()) {
                    if (device.address == address) {
                        Logger.i("GPSCOM", "cdevice address found")
                        // Each matching device gets its own coroutine on Dispatchers.IO, with
                        // BluetoothAuthHandshake as the block. Because it runs in viewModelScope,
                        // it is cancelled when the view model is cleared.
                        vm.viewModelScope.launch(Dispatchers.IO, block = BluetoothAuthHandshake(vm, device, null))
                    }
                }
            }
            8 -> {
                val hideSpeed = value as Boolean?
                val fragment = target as HeaderFragment
                // A null value changes nothing. Otherwise the holder is brought up to date and the
                // speed views are redrawn.
                if (hideSpeed != null) {
                    val newValue = hideSpeed
                    val holder = fragment.getDataHolder()
                    val oldValue = holder.hideSpeed as Boolean?
                    if (oldValue == null) {
                        SpeedVisibilityHolder.log("hide speed = $newValue")
                        holder.hideSpeed = (hideSpeed)
                    } else if (hideSpeed != oldValue) {
                        holder.hideSpeed = (hideSpeed)
                        SpeedVisibilityHolder.log("hide speed = $newValue")
                    }
                    // Hidden speed shows "..." as the value and clears the label text.
                    if (hideSpeed) {
                        (fragment.getBinding().speedLayout.speedValue as TextView).text = "..."
                        (fragment.getBinding().speedLayout.speedLabel as TextView).text = ""
                    } else {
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
            9 -> {
                val message = value as UiHeaderNotificationMessage?
                val fragment = target as HeaderFragmentNormal
                // A null message does nothing. Otherwise the message is wrapped in a header
                // message event and set on trackState.
                if (message != null) {
                    val headerViewModel = fragment.headerViewModel
                    val event = HeaderFirebaseMessage(message)
                    headerViewModel.trackState.value = event
                }
            }
            13 -> {
                val meta = value as ETDTimetable
                val fragment = target as JalvoTroReverseFragment
                val vm = fragment.jalvoTroViewModel
                // The header data derived from the timetable replaces the value of the view
                // model's header LiveData.
                vm.trackLiveData.header.value = meta.getHeaderData()
            }
            else -> {
                // Any kind not matched above treats value as a LazyListScope and target as a list
                // of ScreenshotData. A different pair of types throws ClassCastException here.
                val sub = value as LazyListScope
                val list = target as List<*>
                val row = PhotoThumbnailRow(list as List<ScreenshotData>)
                // One item is added per list element. Its content type comes from
                // IndexedItemAccessor over the same list, and each item's index is passed to the
                // one shared PhotoThumbnailRow.
                sub.items(list.size, contentType = IndexedItemAccessor(list), itemContent = { with(row) { invoke(it) } })
            }
        }
    }
}

// The settings screen's train-length box: the first card's check box.
private val SettingsFragment.binding get() = getBinding()
private val BottomBarBaseBinding.toggleRow get() = firstItem
private val SettingsBinding2.toggle get() = setTrainLengthBox

// The header's names in kind 8: its data holder, binding and view models, the speed texts, the
// speed the header view model holds and the cargo header data.
private fun HeaderFragment.getDataHolder() = dataHolder
private fun HeaderFragment.getBinding() = binding
private fun HeaderFragment.getMainViewModel() = mainViewModel
private fun HeaderFragment.getHeaderViewModel() = headerViewModel
private val SpeedHeaderBinding.speedValue get() = speedText
private val SpeedHeaderBinding.speedLabel get() = rSpeedText
private val HeaderFragmentViewModel.data get() = speedState
private val MainXMLTTPViewModel.headerState get() = cargoState
private val CargoState.liveData get() = headerData
