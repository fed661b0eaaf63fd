/*
 * Draws a railway map on a GoogleMap with station icons, rotated train arrows, the user's own
 * arrow and, when enabled, text labels for station names. It also wires a RecyclerView to a
 * WarningAdapter. Construction applies MapStyle, sets up the list, then calls refresh followed by
 * updateMapSettings. refresh reads stations, train points and the current location from the shared
 * MapViewModel and hands them to showTrains, setLocation and updateLabels. setLocation writes the
 * location and bearing back into that view model. Marker z-indices put stations at 1, labels at 2,
 * and trains and the user marker at 3, so moving markers sit on top.
 */
package app.map3

import app.map.MapStyle
import app.map.toLatLng
import app.map.toLocation
import app.map2.Station as Station2
import app.camera.MapCameraController
import app.marker.UserMarker
import app.diff.ItemDiffCallback
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.location.Location
import android.util.Log
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.network.response.PayloadTrain
import cz.melterel.etd.xmlttp.fragments.map.MapViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class MapController(
    context: Context,
    map: GoogleMap,
    viewModel: MapViewModel,
    recyclerView: RecyclerView,
    cinemaMode: Boolean,
    darkMode: Boolean
) {

    companion object {
        fun logDebug(text: String) {
            Log.d("Gmap", text)
        }
    }

    val stationMarkers = MarkerLayer(map)
    val trainMarkers = MarkerLayer(context, map)
    val warningState = WarningState()
    val userLocation = UserLocation(context)
    val map: GoogleMap = map
    val viewModel: MapViewModel = viewModel
    val cameraController = MapCameraController(map, cinemaMode)
    val darkMode = darkMode
    /**
     * Label markers are kept here so updateLabels can remove them before redrawing, or when labels
     * are switched off.
     */
    val labelMarkers = ArrayList<Marker>()
    val listController: WarningList

    init {
        MapStyle(context, map, darkMode)
        warningState.context = context
        warningState.map = map
        warningState.items = ArrayList()

        val recyclerViewState = WarningList()
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val diffCallback = ItemDiffCallback(7)
        // The same adapter instance is shared by listController and the RecyclerView.
        val adapter = WarningAdapter(diffCallback)
        recyclerViewState.adapter = adapter
        recyclerView.adapter = adapter
        val decoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        recyclerView.addItemDecoration(decoration)
        listController = recyclerViewState
        logDebug("Init Map controller ui with cinema mode: $cinemaMode")
        refresh()
        updateMapSettings()
    }

    /**
     * Replaces every train marker. Old markers are removed from the map and from the layer's list
     * before new ones are added, so repeated calls never stack duplicates. A train with a rotation
     * gets an arrow drawable: seda_sipka when old is true, zelana_sipka otherwise. For example,
     * rotation 90 with old false gives zelana_sipka rotated by 90 degrees.
     */
    fun showTrains(fakeTrains: List<PayloadTrain>) {
        val markers = trainMarkers.markers as ArrayList<Marker>
        for (marker in markers) {
            marker.remove()
        }
        markers.clear()
        for (train in fakeTrains) {
            val resource = if (train.rotation != null) {
                if (train.old == true) R.drawable.seda_sipka else R.drawable.zelana_sipka
            } else {
                if (train.old == true) R.drawable.trainunknown else R.drawable.train_normal
            }
            val source = BitmapFactory.decodeResource(trainMarkers.resources as Resources, resource)
            val rotation = train.rotation
            val rotated = if (rotation != null) rotateBitmap(source, rotation.toFloat()) else source
            // Trains without position info are skipped, and the bitmap decoded above is dropped
            // for them.
            val info = train.train ?: continue
            val options = MarkerOptions()
                .position(LatLng(info.lat, info.lng))
                .title("č. vlaku: ${info.train_number}")
                .snippet("Aktualizace: ${SimpleDateFormat("HH:mm:ss", Locale.GERMANY).format(Date(info.arrived))}")
            // If rotateBitmap yields null, the marker keeps the map's default icon and anchor.
            if (rotated != null) {
                options.icon(BitmapDescriptorFactory.fromBitmap(rotated)).anchor(0.5f, 0.5f).zIndex(3.0f)
            }
            (trainMarkers.map as GoogleMap).addMarker(options)?.let {
                markers.add(it)
            }
        }
    }

    /**
     * Rebuilds map content from the view model: stations only when none exist yet, trains on every
     * call, the user marker when a location is known, then labels.
     */
    fun refresh() {
        logDebug("refresh called")
        val stationList = viewModel.stations
        val markers = stationMarkers.markers

        // Station markers are created only once
        if (markers.isEmpty()) {
            for (station in stationList) {
                // Obligation wins over the D3 flag, so isD3 true with isObligation true maps to
                // OBLIGATION_STATION and the tel drawable. A null isD3 without obligation falls
                // back to STATION.
                val iconType = if (station.isD3 == true && !station.isObligation) {
                    StationType.D3_STATION
                } else if (station.isD3 == false && !station.isObligation) {
                    StationType.STATION
                } else if (station.isObligation) {
                    StationType.OBLIGATION_STATION
                } else {
                    StationType.STATION
                }

                val iconResource = when (iconType) {
                    StationType.STATION -> R.drawable.station
                    StationType.D3_STATION -> R.drawable.d3_station
                    StationType.OBLIGATION_STATION -> R.drawable.tel
                    else -> R.drawable.d3_station
                }
                val icon = BitmapDescriptorFactory.fromResource(iconResource)
                val anchor = PointF(0.5f, 0.5f)
                // When addMarker returns null, that station is skipped rather than stored.
                val marker = stationMarkers.map.addMarker(
                    MarkerOptions()
                        .icon(icon)
                        .zIndex(1.0f)
                        .anchor(anchor.x, anchor.y)
                        .position(station.location)
                ) ?: continue
                markers.add(marker)
            }
        }

        showTrains(viewModel.points)

        viewModel.currentLocation?.let {
            // A missing bearing is treated as 0 degrees.
            setLocation(it, viewModel.bearing?.toDouble() ?: 0.0)
        }

        // viewModel.isVisible decides whether name labels are drawn.
        updateLabels(viewModel.stations, viewModel.isVisible)
    }

    /**
     * Creates or moves the user arrow and may recenter the camera. Only the first call, which
     * creates the marker, uses rotationDegrees. Later calls derive the bearing from how far the
     * existing marker moved.
     */
    fun setLocation(newLocation: Location, rotationDegrees: Double) {
        logDebug("setLocation called")
        viewModel.currentLocation = newLocation

        // Update user location first
        val context = userLocation.context
        if (userLocation.userMarker == null) {
            val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.modra_sipka)
            val position = newLocation.toLatLng()
            val rotated = rotateBitmap(bitmap, rotationDegrees.toFloat())
            val created = UserMarker()
            created.map = map
            // If rotateBitmap returns null, the marker is created with the my_train icon instead
            // of the rotated arrow.
            created.marker = if (rotated == null) {
                map.addMarker(
                    MarkerOptions().position(position)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.my_train))
                        .anchor(0.5f, 0.5f)
                        .zIndex(3.0f)
                )
            } else {
                map.addMarker(
                    MarkerOptions().position(position)
                        .icon(BitmapDescriptorFactory.fromBitmap(rotated))
                        .anchor(0.5f, 0.5f)
                        .zIndex(3.0f)
                )
            }
            userLocation.userMarker = created
        }
        try {
            val marker = userLocation.userMarker?.marker as Marker?
            val markerLocation = marker!!.position.toLocation()
            val bearing: Double
            // Moves under 10 metres keep the stored bearing, so small position jitter does not
            // spin the arrow. For example, a 4 m move keeps the last heading. A 50 m move points
            // the arrow from the old marker position toward the new one and stores that heading.
            if (newLocation.distanceTo(markerLocation) < 10f) {
                bearing = userLocation.bearing
            } else {
                bearing = if (markerLocation.distanceTo(newLocation) < 10f) {
                    -1.0
                } else {
                    markerLocation.bearingTo(newLocation).toDouble()
                }
                userLocation.bearing = bearing
            }
            val bitmap = rotateBitmap(
                BitmapFactory.decodeResource(context.resources, R.drawable.modra_sipka),
                bearing.toFloat()
            )
            userLocation.userMarker?.update(newLocation.toLatLng(), bitmap)
        } catch (e: Exception) {
            userLocation.userMarker?.update(newLocation.toLatLng(), null)
        }

        // Check if map move needed
        if (viewModel.autoCenter && !viewModel.followLocation) {
            val newLatLng = newLocation.toLatLng()
            logDebug("moveToLocation called")

            if (viewModel.autoCenter) {
                // The camera moves when there is no previous camera position, when the distance is
                // exactly 0, or when it is 150 m or more. For example, a last camera position 80 m
                // away means no move. At 200 m the camera moves and the new spot is recorded.
                val shouldMove = viewModel.lastCameraLocation == null || run {
                    val distance = viewModel.lastCameraLocation?.distanceTo(newLatLng.toLocation()) ?: 0.0f
                    distance == 0.0f || !(distance < 150.0f)
                }

                if (shouldMove) {
                    viewModel.lastCameraLocation = newLatLng.toLocation()
                    cameraController.moveCamera(newLatLng)
                    logDebug("moveToLocation done")
                }
            }
        }

        // Writes the bearing, possibly the reused one, back to the view model so a later refresh
        // draws the arrow with it.
        viewModel.bearing = userLocation.bearing
    }

    /**
     * Redraws every name label from scratch when isCinemaMode is true and removes any existing
     * labels otherwise. refresh fills this parameter from viewModel.isVisible.
     */
    fun updateLabels(stations: ArrayList<Station2>, isCinemaMode: Boolean) {
        labelMarkers.let { markers ->
            if (isCinemaMode) {
                markers.forEach { it.remove() }
                markers.clear()
                for (station in stations) {
                    val position = LatLng(station.location.latitude, station.location.longitude)
                    station.stationName?.let { name ->
                        val labelText = "      $name"
                        val labelBitmap = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            textSize = 20.0f
                            color = if (darkMode) Color.WHITE else Color.BLACK
                            textAlign = Paint.Align.LEFT
                        }.let { runner ->
                            val width = runner.measureText(labelText)
                            val ascent = -runner.ascent()
                            // The bitmap is sized to the measured text: width from measureText,
                            // height from ascent plus descent, each rounded by adding 0.5 before
                            // truncation. The text is drawn with its baseline at the ascent so the
                            // tops of glyphs are not cut off.
                            val bitmap = Bitmap.createBitmap(
                                (width + 0.5f).toInt(),
                                (runner.descent() + ascent + 0.5f).toInt(),
                                Bitmap.Config.ARGB_8888
                            )
                            Canvas(bitmap).drawText(labelText, 0.0f, ascent, runner)
                            bitmap
                        }

                        map.addMarker(
                            MarkerOptions()
                                .position(position)
                                .icon(BitmapDescriptorFactory.fromBitmap(labelBitmap))
                                .anchor(0.0f, 1.0f)
                                .zIndex(2.0f)
                        )?.let {
                            markers.add(it)
                        }
                    }
                }
            } else if (markers.isNotEmpty()) {
                markers.forEach { it.remove() }
                markers.clear()
            }
        }
    }

    /**
     * Treats viewModel.autoCenter as cinema mode, turning off the pan, zoom, tilt and rotate
     * gestures while it is true. When cinema mode is on and a location is known, it fits the
     * camera to the user plus either the warnings' locations or the train positions.
     */
    fun updateMapSettings() {
        val cinemaMode = viewModel.autoCenter
        map.uiSettings.apply {
            isTiltGesturesEnabled = !cinemaMode
            isScrollGesturesEnabledDuringRotateOrZoom = !cinemaMode
            isZoomGesturesEnabled = !cinemaMode
            isScrollGesturesEnabled = !cinemaMode
            isRotateGesturesEnabled = !cinemaMode
        }

        if (!cinemaMode) return
        val currentLocation = viewModel.currentLocation ?: return
        val trainLocations = ArrayList<Location>().apply {
            viewModel.points.forEach { train ->
                train.getLocation()?.let { add(it) }
            }
        }
        // A non-null warnings list, even an empty one, takes precedence over the train locations.
        val obligationLocations = viewModel.warnings?.let { obligations ->
            ArrayList<Location>().apply {
                obligations.forEach { train -> addAll(train.locations) }
            }
        }

        cameraController.moveCameraToSeeAll(
            currentLocation.toLatLng(),
            obligationLocations ?: trainLocations
        )
    }
}
