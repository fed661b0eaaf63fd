/*
 * Holds two untyped slots whose meaning depends on the constructor and the type code. With kind 5,
 * second maps open tunnel ids to entries and first collects finished TunnelTracks.
 * recordTunnelPoint must receive route points in order: a start point opens an entry, a plain
 * point adds its location to every open entry, and an end point turns its entry into a track.
 * Other setups wrap window inset bounds for printing, hold a function with a concurrent map, or
 * pair a fragment container with its FragmentManager to swap railway fragments.
 */
package app.railway

import android.util.Log
import android.util.SparseIntArray
import android.view.WindowInsetsAnimation
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.core.graphics.Insets as CompatInsets
import com.google.android.gms.common.GoogleApiAvailability
import app.move.TunnelTrack
import app.route.TunnelEntry
import dradera.JalvoTroReverseFragment
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import cz.melterel.etd.xmlttp.model.Point
import java.util.concurrent.ConcurrentHashMap

class TunnelBuilder(val first: Any?, val type: Int, val second: Any?) {

    fun recordTunnelPoint(point: Point?) {
        // A null point is ignored.
        point ?: return
        val tunnelsSkipped = second as LinkedHashMap<String, TunnelEntry>
        if (point.tunnelXML?.isStart == true) {
            // A second start with the same key replaces the open entry and drops the locations it
            // had collected.
            tunnelsSkipped[point.tunnelXML?.tunnelId.toString()] = TunnelEntry(point.tunnelXML?.tunnelId
                    ?: "", point.locationTest)
        } else
            if (point.tunnelXML?.isStart == false) {
            // An end point with no matching open entry does nothing. Example: S(A), p1, S(B), p2,
            // E(A) gives A the track [startA, p1, p2, endA], while B stays open holding [p2].
            tunnelsSkipped[point.tunnelId]?.let { entry ->
                entry.endLocation = point.locationTest
                val tempList = buildList {
                    entry.startLocation?.let { add(it) }
                    addAll(entry.locations)
                    entry.endLocation?.let { add(it) }
                }
                (first as ArrayList<TunnelTrack>).add(TunnelTrack(entry.tunnelId, tempList))
                // Removing the entry keeps later plain points out of a tunnel that has already
                // ended.
                tunnelsSkipped.remove(point.tunnelId)
            }
        } else {
            // Points that carry tunnel data without a start or end flag add nothing, and plain
            // points without a location are skipped.
            if (point.tunnelXML == null)
                point.location?.let { location ->
                    tunnelsSkipped.forEach { (_, value) -> value.locations.add(location) }
                }
        }
    }

    fun logTunnels() {
        (first as ArrayList<TunnelTrack>).forEach { Log.d(TAG, it.toString()) }
        // The ids printed after this line are the tunnels still open.
        Log.d(TAG, "Skipped: ===========")
        (second as LinkedHashMap<String, TunnelEntry>).forEach { (k, _) -> Log.d(TAG, k) }
    }

    /** Kind 5: the tunnels ended so far, in route order. */
    val tunnels: ArrayList<TunnelTrack> get() = first as ArrayList<TunnelTrack>

    /**
     * Only kinds 2 and 5 get fresh collections; the rest share SparseIntArray and
     * GoogleApiAvailability defaults.
     */
    constructor(kind: Int) : this(firstFor(kind), kind, secondFor(kind))
    /**
     * Type 7 keeps the function in first and an empty concurrent map in second.
     */
    constructor(fn: (Any, Any?) -> Any?) : this(fn, 7, ConcurrentHashMap<Any, Any>())
    /**
     * Type 0 stores the lower and upper bounds as compat insets so toString can print them.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(CompatInsets.toCompatInsets(bounds.lowerBound), 0, CompatInsets.toCompatInsets(bounds.upperBound))

    override fun toString(): String {
        return when (this.type) {
            0 -> "Bounds{lower=${first as CompatInsets} upper=${second as CompatInsets}}"
            else -> super.toString()
        }
    }

    fun showRailwayFragment(reverse: Boolean) {
        val e = first as FragmentContainerView
        val k = second as FragmentManager
        // replace removes whatever fragment is in the container, and the tag tells the two
        // variants apart for later lookup.
        if (reverse) {
            with(k.beginTransaction()){
                replace(e.id, JalvoTroReverseFragment(), "RAILWAY_FRAGMENT_REVERSE")
                // commit schedules the transaction instead of running it at once, and throws if
                // the FragmentManager has already saved its state.
                commit()
            }
        } else {
            with(k.beginTransaction()){
            replace(e.id, JalvoTroFragmentV2(), "RAILWAY_FRAGMENT")
            commit()
            }
        }
    }

    companion object {
        private const val TAG = "TunnelBuilder"

        private fun firstFor(t: Int): Any {
            return when (t) {
                2 -> LinkedHashMap<Any, Any>()
                5 -> ArrayList<Any>()
                else -> SparseIntArray()
            }
        }

        private fun secondFor(t: Int): Any? {
            return when (t) {
                2, 5 -> LinkedHashMap<Any, Any>()
                else -> GoogleApiAvailability.getInstance()
            }
        }
    }
}
