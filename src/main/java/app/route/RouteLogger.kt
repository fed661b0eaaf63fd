/*
 * Logs a labelled location list's size and its SharedUtils.totalDistance under the SPORouteBuilder
 * tag, and can be called as a plain two-argument function.
 */
package app.route

import android.location.Location
import android.util.Log
import app.ui.common2.SharedUtils

internal class RouteLogger(private val builder: SpoRouteBuilder) : (String, List<Location>) -> Unit {
    override fun invoke(listType: String, locations: List<Location>) {
        Log.d("SPORouteBuilder", listType + " number of location:  " + locations.size + " with distance" + SharedUtils.totalDistance(locations))
    }
}
