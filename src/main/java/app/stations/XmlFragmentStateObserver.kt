/*
 * Reacts to observed values for the XML screen, chosen by kind. For kind 0, a non-null DelayMode
 * is stored as the location state's callback, and TIME mode starts the move-time controller. The
 * same branch stops the highlight controller's polling job, restarts it only for GPS, and passes
 * the mode to the scroll controller. For the other kind, a non-null StationItem is redrawn through
 * the view model's row redrawer, and the row live data is then reset to null.
 */
package app.stations

import app.model.rows.StationItem
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Observer callbacks of XMLFragment: kind 0 switches the highlight mode, any other kind redraws
// a changed row.
class XmlFragmentStateObserver(
    val fragment: XMLFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val f = fragment
                // A null mode returns without changing anything.
                val it = value as DelayMode?
                if (it != null) {
                    val viewModel = f.xmlViewModel
                    val locationState = viewModel.locationState
                    locationState.callback = it
                    // TIME mode places the ride by the clock on the rows it has.
                    if (it == DelayMode.TIME) viewModel.moveTimeController.start()
                    val controller = viewModel.highlightController
                    if (controller != null) {
                        Logger.i("HighlightController", "Changing mode to: $it")
                        Logger.i("HighlightController", "HighlightController stop")
                        // Every mode change first cancels and drops the timer's job, so any mode
                        // other than GPS ends with no polling.
                        val timer = controller.timer
                        timer.origin?.cancel(null)
                        timer.origin = null
                        if (it == DelayMode.GPS) {
                            Logger.i("HighlightController", "HighlightController start")
                            // origin is already null at this point, so this repeated cancel has no
                            // effect before the restart.
                            timer.origin?.cancel(null)
                            timer.origin = null
                            // The new job polls the controller on the timer's own dispatcher.
                            timer.start()
                        }
                        // startMode is set after the timer change, whether or not polling was
                        // restarted.
                        controller.startMode = it
                    }
                    Logger.i("XMLFragVM", "changeMode: to " + locationState.callback)
                    val scrollHelper = f.uiController.scrollController
                    // The scroll controller receives the mode itself through its layoutManager
                    // property.
                    scrollHelper.layoutManager = it
                    return
                }
                return
            }
            else -> {
                val f = fragment
                val itemToUpdate = value as StationItem?
                f.logEvent("Live data row to redraw $itemToUpdate")
                if (itemToUpdate != null) {
                    f.xmlViewModel.rowRedrawer.refresh(itemToUpdate)
                    // After the redraw, the row live data is reset to null; a null value reaching
                    // this branch is ignored.
                    f.xmlViewModel.rowRedrawState.rowLiveData.value = null
                    return
                }
                return
            }
        }
    }
}
