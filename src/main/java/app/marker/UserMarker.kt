package app.marker

import android.graphics.Bitmap
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/** The own train's marker on the map, moved (and turned) with each fix. */
class UserMarker {
    var map: GoogleMap? = null
    var marker: Marker? = null

    /** Moves the marker to [position]; a [bitmap] replaces its icon (the arrow turned to the heading). */
    fun update(position: LatLng, bitmap: Bitmap?) {
        val marker = marker ?: return
        marker.position = position
        if (bitmap != null) {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
        }
    }
}
