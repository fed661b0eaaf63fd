package app.map

import android.content.Context
import android.util.Log
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.MapStyleOptions
import cz.melterel.etd.evmerio.R

/**
 * The map's look, set once when the map is ready: the day or night style (res/raw), no map
 * toolbar. Parted out of MapControl.kt (an R8 grab bag), where it stood as the kind-5 constructor.
 */
class MapStyle(context: Context, map: GoogleMap, isNewCache: Boolean) {
    init {
        // The map toolbar is turned off before styling, so it stays off even if the style fails to
        // load.
        map.uiSettings.isMapToolbarEnabled = false

        try {
            // A true isNewCache selects the night style. Otherwise the regular style is used.
            val style: MapStyleOptions = if (isNewCache == true) {
                MapStyleOptions.loadRawResourceStyle(
                    context,
                    R.raw.map_style_night
                )
            } else {
                MapStyleOptions.loadRawResourceStyle(
                    context,
                    R.raw.map_style
                )
            }
            map.setMapStyle(style)
        } catch (e: Exception) {
            Log.d("MapControl", "setting mapy styles failed: exception: " + e.message)
        }
    }
}
