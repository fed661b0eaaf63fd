package app.ui.callbacks2

import app.ui.XmlBaseActivity
import app.settings3.SettingsFragment
import app.model.rows.RailItem
import app.stations.DelayMode
import app.map2.MapFragment
import app.nightmode.ui.HeaderDataTemp
import app.email.BugReportFragment
import app.email.SearchAction
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.norravex.viewmodel.NorraVexActivityViewModel
import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.xmlttp.fragments.headernormal.HeaderFragmentNormal
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2

/**
 * Variants 4 and 5 of SwitchCallback (the header fragments), moved out of it until their screens are in the build;
 * each then goes back into the when. Out of the build.
 */
internal fun switchCallbackPending(variant: Int, target: Any, value: Any?) {
        when (variant) {
            4 -> {
                val isOpened = value as Boolean?
                val self = target as HeaderFragmentNormal
                Logger.i("HeaderFragment", "Closing notification panel with zob/vv")
                // The notification state is cleared only when the value is true. A null value
                // throws.
                if (isOpened!!) {
                    self.headerViewModel.activeNotification.value = null
                    self.mainViewModel.state.selectedNotification.value = null
                    // The active and selected notifications are cleared before the panel is marked
                    // closed.
                    self.mainViewModel.state.notificationPanelOpen.postValue(false)
                }
            }
            5 -> {
                // Null header data leaves the binding unchanged.
                val headerDataTemp = value as HeaderDataTemp? ?: return
                (target as HeaderTopLineFragment).binding.setHeaderData(headerDataTemp)
            }
        }
}

/**
 * Variant 3 of SwitchCallback (XmlBaseActivity: a row's location to the SPO-near-position view model
 * in manual delay mode): nothing constructs it and the view model has no delay-mode state; it goes back
 * into the when with its caller. Out of the build.
 */
internal fun switchCallbackPending3(variant: Int, target: Any, value: Any?) {
        when (variant) {
            3 -> {
                val cityItem = value as RailItem?
                val self = target as XmlBaseActivity
                // Location changes are applied only in manual delay mode. Any other mode ignores
                // them.
                if (self.mainViewModel.state.delayMode.value != DelayMode.MANUAL) return
                val spoViewModel = self.spoLocationsViewModel.value as SPOCurrentByLocationsViewModel
                // A null item throws here, so callers must not emit null in manual mode.
                spoViewModel.onLocationChanged(cityItem!!.location)
            }
        }
}
