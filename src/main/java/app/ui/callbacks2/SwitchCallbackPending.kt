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
 * Variant 4 of SwitchCallback (HeaderFragmentNormal closing the header's notification panel): nothing
 * constructs it, and the panel's state (the header's active notification, the selected notification,
 * the panel-open flag) is held by no file. Out of the build.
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
        }
}
