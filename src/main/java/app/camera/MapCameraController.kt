/*
 * Moves an animated GoogleMap camera in one of two ways: to a single point at fixed zoom 13, or so
 * that the current point and a list of locations all fit on screen. In cinema mode, or when the
 * list is empty, the fit-all request falls back to centering on the current point.
 */
package app.camera

import app.map.toLatLng
import android.location.Location
import android.util.Log
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class MapCameraController(private val mMapView: GoogleMap, private val cinemaMode: Boolean) {

    init {
        Log.d("MapCameraController", "init MapCameraController with cinema status: $cinemaMode")
    }

    fun moveCamera(latLng: LatLng) {
        Log.d("MapCameraController", "Move camera to: $latLng")
        val location = CameraUpdateFactory.newLatLngZoom(
            latLng,
            13f
        )
        mMapView.animateCamera(location)
    }

    fun moveCameraToSeeAll(currentLocation: LatLng, locations: List<Location>) {
        // Cinema mode always takes the single-point path, so the camera never zooms out to frame
        // the other locations.
        if (locations.isNotEmpty() && !cinemaMode) {
            Log.d(
                "MapCameraController",
                "moveCameraToSeeAllTrain called - locations: ${
                    locations.joinToString { location ->
                        "${location.latitude},${location.longitude}"
                    }
                }"
            )
            val builder = LatLngBounds.Builder()
            // The current point is included first, so the bounds are never built from the other
            // locations alone.
            builder.include(currentLocation)
            locations.forEach { location ->
                builder.include(location.toLatLng())
            }
            val bounds = builder.build()
            // The 100 is padding in pixels around the bounds; this overload needs the map to be
            // laid out already.
            val cu = CameraUpdateFactory.newLatLngBounds(
                bounds,
                100
            )
            mMapView.animateCamera(cu)
        } else {
            Log.d("MapCameraController", "locations are empty or cinema mode is set")
            moveCamera(currentLocation)
        }

    }}
