/*
 * For kind 0, a non-null Location replaces settings.location on the list view model whether or not
 * one was stored, and null is ignored. Any other kind queues the given StationItem on redrawQueue.
 */
package app.stations

import android.location.Location
import app.model.rows.StationItem
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment

/** Dispatch callback for XMLFragment: new locations and clicked stations. */
class XmlLocationStationCallback(
    private val kind: Int,
    private val fragment: XMLFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val location = value as Location?

                if (location != null) {
                    val settings = fragment.xmlViewModel.settings
                    if (settings.location == null) {
                        settings.location = location
                    } else {
                        settings.location = location
                    }
                }
            }
            else -> {
                // A null station throws NullPointerException at the !! below.
                val stationItem = value as StationItem?

                fragment.xmlViewModel.redrawQueue.add(stationItem!!)
            }
        }
    }
}
