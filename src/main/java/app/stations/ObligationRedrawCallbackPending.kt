package app.stations

import app.format.RowNameFormatter
import app.model.rows.RailItem
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment

/**
 * The else kind of ObligationRedrawCallback (rows to redraw), moved out of it unchanged: nothing
 * constructs it, and RowNameFormatter and XmlFragmentViewModel.redrawQueue exist nowhere (the list
 * redraws rows through rowRedrawer). Out of the build.
 */
internal fun obligationRedrawCallbackPending(kind: Int, fragment: XMLFragment, value: Any?) {
        when (kind) {
            else -> {
                // The cast is unchecked, so a value that is not a list throws.
                val itemsToRedraw = value as List<RailItem>

                Logger.i("StatBoundController", "itemsToRedraw list: " + itemsToRedraw.joinToString(transform = RowNameFormatter(3)))

                // Rows are queued one by one in list order.
                for (item in itemsToRedraw) {
                    fragment.xmlViewModel.redrawQueue.add(item)
                }
            }
        }
}
