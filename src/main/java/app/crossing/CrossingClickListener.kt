package app.crossing

import android.view.View
import app.model.rows.RailCrossItem
import app.stations.deleteSavedCrossing
import app.xmlttp.TtpMode
import cz.melterel.etd.model.logger.Logger
import kotlinx.coroutines.launch

class CrossingClickListener(
    val holder: CrossingViewHolder,
    val item: RailCrossItem,
    val adapter: CrossingAdapter,
    val position: Int
) : View.OnClickListener {
    /**
     * Branches on the state before the toggle below. The model is notified after it, so it
     * receives the new state.
     */
    override fun onClick(view: View?) {
        val text = holder.actionButton.text.toString()
        Logger.userInput("In dialog crossing - user clicked on button: $text with crossing: ${item.extraSymbols}")
        val fragment = adapter.fragment
        if (fragment != null) {
            val model = fragment.getXmlViewModel()
            val selection = model.crossingSelection
            val point = item.ttpImages
            if (!item.isCrossing) {
                selection.a(point.railCross?.name)
            } else {
                val name = point.railCross?.name
                if (name != null) {
                    val selected = selection.c
                    selected.remove(name)
                    selection.b.launch { deleteSavedCrossing(selection, name) }
                    selection.d.j(selected)
                }
            }

            // Flipped only after the selection is updated, so the branches above see the old
            // value.
            item.isCrossing = !item.isCrossing

            if (model.mode == TtpMode.INTEGRATED) {
                model.integratedCrossings.update(item)
            }
            model.changedCrossing.j(item)
        }
        // Runs even without a fragment, so the button is redrawn with the toggled state.
        adapter.notifyItemChanged(position)
    }
}
