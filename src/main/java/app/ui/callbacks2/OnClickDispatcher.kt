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
import app.search.SearchTabFragment
import app.settings3.SettingsFragment
import app.etd.notifications.QuiteNotificationSender
import app.tasks3.UiHelpers
import app.stations.StationInfoDialogFragment
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import kotlinx.coroutines.launch

/**
 * kind picks both the branch and the type target is cast to; a target of another type throws
 * ClassCastException.
 */
class OnClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                Logger.userInput("User clicked on button sort by date")
                val adapter = fragment.adapterFavTrains
                // Toggles the order. Any value other than ASC becomes ASC, so the first click on
                // an unset order sorts ascending.
                val newOrder = if (adapter.sortOrder == SortOrder.ASC) SortOrder.DESC else SortOrder.ASC
                adapter.sortOrder = newOrder
                if (newOrder == SortOrder.ASC) {
                    // The two ifs are exclusive because newOrder is only ever ASC or DESC. Each
                    // replaces the list with a newly sorted copy.
                    adapter.setTrains(adapter.trains.sortedWith(SortAscComparator(0)))
                }
                if (newOrder == SortOrder.DESC) {
                    adapter.setTrains(adapter.trains.sortedWith(SortDescComparator(0)))
                }
                val uiManager = fragment.uiManager
                // This reads back the order set above, so the arrow always matches the sort that
                // was just applied.
                val sort = fragment.adapterFavTrains.sortOrder
                val holder = uiManager.sortButtonHolder
                // holder.extra must be a Context and holder.payload a ButtonBarBinding, or the
                // casts throw.
                val context = holder.extra as Context
                val drawable = if (sort == SortOrder.DESC) UiHelpers.getDrawable(context, R.drawable.ic_arrow_down)
                else UiHelpers.getDrawable(context, R.drawable.ic_arrow_up)
                (holder.payload as ButtonBarBinding).btnSortByDate.setImageDrawable(drawable)
            }
            1 -> {
                val fragment = target as SettingsFragment
                Logger.userInput("User clicked on set day mode time button")
                fragment.showTimePicker(DayNightPeriod.DAY)
            }
            2 -> {
                val fragment = target as HeaderTopLineFragment
                // Clears both the selected and the opened notification, so neither view keeps
                // showing it.
                fragment.topLineViewModel.selectedNotification.j(null)
                fragment.mainViewModel.notificationPanel.openedNotification.j(null)
            }
            3 -> {
                val activity = (target as ComponentHolder).payload as MapFragment
                (activity.mainViewModel.soundAlertHolder.payload as SoundAlertState).alertLiveData.i(false)
                val soundPlayer = activity.mainViewModel.alertSoundPlayer
                if (soundPlayer != null) {
                    val sender = QuiteNotificationSender(soundPlayer, null)
                    soundPlayer.dataHolder.launch(block = sender)
                }
            }
            4 -> {
                val fragment2 = target as StationInfoDialogFragment
                fragment2.p(false, false)
            }
            5 -> {
                val fragment = target as ReportObligationController
                (fragment.currentSpeed as SelectedRow?)?.let { row -> fragment.handleEvent(RowSelectedEvent(row)) }
            }
            else -> {
                val fragment = target as SearchTabFragment
                fragment.performSearch()
            }
        }
    }
}
