package header

import android.view.View
import android.widget.AdapterView
import app.etd.notifications.NotificationSender
import app.stations.DelayMode
import headerui.HeaderUICallbacks

/**
 * The top line's ride-mode spinner (NotificationSender's UI form): the mode of the item the driver
 * picks goes to the header's callbacks, which set it on the ride state.
 */
class ModeSelectedListener(private val controller: NotificationSender) : AdapterView.OnItemSelectedListener {
    /** The item last reported: the spinner reports the one it shows again, which is no new choice. */
    var shownPosition = AdapterView.INVALID_POSITION

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == shownPosition) return
        shownPosition = position
        // The items follow DelayMode's order (MultiplexedCallback kind 4 selects by ordinal).
        val mode: DelayMode = DelayMode.values()[position]
        (controller.viewModel as HeaderUICallbacks).onChangedMode(mode)
    }

    /** The spinner always holds a selection once it has items; the ride keeps its mode. */
    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
