/*
 * Builds a GoogleMap for tests whose calls land in Java dynamic proxies instead of a renderer.
 * Every proxy comes from proxy(), which answers hashCode, equals and toString by identity and
 * hands the rest to a lambda per interface, filling primitive defaults when that lambda returns
 * null. The map proxy appends to markers, lines and cameraMoves and returns proxies per item that
 * write position and removal back into their DrawnMarker or DrawnLine. The UI-settings proxy fills
 * gestures, and removed items stay in the lists, flagged.
 */
package app.map2

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzah
import com.google.android.gms.internal.maps.zzap
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * Google's map renderer runs in Play services, which Robolectric lacks, so MapView never hands out a
 * map. This GoogleMap stands on a delegate that records what the app draws (markers, lines, camera
 * moves, gesture settings) instead of drawing it; the SDK's bitmap and camera factories answer with
 * plain wrappers of what they are given. Member names of the SDK's internal interfaces are those of
 * play-services-maps 19.0.0.
 */
class RecordingMap {
    /**
     * Starts at the options' position; the marker proxy overwrites position on zzw and sets
     * removed on zzo, so the object always holds the marker's latest state.
     */
    class DrawnMarker(val options: MarkerOptions) {
        var position: LatLng = options.position
        var removed = false
    }

    class DrawnLine(val options: PolylineOptions) {
        var removed = false
    }

    val markers = ArrayList<DrawnMarker>()
    val lines = ArrayList<DrawnLine>()
    val cameraMoves = ArrayList<Any?>()
    val gestures = HashMap<String, Boolean>()
    val googleMap: GoogleMap

    init {
        BitmapDescriptorFactory.zza(proxy(zzi::class.java) { method, args -> ObjectWrapper.wrap<Any>(args?.firstOrNull() ?: method.name) })
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate::class.java) { method, args ->
            ObjectWrapper.wrap(method.name to args?.toList())
        })
        // Stores each call that takes a single Boolean under the method's name, so
        // gestures["setScrollGesturesEnabled"] holds the last value the app set; returning null
        // lets proxy() answer void or false.
        val uiSettings = proxy(IUiSettingsDelegate::class.java) { method, args ->
            if (args?.size == 1 && args[0] is Boolean) gestures[method.name] = args[0] as Boolean
            null
        }
        // addMarker and addPolyline return proxies tied to the item just recorded, so later calls
        // on the returned Marker or Polyline update that item; camera updates are unwrapped back
        // into the pair of method name and arguments that the camera factory wrapped.
        googleMap = GoogleMap(proxy(IGoogleMapDelegate::class.java) { method, args ->
            when (method.name) {
                "addMarker" -> DrawnMarker(args!![0] as MarkerOptions).also { markers.add(it) }.let(::markerDelegate)
                "addPolyline" -> DrawnLine(args!![0] as PolylineOptions).also { lines.add(it) }.let(::lineDelegate)
                "getUiSettings" -> uiSettings
                "animateCamera", "moveCamera" -> cameraMoves.add(ObjectWrapper.unwrap(args!![0] as IObjectWrapper))
                "setMapStyle" -> true
                else -> null
            }
        })
    }

    /**
     * Filtered anew on each read, so it reflects removals made after earlier reads.
     */
    val shownMarkers get() = markers.filter { !it.removed }

    private fun markerDelegate(marker: DrawnMarker): zzah = proxy(zzah::class.java) { method, args ->
        when (method.name) {
            "zzj" -> marker.position // getPosition
            "zzw" -> null.also { marker.position = args!![0] as LatLng } // setPosition
            "zzo" -> null.also { marker.removed = true } // remove
            "zzg" -> System.identityHashCode(marker)
            else -> null
        }
    }

    private fun lineDelegate(line: DrawnLine): zzap = proxy(zzap::class.java) { method, _ ->
        when (method.name) {
            "zzp" -> null.also { line.removed = true } // remove
            "zzh" -> System.identityHashCode(line)
            else -> null
        }
    }

    /**
     * Java's Proxy throws NullPointerException when a handler returns null for a primitive return
     * type, hence the defaultOf fallback; identity-based hashCode and equals let proxies serve as
     * keys and equal only themselves.
     */
    private fun <T> proxy(type: Class<T>, answer: (Method, Array<Any?>?) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            when (method.name) {
                "hashCode" -> if (method.parameterCount == 0) System.identityHashCode(self) else answer(method, args)
                "equals" -> if (method.parameterCount == 1 && method.parameterTypes[0] == Any::class.java) self === args!![0] else answer(method, args)
                "toString" -> "RecordingMap.${type.simpleName}"
                else -> answer(method, args) ?: defaultOf(method.returnType)
            }
        })

    private fun defaultOf(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Long.TYPE -> 0L
        else -> null
    }
}
