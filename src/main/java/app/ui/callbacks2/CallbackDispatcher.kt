/*
 * Turns one callback signature, a function taking a single nullable value, into many
 * screen-specific handlers, chosen by caseId and acting on the object held in owner. Each invoke
 * call casts owner to the type its case works on and casts p to the value that case consumes. It
 * then updates a view, a preference, a view model or Compose state from that value. The dispatcher
 * keeps no state of its own beyond the two constructor values, so each call is independent and
 * calls may come in any order. Any caseId without its own branch is treated as a plain String
 * consumer.
 */
package app.ui.callbacks2

import cz.melterel.etd.model.network.firebase.FirebaseMessageType
import app.databinding.NotificationButtonsBinding
import app.nightmode.ui.HeaderFirebaseMessage
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.pdfactivity.PDFActivity
import app.search.SearchTabAFragment
import app.search.BaseSearchFragment
import app.search.groupLoading
import app.search.groupSearchItems
import app.search.groupError
import app.search.groupResult
import app.search.errorMessageText
import app.search.searchLabel
import app.search.dateRangeLabel
import app.spo.ui2.SpoUiUtils
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.main.MainActivity as AdminFragmentHolder
import app.ui.XmlBaseActivity as ServerMonitorActivity
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.logger.log
import app.evmerio.ActivationStatus
import app.evmerio.Connectivity
import app.evmerio.TrainInfo
import app.pa.ui.TrainFoundAdapter
import devicesettings.getDisplaySize
import app.main3.TrainValidity
import app.settings3.SettingsFragment
import app.search.screen.SearchScreenActions

import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.NetworkResult

import android.content.Context
import app.stations.DelayMode
import cz.melterel.etd.xmlttp.fragments.headernormal.HeaderFragmentNormal
import cz.melterel.etd.xmlttp.model.Delay
import android.content.res.Configuration
import android.util.Log
import android.view.View

import androidx.cardview.widget.CardView
import androidx.compose.runtime.MutableState

import app.databinding.DetailScreenBaseBinding as SearchFragmentBinding
import app.device.BluetoothDeviceDto
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import android.bluetooth.BluetoothDevice
import app.dialogsection.ZstRatioFragment
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import dialogsection.DialogRatio
import dradera.InfoFragment
import norravex.ShowVehicleDetail
import app.home.TrainPdfDialogFragment
import spo.model.FilterType
import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel
import androidx.core.text.HtmlCompat
import androidx.navigation.NavHostController

/**
 * Each caseId selects one callback, and owner is cast to the type that case expects. A caseId
 * paired with the wrong owner fails with ClassCastException only when invoked. Every case returns
 * Unit (case 9, library code that returns a value, stays in CallbackDispatcherPending, as does
 * case 16, library code too).
 */
