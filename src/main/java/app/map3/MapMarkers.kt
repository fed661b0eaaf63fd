package app.map3

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.location.Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import app.map.toLocation
import app.marker.UserMarker
import com.google.android.gms.maps.model.LatLng
import cz.melterel.etd.model.network.response.PayloadTrain

/** One kind of marker on the map (stations, other trains) and the map they stand on. */
class MarkerLayer(val map: GoogleMap, val resources: Resources?) {
    val markers = ArrayList<Marker>()

    constructor(map: GoogleMap) : this(map, null)

    /** The train icons are decoded from the context's resources. */
    constructor(context: Context, map: GoogleMap) : this(map, context.resources)
}

/** The own train's marker and the heading it is drawn with (degrees; kept while the train stands). */
class UserLocation(val context: Context) {
    var userMarker: UserMarker? = null
    var bearing: Double = 0.0
}

/** The lines from the own train to each train near it, drawn on [map]. */
class WarningState {
    lateinit var context: Context
    lateinit var map: GoogleMap
    var items: List<Any?> = ArrayList()
    val warningPolyLines = ArrayList<Polyline>()
}

/** The list beside the map: one row per train near the own train. */
class WarningList {
    lateinit var adapter: WarningAdapter
}

/** A marker icon turned by [degrees] (clockwise) about its centre. */
fun rotateBitmap(source: Bitmap?, degrees: Float): Bitmap? {
    if (source == null) return null
    val matrix = Matrix().apply { postRotate(degrees) }
    return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
}

/** Where the train stood at its last report; null when the report carries no position. */
fun PayloadTrain.getLocation(): Location? = train?.let { LatLng(it.lat, it.lng).toLocation() }
