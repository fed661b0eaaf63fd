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
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import app.stations.MenuItem2 as MenuAction
import utils.hasBluetoothPermissions

/** Dispatch callback for XMLFragment: loading state, received rows and menu actions. */
class XmlFragmentActions(
    private val kind: Int,
    private val fragment: XMLFragment,
) : (Any?) -> Unit {
    /**
     * The kind picks the branch: 0 is the loading flag, 1 is a received row list (waits in
     * XmlFragmentActionsPending.kt), and any other value is a MenuAction. Each value is cast without a check, so a value of the wrong type for
     * the kind throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val isLoading = value as Boolean?
            }
            else -> {
                // An action not matched below throws NoWhenBranchMatchedException.
                val menuItem = value as MenuAction

                when (menuItem) {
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

                    MenuSpoShort.SPO_SHORT -> {
                        val vm = fragment.mainViewModel
                        val toggle = vm.timeSpoToggle
                        val state = toggle.state

                        // While the toggle is locked its state is left as is, but the interval
                        // below is still reapplied from that state.
                        if (!toggle.locked) {
                            val current = state.value as Boolean?
                            toggle.set(!(current ?: false))
                        }
                        // The state is read after the toggle so the interval follows the value it
                        // now holds.
                        val newTimeSPOValue = state.value == true

                        vm.statBoundMover?.let { moveStatBound ->
                            if (newTimeSPOValue) {
                                // The shorter interval (5000) applies while time SPO is on;
                                // otherwise 60000 is used.
                                moveStatBound.setInterval(5000L)
                            } else {
                                moveStatBound.setInterval(60000L)
                            }
                        }
                    }

                    MenuCrossingList.NO_ACTION -> {
                        fragment.mainViewModel
                    }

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

                    // Panel indices as used here: SPO and SPO_MAP select 1, both day-SPO actions
                    // select 2, and MAP selects 3.
                    MenuMap.MAP -> fragment.mainViewModel
                        .timetableManager.panelSelector
                        .select(3)

                    MenuGps.GPS -> {
                        val dialog = BluetoothDialogFragment()
                        dialog.show(fragment.requireActivity()
                            .supportFragmentManager, "bt_garmin_dialog")
                        // The device scan starts right after the dialog is shown.
                        fragment.bluetoothViewModel.deviceManager.startScan()
                    }

                    MenuNightDay.SORT -> {
                        val vm = fragment.mainViewModel
                        val userSetting = SortSettings(fragment.requireContext())

                        val activeManager = vm.timetableManager
                        // When the manager holds no sort order, the user's start setting decides.
                        val currentMode = activeManager.sortOrder.value as DetailCallbacks?
                            ?: userSetting.getSortMode()

                        // This writes a request to flip between ASC and DSC rather than setting
                        // sortOrder. Any other mode produces no request.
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
                        // Setting true and then null pulses the event so it does not stay set.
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

                        // Without Bluetooth permission only a toast is shown.
                        val isBtEnabled = hasBluetoothPermissions(context)

                        if (isBtEnabled) {

                            val gpsViewModel = fragment.gpsViewModel
                            val connectedState = gpsViewModel.isConnected

                            // The button toggles the connection. Disconnecting cancels and clears
                            // the read job so the next connect starts a new one.
                            if (connectedState.value) {
                                gpsViewModel.log("Disconnect call")

                                gpsViewModel.client.disconnect()

                                connectedState.value = false
                                gpsViewModel.isConnecting = false

                                gpsViewModel.readJob?.cancel(null)
                                gpsViewModel.readJob = null

                            } else {
                                // The connected flag is set right away. isConnecting keeps
                                // repeated presses from starting a second reader.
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
                        // Fallbacks: with no stored key, the default name is used. An unknown
                        // stored name leaves DEFAULT_RATIO. The literal applies only when
                        // getString returns null.
                        var currentRatio = SettingsPrefs.DEFAULT_RATIO
                        val storedRatio = pref.prefs.getString("layout_ratio", currentRatio.name)
                        try {
                            currentRatio = DialogRatio.valueOf(storedRatio ?: "RATIO_60_40")
                        } catch (e: IllegalArgumentException) {
                            // unknown stored value: keep the default ratio
                        }

                        val dialog = ZstRatioFragment().apply {
                            arguments = Bundle().apply {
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
                        // A null visibility counts as hidden, so the first press shows the panel.
                        val currentVisible = manager.sortPanelVisible.value as Boolean? ?: false
                        manager.sortPanelVisibleRequest.value = !currentVisible
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