class CallbackDispatcher(val caseId: Int, val owner: Any) : (Any?) -> Unit {
    /**
     * Handles one callback delivery. The when on caseId picks one branch, that branch casts p
     * itself, and every branch ends by returning Unit, so nothing flows back to the caller.
     */
    override fun invoke(p: Any?) {
        when (caseId) {
            2 -> {
                val ratio = p as DialogRatio
                val fragment = owner as ZstRatioFragment
                // The chosen ratio is stored on the dialog before anything else, so it is kept
                // even when the binding is missing and nothing is saved.
                fragment.ratio = ratio
                val binding = fragment.binding
                // With a null binding the preference write and reload are skipped, but the dialog
                // is still dismissed below.
                if (binding != null) {
                    val target = binding.host as XMLFragment
                    val pref = target.layoutRatioPref
                    val editor = pref.prefs.edit()
                    // The ratio is saved by its enum name under "layout_ratio"; apply() updates
                    // the in-memory preferences at once, so the loadLayoutRatio() call right after
                    // it already reads the new value.
                    editor.putString("layout_ratio", ratio.name)
                    editor.apply()
                    target.loadLayoutRatio()
                }
                // Dismissal comes last so the ratio is saved and applied to the host fragment
                // first.
                fragment.dismiss()
                return Unit
            }
            3 -> {
                val isSound = p as Boolean?
                val activity = owner as ServerMonitorActivity
                val speaker = activity.soundSpeaker
                // With no speaker on the activity, the call does nothing, whatever the value of p.
                if (speaker != null) {
                    val player = speaker.rush
                    // A null p throws NullPointerException here, and only when a speaker is
                    // present.
                    val shouldPlay = isSound!!
                    log(speaker, "updating status of server sound speaker - sound: $shouldPlay")
                    if (shouldPlay) {
                        log(speaker, "Alert")
                        Logger.i("SoundSpeaker", "Starting mediaplayer")
                        val mp = player.mediaPlayer
                        // The player is started first and then set to loop, so the alert keeps
                        // repeating until a later false value reaches the stop() branch.
                        mp.start()
                        mp.isLooping = true
                        log(speaker, "Server sound speker starts")
                    } else {
                        player.stop()
                        log(speaker, "Server sound speker stops")
                    }
                }
                return Unit
            }
            4 -> {
                val trainNo = p as String
                val actions = owner as SearchScreenActions
                // Train numbers of up to 12 characters start a search with a null second argument;
                // a 13-character value is dropped without any feedback.
                if (trainNo.length <= 12) {
                    actions.onSearchTrain(trainNo, null)
                }
                return Unit
            }
            6 -> {
                val msg = p as HeaderFirebaseMessage?
                val fragment = owner as HeaderTopLineFragment
                val ui = fragment.binding
                val binding = ui.xmlHeaderNewTjr as NotificationButtonsBinding
                // A null message hides the whole notification block and blanks both texts, so
                // stale content is gone when it is shown again.
                if (msg == null) {
                    binding.root.visibility = View.GONE
                    binding.titleText.text = ""
                    binding.messageText.text = ""
                } else {
                    binding.root.visibility = View.VISIBLE
                    val firebase = msg.firebaseMessage
                    binding.titleText.text = firebase.buttonText
                    binding.messageText.text = firebase.msg
                    // The button that opens the ZOB screen is visible only for NEW_ZOB messages
                    // and hidden for every other type.
                    binding.btnOpenZobActivity.visibility = if (firebase.msgType == FirebaseMessageType.NEW_ZOB) View.VISIBLE else View.GONE
                }
                return Unit
            }
            7 -> {
                val device = p as BluetoothDevice
                // Only the device name and address are kept, serialised with the storage's Gson
                // into a JSON string saved under "saved_device".
                val deviceDto = BluetoothDeviceDto(device.name, device.address)
                val model = owner as GPSMainScreenViewModel
                val storage = model.bluetoothDeviceStorage
                val json = storage.gson.toJson(deviceDto)
                storage.prefs.edit().putString("saved_device", json).apply()
                // refreshState() runs after apply(), so the view model reads the device that was
                // just saved.
                model.refreshState()
                return Unit
            }
            0 -> {
                val networkResult = p as NetworkResult<List<TrainInfo>?>?
                val fragment = owner as SearchFragment
                // isOffline compares the value of favoritesLive with Connectivity.OFFLINE; the
                // NEW_SEARCH status is shown for a null result only when not offline and a search
                // is marked as running.
                val isOffline = fragment.searchViewModel.uiState.favoritesLive.value == Connectivity.OFFLINE
                if (networkResult == null && !isOffline && fragment.searchViewModel.searching) {
                    fragment.uiManager.showStatus(DownloadStatus.NEW_SEARCH)
                }
                if (networkResult != null) {
                    // Loading resets the screen: the status becomes LOADING, the error and result
                    // texts are overwritten, and the adapter gets an empty list.
                    if (networkResult is NetworkResult.Loading) {
                        fragment.uiManager.showStatus(DownloadStatus.LOADING)
                        fragment.searchViewModel.uiState.errorLive.value = "Vyhledat jiný vlak"
                        val state = fragment.searchViewModel.uiState
                        state.resultsLive.value = ""
                        val adapter = fragment.adapter
                        val list = emptyList<TrainInfo>()
                        // The highlighted row view is cleared before the list is swapped, so a
                        // recycled view does not keep the old selection.
                        val prevSelected = adapter.selectedView
                        if (prevSelected != null) prevSelected.isSelected = false
                        adapter.trains = list
                        adapter.notifyDataSetChanged()
                    } else if (networkResult is NetworkResult.Failure) {
                        fragment.uiManager.showStatus(DownloadStatus.FAILED)
                        fragment.searchViewModel.setErrorMessage(networkResult.errorMessage)
                        fragment.searchViewModel.setStatus(DownloadStatus.NOT_FOUND)
                        val model = fragment.searchViewModel
                        model.lastSearchText = null
                        model.uiState.loadingLive.value = null
                    } else {
                        // Only Loading, Failure and Success are handled; any other NetworkResult
                        // subtype throws NoWhenBranchMatchedException.
                        if (networkResult !is NetworkResult.Success) {
                            throw NoWhenBranchMatchedException()
                        }
                        fragment.uiManager.showStatus(DownloadStatus.DONE)
                        val handler = fragment
                        val list = networkResult.data as List<TrainInfo>?
                        if (list != null && list.isNotEmpty()) {
                            val source = list[0].trainSource
                            val model = handler.searchViewModel
                            val selectedTrain = model.uiState.loadingLive.value
                            val adapter = handler.adapter as TrainFoundAdapter
                            val state = model.uiState
                            val selectedIndex = run {
                                // Returns the index of the first train whose isMidnight is true,
                                // or 0 if there is none; for example [A(false), B(true), C(true)]
                                // gives 1.
                                val firstValid = {
                                    val k = list.indexOfFirst { it.isMidnight == true }
                                    if (k < 0) 0 else k
                                }
                                // With no train in loadingLive the fallback index is used;
                                // otherwise the train is looked up in the adapter's previous list,
                                // and the fallback is used if it is not there.
                                if (selectedTrain == null) {
                                    firstValid()
                                } else {
                                    val t = adapter.trains
                                    val idx = t.indexOf(state.loadingLive.value)
                                    if (idx == -1) firstValid() else idx
                                }
                            }
                            // Selection is switched off and reset before each branch, so only the
                            // branches below turn it back on.
                            adapter.selectionEnabled = false
                            adapter.selectedIndex = -1
                            val currentTrain = state.loadingLive.value
                            val binding = handler.binding as SearchFragmentBinding
                            if (currentTrain != null) {
                                // For a kept train, its index in the new list becomes the adapter
                                // selection (-1 if it is absent), and selectTrain runs only when
                                // it was found.
                                val indexOf = list.indexOf(state.loadingLive.value)
                                adapter.selectedIndex = indexOf
                                if (selectedIndex != -1 && indexOf >= 0) {
                                    model.selectTrain(list[indexOf])
                                }
                                val prevSelected = adapter.selectedView
                                if (prevSelected != null) prevSelected.isSelected = false
                                adapter.trains = list
                                adapter.notifyDataSetChanged()
                                val endTitle = binding.recyclerViewHead.root
                                endTitle.visibility = View.VISIBLE
                                val size = adapter.trains.size
                                val context = binding.root.context
                                val displaySize = getDisplaySize(context)
                                val manager = handler.uiManager
                                val detail = manager.cardViews
                                val detailContext = detail.variableTrainStatementItem as Context
                                val orientation = detailContext.resources.configuration.orientation
                                // Visible rows: portrait gives 7 on LARGE displays and 4
                                // otherwise, landscape gives 5 on LARGE and 4 otherwise.
                                val maxRows = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    if (displaySize == DisplaySize.LARGE) 7 else 4
                                } else {
                                    if (displaySize == DisplaySize.LARGE) 5 else 4
                                }
                                // Limit the card height to the maximum number of visible rows
                                if (size >= maxRows) {
                                    Log.d("UiHelper", "Calculated max row: $maxRows")
                                    val density = detailContext.resources.displayMetrics.density
                                    // The height is row height × maxRows plus 40dp (rounded) plus
                                    // 10px; with a 100px row, 4 rows and density 2 that is 400 +
                                    // 80 + 10 = 490px, and it is set only when the list has at
                                    // least maxRows trains.
                                    val testHeight = detailContext.resources.getDimension(R.dimen.row_height_train_searched) * maxRows
                                    Log.d("UiHelper", "Calculated height pixels: $testHeight")
                                    (detail.cardViewContent as CardView).layoutParams.height =
                                        testHeight.toInt() + (40 * density + 0.5f).toInt() + 10
                                }
                            } else {
                                // In this branch loadingLive was null, so for HV sources selection
                                // is enabled and the first train selected only if that first train
                                // checks VALID for today.
                                if (source == ActivationStatus.HV) {
                                    var isValid = true
                                    if (list.isEmpty() || list[0].checkValidForToday() != TrainValidity.VALID) {
                                        isValid = false
                                    }
                                    adapter.selectionEnabled = isValid
                                    if (isValid) {
                                        model.selectTrain(list.first())
                                    }
                                }
                                // For IS sources, selectedIndex here always came from the
                                // isMidnight fallback, so the first midnight train, or else train
                                // 0, is selected.
                                if (source == ActivationStatus.IS) {
                                    adapter.selectedIndex = selectedIndex
                                    if (selectedIndex != -1) {
                                        model.selectTrain(list[selectedIndex])
                                    }
                                }
                                val prevSelected = adapter.selectedView
                                if (prevSelected != null) prevSelected.isSelected = false
                                adapter.trains = list
                                adapter.notifyDataSetChanged()
                                val endTitle = binding.recyclerViewHead.root
                                endTitle.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val isSelected = p as Boolean?
                val fragment = owner as SettingsFragment
                val binding = fragment.getBinding()
                val btn = binding.firstItem.setEtcsActiveBox
                // The switch mirrors the value directly; a null p throws NullPointerException.
                btn.isChecked = isSelected!!
                return Unit
            }
            13 -> {
                val b = p as Boolean
                // Writing the Compose MutableState makes any composable reading it recompose with
                // the new value.
                val state = owner as MutableState<Boolean>
                state.value = b
                return Unit
            }
            14 -> {
                val isEditing = p as Boolean?
                val holder = owner as AdminFragmentHolder
                // Null values are ignored; postValue lets this run off the main thread, with
                // observers getting the value later on the main thread.
                if (isEditing != null) {
                    val viewModel = holder.adminViewModel.value as AdminViewModel
                    viewModel.isEditSubnetLayoutVisible.postValue(isEditing)
                }
                return Unit
            }
            15 -> {
                val it = p as SearchResult<*>
                val fragment = owner as SearchTabAFragment
                // Each result state shows just one view group; the binding!! calls throw if the
                // fragment's binding has been cleared.
                when (it) {
                    is SearchResult.Loading -> {
                        val group = fragment.binding!!.groupLoading
                        fragment.showOnlyGroup(group)
                    }
                    is SearchResult.Empty -> {
                        // The Empty state refreshes the button state before returning to the
                        // search-input group.
                        fragment.updateButtonsState()
                        val group = fragment.binding!!.groupSearchItems
                        fragment.showOnlyGroup(group)
                    }
                    is SearchResult.Error -> {
                        val group = fragment.binding!!.groupError
                        fragment.showOnlyGroup(group)
                        val message = it.msg
                        val text = fragment.binding!!.errorMessageText
                        text.text = message
                    }
                    is SearchResult.Success<*> -> {
                        val group = fragment.binding!!.groupResult
                        fragment.showOnlyGroup(group)
                        // The result count and train brakes are filled from the same Success data
                        // before the labels are built from the current user input.
                        fragment.updateResultCount(it as SearchResult.Success<ZobAcquaintanceData>)
                        val data = it.data as ZobAcquaintanceData
                        fragment.showTrainBrakes(data)
                        val result = fragment.viewModel.userController.input.value
                        // With no user input, only the result group, count and brakes are updated,
                        // and both labels keep their text.
                        if (result != null) {
                            // The three checks all write the same searchLabel with the same search
                            // text, so when several fields are set the last non-empty one decides
                            // the prefix: name over logServerID over sapID.
                            if (result.sapID.isNotEmpty()) {
                                val prefix = fragment.getString(R.string.sap_id_prefix)
                                val searchText = result.getSearchText()
                                val label = fragment.binding!!.searchLabel
                                BaseSearchFragment.setBoldPrefix(prefix, searchText, label)
                            }
                            if (result.logServerID.isNotEmpty()) {
                                val prefix = fragment.getString(R.string.logserver_uid_prefix)
                                val searchText = result.getSearchText()
                                val label = fragment.binding!!.searchLabel
                                BaseSearchFragment.setBoldPrefix(prefix, searchText, label)
                            }
                            if (result.name.isNotEmpty()) {
                                val prefix = fragment.getString(R.string.name_prefif)
                                val searchText = result.getSearchText()
                                val label = fragment.binding!!.searchLabel
                                BaseSearchFragment.setBoldPrefix(prefix, searchText, label)
                            }
                            val range = fragment.getString(R.string.date_range_prefix)
                            val dateStart = SpoUiUtils.formatDate(result.dateStart)
                            val label = fragment.binding!!.dateRangeLabel
                            // The date range label shows only the formatted dateStart after its
                            // prefix.
                            BaseSearchFragment.setBoldPrefix(range, dateStart, label)
                        }
                    }
                }
                return Unit
            }
            5 -> {
                val it = p as Delay?
                val fragment = owner as HeaderFragmentNormal
                // A delay is posted only when it is non-null and the ride mode is TIME; in any
                // other mode it is dropped.
                if (it != null && fragment.mainViewModel.rideState.modeLive.value == DelayMode.TIME) {
                    fragment.headerViewModel.postDelay(it)
                }
                return Unit
            }
            8 -> {
                val value = p as String?
                val fragment = owner as InfoFragment
                if (value != null) {
                    val binding = fragment.getBinding()
                    // The string is parsed as HTML in legacy mode before display; a null value
                    // leaves the previous text in place.
                    val text = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.valueText.text = text
                }
                return Unit
            }
            10 -> {
                val vehicleId = p as String
                val navController = owner as NavHostController
                // Navigates with a ShowVehicleDetail object built from the id, so the destination
                // receives that vehicle id.
                navController.navigate(ShowVehicleDetail(vehicleId))
                return Unit
            }
            11 -> {
                val filterType = p as FilterType
                val fragment = owner as TrainPdfDialogFragment
                val viewModel = fragment.trainPdfViewModel.value as SPOTrainPDFActivityViewModel
                // The filter goes to the fragment's PDF view model, which is read through its
                // value property.
                viewModel.setFilterType(filterType)
                return Unit
            }
            12 -> {
                val it = p as Boolean
                val activity = owner as PDFActivity
                // The dialog is opened on every call, whatever Boolean arrives.
                activity.showChooseVdDialog()
                return Unit
            }
            else -> {
                val value = p as String
                // Any caseId without its own branch expects owner to be a String consumer and p to
                // be a String; both are cast only at call time.
                val fn = owner as (String) -> Unit
                fn.invoke(value)
                return Unit
            }
        }
    }
}
