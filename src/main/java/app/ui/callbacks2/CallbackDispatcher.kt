package app.ui.callbacks2

import D8.ActivationStatus
import D8.Connectivity
import D8.TrainInfo
import E8.TrainFoundAdapter
import G8.SettingsFragment
import L9.ZstRatioFragment
import N9.ServerMonitorActivity
import S8.SearchScreenActions
import U9.HeaderFirebaseMessage
import Y7.BluetoothDeviceDto
import a3.DisplayUtils
import app.spo.ui2.DateFormatter
import dradera.InfoFragment
import app.stations.DelayMode
import norravex.ShowVehicleDetail
import app.home.TrainPdfDialogFragment
import app.main3.TrainValidity
import u8.AdminFragmentHolder
import spo.model.FilterType
import app.search.BaseSearchFragment
import app.search.SearchLabelUtils
import z0.TextFormatter

import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchResult
import cz.melterel.etd.main.fragments.adminfragment.entity.ZobAcquaintanceData
import cz.melterel.etd.main.fragments.adminfragment.viewmodels.AdminViewModel
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.logger.log
import cz.melterel.etd.model.network.DownloadStatus
import cz.melterel.etd.model.network.NetworkResult
import cz.melterel.etd.model.network.firebase.FirebaseMessageType
import cz.melterel.etd.pdfactivity.PDFActivity
import cz.melterel.etd.pdfactivity.spo.SPOTrainPDFActivityViewModel
import cz.melterel.etd.xmlttp.fragments.headernormal.HeaderFragmentNormal
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.Delay

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.view.View

import androidx.cardview.widget.CardView
import androidx.compose.runtime.MutableState

import app.databinding.NotificationButtonsBinding
import app.databinding.SearchFragmentBinding

/**
 * Each caseId selects one callback, and owner is cast to the type that case expects. A caseId
 * paired with the wrong owner fails with ClassCastException only when invoked. Every case returns
 * Unit except 9.
 */
