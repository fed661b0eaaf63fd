package app.ui.callbacks2

import android.content.Context
import android.view.View
import app.map2.MapFragment
import app.daynight.DayNightPeriod
import app.databinding.ButtonBarBinding
import app.dialogs2.ReportObligationController
import app.events.RowSelectedEvent
import app.main.ComponentHolder
import app.map4.SoundAlertState
import app.model.rows.SelectedRow
import app.pa.ui.SortAscComparator
import app.pa.ui.SortDescComparator
import app.pa.ui.SortOrder
import app.settings3.SettingsFragment
import app.etd.notifications.QuiteNotificationSender
import app.tasks3.UiHelpers
import app.stations.StationInfoDialogFragment
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import kotlinx.coroutines.launch

/**
 * Kind 2 of OnClickDispatcher (HeaderTopLineFragment clearing the selected and opened notification):
 * nothing constructs it, and the header's notification panel state is held by no file. Out of the build.
 */
internal fun onClickDispatcherPending(kind: Int, target: Any) {
        when (kind) {
            2 -> {
                val fragment = target as HeaderTopLineFragment
                // Clears both the selected and the opened notification, so neither view keeps
                // showing it.
                fragment.topLineViewModel.selectedNotification.j(null)
                fragment.mainViewModel.notificationPanel.openedNotification.j(null)
            }
        }
}
