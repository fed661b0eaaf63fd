package app.crossing

import android.view.View
import app.model.rows.RailCrossItem
import cz.melterel.etd.model.logger.Logger

class CrossingClickListener(
    val holder: CrossingViewHolder,
    val item: RailCrossItem,
    val adapter: CrossingAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val text = holder.actionButton.text.toString()
        Logger.userInput("In dialog crossing - user clicked on button: $text with crossing: ${item.railCrossName}")
        // Marks or unmarks the crossing as a click on its timetable row does: the timetable list's
        // view model keeps the marked crossings of the train and saves them.
        adapter.fragment?.xmlViewModel?.onCrossingClick(item)
        // Redraws the button with the crossing's state.
        adapter.notifyItemChanged(position)
    }
}