class CallbackDispatcher(val caseId: Int, val owner: Any) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when (caseId) {
            0 -> {
                // A null result means no search result exists yet. NEW_SEARCH is shown only while
                // online and while the model reports a search in progress.
                val networkResult = p as NetworkResult<List<TrainInfo>?>?
                val fragment = owner as SearchFragment
                val isOffline = fragment.getSearchViewModel().uiState.favoritesLive.d() == Connectivity.OFFLINE
                if (networkResult == null && !isOffline && fragment.getSearchViewModel().searching) {
                    fragment.getUiManager().showStatus(DownloadStatus.NEW_SEARCH)
                }
                if (networkResult != null) {
                    // Loading empties the result list and clears the old row's selected state
                    // before the swap, so no stale highlight stays on a recycled view.
                    if (networkResult is NetworkResult.Loading) {
                        fragment.getUiManager().showStatus(DownloadStatus.LOADING)
                        fragment.getSearchViewModel().uiState.errorLive.j("Vyhledat jiný vlak")
                        val state = fragment.getSearchViewModel().uiState
                        state.resultsLive.j("")
                        val adapter = fragment.adapter
                        val list = emptyList<TrainInfo>()
                        val prevSelected = adapter.selectedView
                        if (prevSelected != null) prevSelected.isSelected = false
                        adapter.trains = list
                        adapter.d()
                    } else if (networkResult is NetworkResult.Failure) {
                        fragment.getUiManager().showStatus(DownloadStatus.FAILED)
                        // The status ends as NOT_FOUND, set after the error message. Clearing
                        // searchResults makes the next Success take the no-selection branch.
                        fragment.getSearchViewModel().setErrorMessage(networkResult.errorMessage)
                        fragment.getSearchViewModel().setStatus(DownloadStatus.NOT_FOUND)
                        val model = fragment.getSearchViewModel()
                        model.lastSearchText = null
                        model.uiState.searchResults.j(null)
                    } else {
                        // Success is the only remaining subtype, so any other NetworkResult throws
                        // here.
                        if (networkResult !is NetworkResult.Success) {
                            throw NoWhenBranchMatchedException()
                        }
                        fragment.getUiManager().showStatus(DownloadStatus.DONE)
                        val handler = fragment.mTrainResponseHandler
                        val list = networkResult.data as List<TrainInfo>?
                        if (list != null && list.isNotEmpty()) {
                            // Only the first train's source decides which selection rules below
                            // apply.
                            val source = list[0].trainSource
                            val model = handler.viewModel as SearchFragmentViewModel
                            val selectedTrain = model.uiState.searchResults.d()
                            val adapter = handler.adapter as TrainFoundAdapter
                            val state = model.uiState
                            // This is the index of the stored train in the adapter's current list,
                            // or else the first isMidnight train in the new list, or else 0. It is
                            // never -1. Example: no stored train and [A, B(midnight), C] gives 1.
                            val selectedIndex = run {
                                val firstValid = {
                                    val k = list.indexOfFirst { it.isMidnight }
                                    if (k < 0) 0 else k
                                }
                                if (selectedTrain == null) {
                                    firstValid()
                                } else {
                                    val t = adapter.trains
                                    val idx = t.indexOf(state.searchResults.d())
                                    if (idx == -1) firstValid() else idx
                                }
                            }
                            // Selection is reset before either branch decides whether and what to
                            // select.
                            adapter.selectionEnabled = false
                            adapter.selectedIndex = -1
                            val currentTrain = state.searchResults.d()
                            val binding = handler.binding as SearchFragmentBinding
                            if (currentTrain != null) {
                                // This is -1 when the stored train is missing from the new list.
                                // Then no row is marked and selectTrain is skipped.
                                val indexOf = list.indexOf(state.searchResults.d())
                                adapter.selectedIndex = indexOf
                                if (selectedIndex != -1 && indexOf >= 0) {
                                    model.selectTrain(list[indexOf])
                                }
                                val prevSelected = adapter.selectedView
                                if (prevSelected != null) prevSelected.isSelected = false
                                adapter.trains = list
                                adapter.d()
                                val endTitle = binding.emptyStateBinding.tvActiveEndTitle
                                endTitle.visibility = View.VISIBLE
                                val size = adapter.trains.size
                                val context = binding.root.context
                                val displaySize = DisplayUtils.getDisplaySize(context)
                                val manager = handler.uiHelper as UIDisplayManager
                                val detail = manager.cardViews
                                val detailContext = detail.contextOrListener as Context
                                val orientation = detailContext.resources.configuration.orientation
                                // Visible rows: portrait 7 on LARGE and 4 otherwise, landscape 5
                                // on LARGE and 4 otherwise.
                                val maxRows = if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                    if (displaySize == DisplaySize.LARGE) 7 else 4
                                } else {
                                    if (displaySize == DisplaySize.LARGE) 5 else 4
                                }
                                // Limit the card height to the maximum number of visible rows
                                if (size >= maxRows) {
                                    Log.d("UiHelper", "Calculated max row: $maxRows")
                                    val density = detailContext.resources.displayMetrics.density
                                    // Example: row dimension 48px, maxRows 4, density 2 gives 192
                                    // + (80.5 -> 80) + 10 = 282px. Lists shorter than maxRows
                                    // leave the card height unchanged.
                                    val testHeight = detailContext.resources.getDimension(R.dimen.row_height_train_searched) * maxRows
                                    Log.d("UiHelper", "Calculated height pixels: $testHeight")
                                    (detail.container as CardView).layoutParams.height =
                                        testHeight.toInt() + (40 * density + 0.5f).toInt() + 10
                                }
                            } else {
                                // For HV, rows are selectable and the first train is selected only
                                // when that train is valid for today. selectedIndex stays -1.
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
                                // For IS, the midnight-or-first index from above is marked and
                                // selected. Other sources select nothing and keep selection
                                // disabled.
                                if (source == ActivationStatus.IS) {
                                    adapter.selectedIndex = selectedIndex
                                    if (selectedIndex != -1) {
                                        model.selectTrain(list[selectedIndex])
                                    }
                                }
                                val prevSelected = adapter.selectedView
                                if (prevSelected != null) prevSelected.isSelected = false
                                adapter.trains = list
                                adapter.d()
                                val endTitle = binding.emptyStateBinding.tvActiveEndTitle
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
                val btn = binding.settingsContent.switchButton
                // A null value throws NullPointerException.
                btn.isChecked = isSelected!!
                return Unit
            }
            2 -> {
                val ratio = p as ZstRatioFragment.LayoutRatio
                val fragment = owner as ZstRatioFragment
                fragment.ratio = ratio
                val binding = fragment.binding
                // Without a binding, the ratio is kept only on the fragment and is not persisted.
                // p(false, false) runs in both cases.
                if (binding != null) {
                    val target = binding.host as XMLFragment
                    val pref = target.layoutRatioPref
                    val editor = pref.prefs.edit()
                    // Stored as the enum constant's name, so renaming a constant changes the
                    // stored value.
                    editor.putString("layout_ratio", ratio.name)
                    editor.apply()
                    target.applyLayoutRatio()
                }
                fragment.p(false, false)
                return Unit
            }
            3 -> {
                val isSound = p as Boolean?
                val activity = owner as ServerMonitorActivity
                val speaker = activity.soundSpeaker
                // With no speaker the value is ignored. A null value throws only when a speaker
                // exists.
                if (speaker != null) {
                    val player = speaker.player
                    val shouldPlay = isSound!!
                    log(speaker, "updating status of server sound speaker - sound: $shouldPlay")
                    if (shouldPlay) {
                        log(speaker, "Alert")
                        Logger.i("SoundSpeaker", "Starting mediaplayer")
                        val mp = player.mediaPlayer
                        // Looping is switched on after start, so playback repeats until stop().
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
                // Train numbers longer than 12 characters are dropped without feedback.
                if (trainNo.length <= 12) {
                    actions.onSearchTrain(trainNo)
                }
                return Unit
            }
            5 -> {
                val it = p as Delay?
                val fragment = owner as HeaderFragmentNormal
                // A delay is shown only in TIME mode. Null delays and other modes leave the header
                // unchanged.
                if (it != null && fragment.getMainViewModel().settings.delayMode.d() == DelayMode.TIME) {
                    fragment.getHeaderViewModel().showDelay(it)
                }
                return Unit
            }
            6 -> {
                val msg = p as HeaderFirebaseMessage?
                val fragment = owner as HeaderTopLineFragment
                val ui = fragment.headerFirebaseUIController
                val binding = ui.binding as NotificationButtonsBinding
                // A null message hides the bar and clears both texts, so an old message does not
                // reappear on the next show.
                if (msg == null) {
                    binding.root.visibility = View.GONE
                    binding.titleText.text = ""
                    binding.messageText.text = ""
                } else {
                    binding.root.visibility = View.VISIBLE
                    val firebase = msg.firebaseMessage
                    binding.titleText.text = firebase.title
                    binding.messageText.text = firebase.text
                    // The open button appears only for NEW_ZOB messages and is hidden for any
                    // other type.
                    binding.btnOpenZobActivity.visibility = if (firebase.type == FirebaseMessageType.NEW_ZOB) View.VISIBLE else View.GONE
                }
                return Unit
            }
            7 -> {
                val device = p as BluetoothDevice
                // device.name can be null on Android; it is stored as given.
                val deviceDto = BluetoothDeviceDto(device.name, device.address)
                val model = owner as GPSMainScreenViewModel
                val storage = model.bluetoothDeviceStorage
                val json = storage.gson.toJson(deviceDto)
                // This replaces any previously saved device. refreshState runs after the write is
                // queued.
                storage.prefs.edit().putString("saved_device", json).apply()
                model.refreshState()
                return Unit
            }
            8 -> {
                val value = p as String?
                val fragment = owner as InfoFragment
                // A null value keeps the previous text.
                if (value != null) {
                    val binding = fragment.getBinding()
                    val text = TextFormatter.format(value)
                    binding.valueText.text = text
                }
                return Unit
            }
            9 -> {
                val position = p as Int
                val collection = owner as eb.j
                // This is the only case whose result is returned to the caller.
                return collection.e(position)
            }
            10 -> {
                val vehicleId = p as String
                val navController = owner as q2.J_2
                q2.J_2.o(navController, ShowVehicleDetail(vehicleId))
                return Unit
            }
            11 -> {
                val filterType = p as FilterType
                val fragment = owner as TrainPdfDialogFragment
                val viewModel = fragment.trainPdfViewModel.value as SPOTrainPDFActivityViewModel
                viewModel.setFilterType(filterType)
                return Unit
            }
            12 -> {
                val it = p as Boolean
                val activity = owner as PDFActivity
                // The boolean argument is ignored; every call opens the dialog.
                activity.showChooseVdDialog()
                return Unit
            }
            13 -> {
                val b = p as Boolean
                val state = owner as MutableState<Boolean>
                state.value = b
                return Unit
            }
            14 -> {
                val isEditing = p as Boolean?
                val holder = owner as AdminFragmentHolder
                // A null value leaves the subnet layout visibility unchanged.
                if (isEditing != null) {
                    val viewModel = holder.adminViewModel.value as AdminViewModel
                    viewModel.isEditSubnetLayoutVisible.i(isEditing)
                }
                return Unit
            }
            15 -> {
                val it = p as SearchResult
                val fragment = owner as BaseSearchFragment
                // Each state shows exactly one group via showOnlyGroup. binding!! throws if the
                // view binding is gone.
                when (it) {
                    is SearchResult.Loading -> {
                        val group = fragment.binding!!.groupLoading
                        fragment.showOnlyGroup(group)
                    }
                    is SearchResult.Empty -> {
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
                    is SearchResult.Success -> {
                        val group = fragment.binding!!.groupResult
                        fragment.showOnlyGroup(group)
                        fragment.updateResultCount(it)
                        val data = it.data as ZobAcquaintanceData
                        val sappId = fragment.getViewModel().searchState.sapId
                        fragment.showTrainBrakes(data)
                        val result = fragment.getViewModel().searchState.searchInput.d()
                        if (result != null) {
                            // All three checks write the same label, so when several ids are set
                            // the last one written wins, with name taking precedence.
                            if (result.sapID.isNotEmpty()) {
                                val prefix = fragment.getString(R.string.sap_id_prefix)
                                val searchText = result.searchText
                                val label = fragment.binding!!.searchLabel
                                SearchLabelUtils.setBoldPrefix(prefix, searchText, label)
                            }
                            if (result.logServerID.isNotEmpty()) {
                                val prefix = fragment.getString(R.string.logserver_uid_prefix)
                                val searchText = result.searchText
                                val label = fragment.binding!!.searchLabel
                                SearchLabelUtils.setBoldPrefix(prefix, searchText, label)
                            }
                            if (result.name.isNotEmpty()) {
                                val prefix = fragment.getString(R.string.name_prefif)
                                val searchText = result.searchText
                                val label = fragment.binding!!.searchLabel
                                SearchLabelUtils.setBoldPrefix(prefix, searchText, label)
                            }
                            // Only the start date is formatted into the range label.
                            val range = fragment.getString(R.string.date_range_prefix)
                            val dateStart = DateFormatter.formatDate(result.dateStart)
                            val label = fragment.binding!!.dateRangeLabel
                            SearchLabelUtils.setBoldPrefix(range, dateStart, label)
                        }
                    }
                }
                return Unit
            }
            16 -> {
                val builder = p as ub.a_2
                val serializer = owner as wb.B0_2
                // Elements are registered in the order first, second, third.
                ub.a_2.a(builder, "first", serializer.a.descriptor)
                ub.a_2.a(builder, "second", serializer.b.descriptor)
                ub.a_2.a(builder, "third", serializer.c.descriptor)
                return Unit
            }
            else -> {
                // Any caseId above 16 lands here and expects a String and a (String) -> Unit
                // owner.
                val value = p as String
                val fn = owner as (String) -> Unit
                fn.invoke(value)
                return Unit
            }
        }
    }
}
