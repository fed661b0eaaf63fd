/*
 * Handles XMLFragment dispatches, with the kind fixed at construction: 0 brings a loading flag, 1
 * a row list, and any other kind a menu action. A row list first stores the midnight, alert and
 * report obligation flags on locationState. It then rebuilds the current row manager and move
 * controllers and, once enabled, the report obligation module, which ObligationRedrawCallback
 * reads on each ride update along with moveHolder. It ends either by renumbering and posting the
 * station rows or by binding the full list to the list controller, chosen by activityType. Menu
 * actions open dialogs, select panels, flip shared flags or start and stop GPS reading.
 */
package app.stations

import android.widget.Toast
import app.bluetooth.BluetoothDialogFragment
import app.crossing.CrossingChooseDialog
import app.crossing.CrossingChooserDialog
import app.crossing.EtcsChooserDialog
import app.di.SortSettings
import android.os.Bundle
import app.callbacks.CurrentRatioCallback
import app.dialogsection.DialogSectionFragment
import app.dialogsection.ZstRatioFragment
import app.station.XmlttpDialogFragment as ZstDialog
import dialogsection.DialogRatio
import app.model.rows.DetailCallbacks
import androidx.lifecycle.viewModelScope
import app.home.XmlListController
import app.home.XmlListState
import app.map4.ActivityType
import app.model.rows.RailItem
import app.model.rows.StationItem
import app.move.ManualMoveController
import app.move.RowMoveController
import navigation.MoveControllerHolder
import report.ObligationRequests
import report.ReportObligationModule
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import app.stations.MenuItem2 as MenuAction
import utils.hasBluetoothPermissions

