/*
 * Routes a view click to one of several screens, with the integer kind choosing how the target is
 * cast and which action runs. The clicked view is never read; each branch works only on its
 * target, such as flipping the favourite list's sort, opening the day-time picker, clearing the
 * opened notification, acknowledging sound alerts or dismissing a dialog. Any kind without its own
 * branch runs a search on the target.
 */
package app.ui.callbacks2

import cz.melterel.etd.xmlttp.fragments.headertopline.HeaderTopLineFragment
import app.obligation.EvaluateEvent as RowSelectedEvent
import app.dialogs2.ReportObligationController
import android.view.View
import app.daynight.DayNightPeriod
import app.settings3.SettingsFragment
import app.stations.StationInfoDialogFragment
import cz.melterel.etd.model.logger.Logger
import android.content.Context
import app.databinding.ButtonBarBinding
import app.etd.notifications.QuiteNotificationSender
import app.main.ComponentHolder
import app.map2.MapFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.pa.ui.SortAscComparator
import app.pa.ui.SortDescComparator
import app.pa.ui.SortOrder
import app.tasks3.UiHelpers
import app.search.SearchTabFragment
import cz.melterel.etd.evmerio.R

class OnClickDispatcher(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                Logger.userInput("User clicked on button sort by date")
                val adapter = fragment.adapterFavTrains
                // The order flips on each click: ASC becomes DESC and anything else becomes ASC,
                // and exactly one of the two checks below then re-sorts the adapter's trains.
                val newOrder = if (adapter.sortOrder == SortOrder.ASC) SortOrder.DESC else SortOrder.ASC
                adapter.sortOrder = newOrder
                if (newOrder == SortOrder.ASC) {
                    adapter.setTrains(adapter.trains.sortedWith(SortAscComparator(0)))
                }
                if (newOrder == SortOrder.DESC) {
                    adapter.setTrains(adapter.trains.sortedWith(SortDescComparator(0)))
                }
                val uiManager = fragment.uiManager
                val sort = fragment.adapterFavTrains.sortOrder
                val holder = uiManager.favoriteHeadAdapter
                val context = holder.extra as Context
                // The header icon follows the new order: an arrow down for DESC, an arrow up
                // otherwise.
                val drawable = if (sort == SortOrder.DESC) UiHelpers.getDrawable(context, R.drawable.ic_arrow_down)
                else UiHelpers.getDrawable(context, R.drawable.ic_arrow_up)
                (holder.payload as ButtonBarBinding).leftIcon.setImageDrawable(drawable)
            }
            1 -> {
                val fragment = target as SettingsFragment
                Logger.userInput("User clicked on set day mode time button")
                fragment.showTimePicker(DayNightPeriod.DAY)
            }
            2 -> {
                val fragment = target as HeaderTopLineFragment
                // Clears both the header's selection and the panel's opened notification, leaving
                // no notification chosen.
                fragment.headerViewModel.selectedNotification.setValue(null)
                fragment.mainViewModel.notificationPanel.openedNotification.setValue(null)
            }
            5 -> {
                val fragment = target as ReportObligationController
                // Nothing happens when no current item is set; otherwise the current row is passed
                // on as a selection event.
                fragment.currentItem?.let { row -> fragment.handleEvent(RowSelectedEvent(row)) }
            }
            3 -> {
                val activity = (target as ComponentHolder).payload as MapFragment
                // The driver stops the sound alert: the trains that sound it now count as
                // acknowledged, so it sounds again only for a train that starts alerting later.
                val soundAlerts = activity.mainViewModel.soundAlertHolder
                soundAlerts.acknowledgedTrains.addAll(soundAlerts.alertTrains)
                soundAlerts.alertState.value = false
                val soundPlayer = activity.mainViewModel.notificationSender
                // Without a notification sender only the alert state changes; with one, a quiet
                // notification is sent from a coroutine launched in the sender's dataHolder scope,
                // so the click does not wait for it.
                if (soundPlayer != null) {
                    val sender = QuiteNotificationSender(soundPlayer)
                    (soundPlayer.dataHolder as CoroutineScope).launch { sender.send() }
                }
            }
            4 -> {
                val fragment2 = target as StationInfoDialogFragment
                fragment2.dismiss()
            }
            else -> {
                val fragment = target as SearchTabFragment
                fragment.performSearch()
            }
        }
    }
}
