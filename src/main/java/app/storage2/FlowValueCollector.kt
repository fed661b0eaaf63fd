/*
 * Routes each value from a flow into one of three targets, chosen by the kind number given at
 * construction, and casts both the value and the target on every emit. Kind 0 stores a number as
 * an Int in the settings view model, which is how SettingsCollectCoroutine delivers its combined
 * sum. Kind 1 pushes a list of trains into the map fragment's UI, and any other kind stores a
 * session state. A kind that does not match its target fails with a cast exception at the first
 * emit.
 */
package app.storage2

import androidx.core.content.ContextCompat
import app.map2.MapFragment
import app.map3.MapController
import app.map4.TrainOrigin
import app.sessions.SessionState
import app.sessions.SessionStateHolder
import app.sorting.SortComparator
import android.util.Log
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import kotlinx.coroutines.flow.FlowCollector

class FlowValueCollector(private val kind: Int, private val target: Any) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val number = value as Number
                val vm = target as SettingsFragmentViewModel
                vm.combinedState.value = number.toInt()
            }
            1 -> {
                // A null list means no warnings: follow mode is turned off, the lines are removed
                // from the map, the adapter gets an empty list, and the camera is framed with no
                // train points.
                val trains = value as List<TrainOrigin>?
                val controller = target as MapFragment
                with(controller.mapControllerUI) {
                    MapController.logDebug("setDistanceDataList with trains: ${trains?.size ?: "null"}")
                    with(viewModel) {
                        trains.also { warnings = it }
                        followLocation = trains != null
                    }
                    with(warningState) {
                        if (trains == null) {
                            warningPolyLines.forEach { it.remove() }
                        } else {
                            Log.d("displayPolyLines", "called with data: ${trains.size}")
                            // Old lines are removed from the map and the list is emptied before
                            // redrawing, so each emit shows only the current trains.
                            warningPolyLines.forEach { it.remove() }
                            warningPolyLines.clear()
                            trains.forEach { train ->
                                val linePoints = train.locations.map { LatLng(it.latitude, it.longitude) }
                                // Highlighted trains are drawn in the static red color and all
                                // others in the text color.
                                val color = if (train.isHighlighted) {
                                    ContextCompat.getColor(context, R.color.colorRedStatic)
                                } else {
                                    ContextCompat.getColor(context, R.color.textcolor)
                                }
                                val options = PolylineOptions().addAll(linePoints).color(color).width(4.0f)
                                    .geodesic(true)
                                warningPolyLines.add(map.addPolyline(options))
                            }
                        }
                    }
                    val dataOrEmpty = trains?.sortedWith(SortComparator(2)) ?: emptyList()
                    listController.adapter
                        .apply { submitList(dataOrEmpty) }

                    // The camera moves only when a user marker position exists and auto-centering
                    // is on, framing that position together with every location of every train.
                    userLocation.userMarker?.marker?.position?.also { locationPos ->
                        val points = trains?.flatMap { it.locations } ?: emptyList()
                        if (viewModel.autoCenter) {
                            cameraController.moveCameraToSeeAll(locationPos, points)
                        }
                    }
                }
            }
            else -> {
                val s = value as SessionState
                val vm = target as SessionStateHolder
                vm.currentState.set(s)
            }
        }
    }
}