/** Dispatch callback for XMLFragment: loading state, received rows and menu actions. */
class XmlFragmentActions(
    private val kind: Int,
    private val fragment: XMLFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val isLoading = value as Boolean?
            }
            1 -> {
                // A null row list still updates the midnight flag and the adapter's pictograms and
                // crossings, but everything from the alert flag on is skipped.
                val rows = value as List<RailItem>?

                val mainViewModel = fragment.mainViewModel
                // The intent's file is only read when it is set. With no file the midnight flag is
                // false. It is stored before the rows are handled so that a highlight controller
                // built below reads the current value.
                val isMidnight =
                    if (mainViewModel.xmlData != null) mainViewModel.xmlData!!.isMidnight else false
                fragment.xmlViewModel.locationState.isMidnight = isMidnight

                // With no timetable, pictograms is null and the adapter receives null. With no
                // adapter yet, neither field is set.
                val pictograms = fragment.mainViewModel.railwayModel.timetable?.pictograms
                val adapter = fragment.uiController.adapter
                if (adapter != null) {
                    adapter.pictograms = pictograms
                    adapter.crossings = fragment.mainViewModel.crossingManager.crossings
                }

                if (rows != null) {

                    // A null alert mode counts as false.
                    val isAlert = fragment.mainViewModel.dialogsManager.alertMode ?: false

                    val overlayOwner = fragment.xmlViewModel
                    // The highlight controller is created once, and only while the dialogs manager
                    // reports an overlay. It copies mode and isMidnight at creation. Later
                    // deliveries keep the same instance and only update its alertMode.
                    if (fragment.mainViewModel.dialogsManager.hasOverlay && overlayOwner.highlightController == null) {
                        val overlaySettings = overlayOwner.locationState
                        overlayOwner.highlightController =
                            HighlightController(overlayOwner, overlaySettings.callback, overlaySettings.isMidnight)
                    }

                    fragment.xmlViewModel.locationState.alertMode = isAlert

                    // Stored here because the module checks below read it back through the same
                    // locationState, as settings.reportObligationEnabled.
                    fragment.xmlViewModel.locationState.reportObligationEnabled =
                        fragment.mainViewModel.dialogsManager.isReportObligationEnabled()
                    // finished is posted as soon as a non-null list arrives, before the row
                    // manager and row lists below are rebuilt. postValue delivers it to observers
                    // later on the main thread.
                    fragment.xmlViewModel.loadingState.finished.postValue(true)

                    val viewModel = fragment.xmlViewModel
                    // Unlike the midnight check above, this read is not guarded, so handling rows
                    // requires the intent's file to be set.
                    val fileName = fragment.mainViewModel.intentData.fileName
                    val activityType = fragment.mainViewModel.activityType
                    // With no current row, an empty km position is passed on.
                    val selectedRowId =
                        (fragment.xmlViewModel.nextStationData.xmlStationData.value as RailItem?)?.kmPosition ?: ""
                    val testMode = fragment.mainViewModel.testMode
                    fragment.mainViewModel

                    val settings = viewModel.locationState
                    settings.alertMode = isAlert
                    // The highlight controller is null when no overlay was reported at a delivery,
                    // and then only locationState holds the flag.
                    viewModel.highlightController?.alertMode = isAlert

                    // A new list holding only the StationItem rows. The move time controller and
                    // the row move controller share this one instance.
                    val stationItems = ArrayList(rows.filterIsInstance<StationItem>())
                    val redrawQueue = viewModel.rowRedrawer
                    val database = viewModel.database

                    // INTEGRATED and NORMAL_XML take the else branch, whose row manager gets every
                    // row, while other activity types give it only station rows. Both branches
                    // rebuild the same move controllers.
                    if (activityType != ActivityType.INTEGRATED && activityType != ActivityType.NORMAL_XML) {
                        // selectFirst is true only when no row manager existed before. The manager
                        // and the move controllers are replaced on every delivery.
                        val initFromGps = viewModel.currentRowManager == null
                        viewModel.currentRowManager = CurrentRowManager(
                            stationItems, redrawQueue, viewModel.nextStationData, initFromGps, selectedRowId
                        )

                        // The move time controller is kept and only given the new rows. The manual
                        // and row move controllers are new on every delivery, so any state they
                        // held is dropped.
                        viewModel.moveTimeController.rows = stationItems
                        viewModel.moveHolder = MoveControllerHolder(
                            viewModel.moveTimeController,
                            ManualMoveController(viewModel),
                            RowMoveController(stationItems, viewModel, viewModel.viewModelScope)
                        )

                        // The module is made at most once and kept afterwards, even if the setting
                        // is later off. Example: a first delivery with the setting off makes none,
                        // and a later one with it on makes it then.
                        if (viewModel.reportObligationModuleOrNull() == null && settings.reportObligationEnabled) {
                            viewModel.reportObligationModule = ReportObligationModule(viewModel).apply {
                                requests = ObligationRequests(fragment.mainViewModel, viewModel)
                            }
                        }
                    } else {
                        // Same as the station branch, but the row manager gets the full row list.
                        val initFromGps = viewModel.currentRowManager == null
                        viewModel.currentRowManager = CurrentRowManager(
                            rows, redrawQueue, viewModel.nextStationData, initFromGps, selectedRowId
                        )

                        viewModel.moveTimeController.rows = stationItems
                        viewModel.moveHolder = MoveControllerHolder(
                            viewModel.moveTimeController,
                            ManualMoveController(viewModel),
                            RowMoveController(stationItems, viewModel, viewModel.viewModelScope)
                        )

                        if (viewModel.reportObligationModuleOrNull() == null && settings.reportObligationEnabled) {
                            viewModel.reportObligationModule = ReportObligationModule(viewModel).apply {
                                requests = ObligationRequests(fragment.mainViewModel, viewModel)
                            }
                        }
                    }

                    // Station rows are renumbered on every delivery. For 4 stations, index runs
                    // 0,1,2,3 and the descent position runs 3,2,1,0. The ascent position matches
                    // index. postValue allows this to run off the main thread. Both view models
                    // receive the same list.
                    if (fragment.mainViewModel.activityType != ActivityType.INTEGRATED && fragment.mainViewModel.activityType != ActivityType.NORMAL_XML) {
                        Logger.i("XmlFragment", "rows received")
                        // A second list copy, but it holds the same StationItem objects as
                        // stationItems, so the renumbering below is also visible through the row
                        // manager and move controllers.
                        val items = ArrayList(rows.filterIsInstance<StationItem>())
                        val size = items.size
                        var index = 0
                        for (item in items) {
                            item.index = index
                            // Rows with no stateInfo get only their index, and their positions are
                            // left as they were.
                            val listPosition = item.stateInfo
                            listPosition?.ascentPosition = index
                            listPosition?.descentPosition = size - index - 1
                            index++
                        }
                        fragment.mainViewModel.timetableManager.stationRows.postValue(items)
                        fragment.xmlViewModel.rows.postValue(items)
                    } else {
                        // Here the list keeps its non-station rows and is bound with the row
                        // config and the SPO flag, where a null SPO value counts as false.
                        val sortOrder = fragment.xmlViewModel.locationState.rowConfig
                        val isSPO = fragment.mainViewModel.timetableManager.isSpo.value as Boolean? ?: false

                        val state = XmlListState(rows, sortOrder, isSPO)
                        val uiController = fragment.uiController
                        (uiController.controller as XmlListController)
                            .bindItems(state, fragment.xmlViewModel.locationState.rowConfig, fragment.spoViewModel)
                    }
                }
            }
            else -> {
                val menuItem = value as MenuAction

                when (menuItem) {
                    // These three dialogs go on the fragment's child fragment manager, while the
                    // other dialogs below go on the activity's fragment manager.
                    MenuSpoTest.SPO_TEST -> {
                        val dialog = CrossingChooseDialog()
                        dialog.show(fragment.childFragmentManager, "DialogSPOTest")
                    }

                    MenuEtcs.ETCS -> {
                        val dialog = EtcsChooserDialog()
                        dialog.show(fragment.childFragmentManager, "DialogChooseVD")
                    }

                    MenuCrossingList.CROSSING_LIST -> {
                        Logger.userInput("User clicked on button: display crossing list")
                        val dialog = CrossingChooserDialog()
                        dialog.show(fragment.childFragmentManager, "DialogChooseCrossing")
                    }

                    // The toggle flips only when unlocked, and the interval is then set from the
                    // value read back, so a locked toggle still resets the interval. Example:
                    // unlocked with state false gives true and an interval of 5000 ms, while
                    // locked at false keeps false and sets 60000 ms. With no statBoundMover only
                    // the toggle changes.
                    MenuSpoShort.SPO_SHORT -> {
                        val vm = fragment.mainViewModel
                        val toggle = vm.timeSpoToggle
                        val state = toggle.state

                        if (!toggle.locked) {
                            val current = state.value as Boolean?
                            toggle.set(!(current ?: false))
                        }
                        val newTimeSPOValue = state.value == true

                        vm.statBoundMover?.let { moveStatBound ->
                            if (newTimeSPOValue) {
                                moveStatBound.setInterval(5000L)
                            } else {
                                moveStatBound.setInterval(60000L)
                            }
                        }
                    }

                    MenuCrossingList.NO_ACTION -> {
                        fragment.mainViewModel
                    }

                    // SPO and SPO_MAP select the same panel index 1, and SPO_NEXT_DAY and
                    // PREVIOUS_DAY_SPO below both select 2.
                    MenuSpo.SPO -> fragment.mainViewModel
                        .timetableManager.panelSelector.select(1)

                    MenuSpoMap.SPO_MAP -> fragment.mainViewModel
                        .timetableManager.panelSelector
                        .select(1)

                    MenuBluetooth.SPO_NEXT_DAY -> {
                        fragment.mainViewModel
                            .timetableManager.panelSelector
                            .select(2)
                    }

                    MenuGps.PREVIOUS_DAY_SPO -> {
                        fragment.mainViewModel
                            .timetableManager.panelSelector
                            .select(2)
                    }

                    MenuMap.MAP -> fragment.mainViewModel
                        .timetableManager.panelSelector
                        .select(3)

                    MenuGps.GPS -> {
                        val dialog = BluetoothDialogFragment()
                        // The scan starts right after the dialog is shown, not from any choice
                        // made in it.
                        dialog.show(fragment.requireActivity()
                            .supportFragmentManager, "bt_garmin_dialog")
                        fragment.bluetoothViewModel.deviceManager.startScan()
                    }

                    MenuNightDay.SORT -> {
                        val vm = fragment.mainViewModel
                        val userSetting = SortSettings(fragment.requireContext())

                        val activeManager = vm.timetableManager
                        // The current mode comes from sortOrder, or from the stored user setting
                        // when that is null. ASC and DSC are swapped through sortOrderRequest,
                        // sortOrder itself is not written here, and any other mode leaves the
                        // request unchanged.
                        val currentMode = activeManager.sortOrder.value as DetailCallbacks?
                            ?: userSetting.getSortMode()

                        if (currentMode == DetailCallbacks.ASC) {
                            activeManager.sortOrderRequest.value = DetailCallbacks.DSC
                        } else if (currentMode == DetailCallbacks.DSC) {
                            activeManager.sortOrderRequest.value = DetailCallbacks.ASC
                        }
                    }

                    MenuDayDocs.TRAIN_DOCS -> {
                        Logger.userInput("User clicked on button to display VD")
                        fragment.showChooseDialog()
                    }

                    MenuCrossings.CROSSINGS -> {
                        fragment.mainViewModel.crossingManager.let { manager ->
                            if (manager.crossingSource != null) {
                                val visible = manager.showCrossings
                                visible.value = !visible.value
                                manager.refresh()
                            }
                        }
                    }

                    MenuSpoInvalidated.SPO_INVALIDATED -> {
                        // refreshEvent is set to true and straight back to null, so true is held
                        // only between the two writes and null remains afterwards. RELOAD below
                        // does the same.
                        fragment.mainViewModel.timetableManager.refreshEvent.let {
                            it.value = true
                            it.value = null
                        }
                    }

                    MenuSortSettings.RELOAD -> {
                        fragment.mainViewModel.timetableManager.refreshEvent.let {
                            it.value = true
                            it.value = null
                        }
                    }

                    MenuBluetooth.BLUETOOTH -> {
                        val context = fragment.requireActivity()

                        // Without Bluetooth permissions only a long toast is shown, and the
                        // connection state is untouched.
                        val isBtEnabled = hasBluetoothPermissions(context)

                        if (isBtEnabled) {

                            val gpsViewModel = fragment.gpsViewModel
                            val connectedState = gpsViewModel.isConnected

                            // Disconnecting clears both flags and cancels and drops the read job,
                            // so the next connect goes through startReading again.
                            if (connectedState.value) {
                                gpsViewModel.log("Disconnect call")

                                gpsViewModel.client.disconnect()

                                connectedState.value = false
                                gpsViewModel.isConnecting = false

                                gpsViewModel.readJob?.cancel(null)
                                gpsViewModel.readJob = null

                            } else {
                                // isConnected turns true before reading starts, so a second tap
                                // goes to the disconnect branch even while still connecting.
                                // isConnecting keeps startReading from running twice.
                                connectedState.value = true

                                if (!gpsViewModel.isConnecting) {
                                    gpsViewModel.isConnecting = true
                                    gpsViewModel.startReading()
                                }
                            }

                        } else {
                            Toast.makeText(
                                fragment.requireContext(),
                                "Nejsou přidělená oprávnění pro BT",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    MenuLayout.SECTION -> {
                        val dialog = DialogSectionFragment()
                        dialog.show(
                            fragment.requireActivity().supportFragmentManager,
                            "SectionDialog"
                        )
                    }

                    MenuMap.ZST -> {
                        val dialog = ZstDialog()
                        dialog.show(
                            fragment.requireActivity().supportFragmentManager,
                            "ZSTDialog"
                        )
                    }

                    MenuLayout.LAYOUT_CHANGE -> {
                        // The prefs are created lazily once and kept on the fragment.
                        // (XMLFragment.loadLayoutRatio, run from onCreateView, has created it.)
                        val pref = fragment.layoutRatioPref
                        // The stored ratio name is read with the default's name as fallback and
                        // turned back into a DialogRatio. A null read uses RATIO_60_40, and an
                        // unknown name leaves the default.
                        var currentRatio = SettingsPrefs.DEFAULT_RATIO
                        val storedRatio = pref.prefs.getString("layout_ratio", currentRatio.name)
                        try {
                            currentRatio = DialogRatio.valueOf(storedRatio ?: "RATIO_60_40")
                        } catch (e: IllegalArgumentException) {
                            // unknown stored value: keep the default ratio
                        }

                        val dialog = ZstRatioFragment().apply {
                            arguments = Bundle().apply {
                                // The dialog receives the current ratio's name under
                                // current_ratio.
                                putString("current_ratio", currentRatio.name)
                            }
                            binding = CurrentRatioCallback(10, fragment)
                        }

                        dialog.show(
                            fragment.requireActivity().supportFragmentManager,
                            "LayoutRatioDialog"
                        )

                    }

                    MenuEtcs.SORT_PANEL -> {
                        val manager = fragment.mainViewModel.timetableManager
                        // A null visibility counts as hidden, so the first tap requests the panel
                        // shown. The request is written, not sortPanelVisible.
                        val currentVisible = manager.sortPanelVisible.value as Boolean? ?: false
                        manager.sortPanelVisibleRequest.value = !currentVisible
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

// The test mode switched on the settings screen; the list view model's database.
private val cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel.testMode get() = cz.melterel.etd.EtdApp.testModeEnabled
private val cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel.database get() = databaseInstance
