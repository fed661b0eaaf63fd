/*
 * Routes an observed value to one screen's handler, chosen by the variant fixed at construction.
 * Variants 0 to 9 each cast the target to a specific fragment, activity, view model or function,
 * and any other number goes to the bug report view model. A target or value of the wrong type
 * fails with ClassCastException when the value arrives.
 */
package app.ui.callbacks2

import cz.melterel.etd.xmlttp.fragments.headernormal.HeaderFragmentNormal
import cz.melterel.etd.model.logger.Logger
import app.email.BugReportFragment
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import app.map.items.MapItem
import app.email.SearchAction
import app.map2.MapFragment
import dradera.JalvoTroReverseFragment
import app.ui.XmlBaseActivity
import app.model.rows.RailItem
import app.stations.DelayMode
import app.nightmode.ui.HeaderDataTemp
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import app.settings3.SettingsFragment
import cz.melterel.etd.model.network.response.PayloadTrain
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel

// Shared observer callback; [variant] selects which screen's handler runs for [target].
@Suppress("UNCHECKED_CAST")
class SwitchCallback(private val variant: Int, private val target: Any) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            // A null id returns early instead of starting a search.
            0 -> (target as SearchFragment).searchTrain(value as Int? ?: return)
            // The value is cast to a non-null Boolean, so a null value throws.
            1 -> (target as SettingsFragment).getBinding().firstItem.searchHistoryBox.setChecked(value as Boolean)
            2 -> (target as (String) -> Unit)(value as String)
            3 -> {
                val cityItem = value as RailItem?
                val self = target as XmlBaseActivity
                // Locations are forwarded only in MANUAL delay mode, and in that mode a null item
                // throws at the !! below.
                if (self.viewModel.rideState.delayMode.value != DelayMode.MANUAL) return
                val spoViewModel = self.spoLocationsViewModel
                spoViewModel.onLocationChanged(cityItem!!.location)
            }
            4 -> {
                val isOpened = value as Boolean?
                val self = target as HeaderFragmentNormal
                Logger.i("HeaderFragment", "Closing notification panel with zob/vv")
                // Notification state is cleared only for true, and a null value throws here.
                if (isOpened!!) {
                    self.headerViewModel.activeNotification.value = null
                    self.mainViewModel.notificationPanel.openedNotification.value = null
                    self.mainViewModel.notificationPanel.panelVisible.postValue(false)
                }
            }
            5 -> {
                // A null header value is ignored.
                val headerDataTemp = value as HeaderDataTemp? ?: return
                (target as HeaderTopLineFragment).binding.setSpeedData(headerDataTemp)
            }
            6 -> {
                val points = value as List<PayloadTrain>
                val mapFrag = target as MapFragment
                // The view model keeps its own copy, so later changes to the source list don't
                // alter it. The map controller is set before this observer is registered.
                mapFrag.mapViewModel.points = ArrayList(points)
                mapFrag.mapControllerUI.showTrains(points)
            }
            7 -> {
                val trackMapData = value as ArrayList<Any?>?
                val self = target as JalvoTroFragmentV2
                // Returns without doing anything while the side panel controller is null. The cast
                // to a list of MapItem is unchecked, so elements of the wrong type fail only when
                // they are read.
                val panel = self.trainSidePanelController ?: return
                panel.setupNextObjects(self.requireContext(), self.binding.recyclerFirst, trackMapData!! as ArrayList<MapItem>)
            }
            8 -> {
                val range = value as IntRange
                val self = target as JalvoTroReverseFragment
                // As in variant 7, nothing happens until the side panel controller exists.
                val panel = self.trainSidePanelController ?: return
                panel.updateSidePanelRange(range)
            }
            9 -> (target as NorraVexActivityViewModel).selectValue(value as String)
            else -> (target as BugReportFragment).viewModel.navigate(value as SearchAction)
        }
    }
}
