package app.stations

import app.model.rows.StationItem
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment

/**
 * The other kind of XmlFragmentStateObserver (a changed row to redraw), moved here unchanged: the
 * view model's xmlRowRedrawer and rowRedrawState exist nowhere (the list redraws rows through
 * XmlFragmentViewModel.rowRedrawer). Out of the build.
 */
internal fun xmlFragmentStateObserverPending(fragment: XMLFragment, value: Any?) {
    when (1) {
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
