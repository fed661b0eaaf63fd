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

    /**
     * kind is fixed at construction, so one instance only ever handles one of the two value types;
     * the casts below fail for a value of the other type.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val f = fragment
                // A null mode is ignored, leaving the location state, timer and list sorting
                // unchanged.
                val it = value as DelayMode?
                if (it != null) {
                    val viewModel = f.xmlViewModel
                    val locationState = viewModel.locationState
                    locationState.callback = it
                    val controller = viewModel.highlightController
                    if (controller != null) {
                        Logger.i("HighlightController", "Changing mode to: $it")
                        Logger.i("HighlightController", "HighlightController stop")
                        val timer = controller.timer
                        // The running highlight timer is always stopped first; only GPS mode
                        // starts it again, so any other mode leaves it off.
                        timer.job?.cancel(null)
                        timer.job = null
                        if (it == DelayMode.GPS) {
                            Logger.i("HighlightController", "HighlightController start")
                            timer.job?.cancel(null)
                            timer.job = null
                            // The new job runs HighlightTimerTask on the timer's own dispatcher.
                            timer.job = CoroutineScope(timer.dispatcher).launch(block = HighlightTimerTask(timer))
                        }
                        controller.startMode = it
                    }
                    Logger.i("XMLFragVM", "changeMode: to " + locationState.callback)
                    val scrollHelper = f.uiController.listController.scrollHelper
                    // The scroll helper gets the same mode value that went to the location state.
                    scrollHelper.listSorting = it
                    return
                }
                return
            }
            else -> {
                val f = fragment
                val itemToUpdate = value as StationItem?
                f.logEvent("Live data row to redraw $itemToUpdate")
                if (itemToUpdate != null) {
                    f.xmlViewModel.xmlRowRedrawer.redraw(itemToUpdate)
                    // Reset to null after each redraw; null values reach this branch and return
                    // without redrawing.
                    f.xmlViewModel.rowRedrawState.rowLiveData.j(null)
                    return
                }
                return
            }
        }
    }
}
