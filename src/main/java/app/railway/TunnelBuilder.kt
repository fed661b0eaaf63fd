package app.railway

import android.content.res.TypedArray
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.util.Log
import android.util.SparseIntArray
import android.view.WindowInsetsAnimation
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.cache.CacheEntry
import app.cache.Resolver
import app.cache.Wrapped
import app.checks.Preconditions
import app.core3.PayloadHolder
import app.editing.UiControllerHolder
import app.insets.CompatInsets
import app.lookup.DefaultLookup
import app.move.TunnelTrack
import app.res.Styleables
import app.route.TunnelEntry
import app.textcompat.TextCompat
import app.textwatch.EmojiCompatState
import app.textwatch.InputConnectionWrapper
import app.textwatch.KeyListenerWrapper
import dradera.JalvoTroReverseFragment
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import cz.melterel.etd.xmlttp.model.Point
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReadWriteLock
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * type chooses what first and second hold; each method casts them for one type only, and a
 * mismatch throws ClassCastException.
 */
class TunnelBuilder(val first: Any?, val type: Int, val second: Any?) : Resolver {

    fun recordTunnelPoint(point: Point?) {
        point ?: return
        val tunnelsSkipped = second as LinkedHashMap<String, TunnelEntry>
        if (point.tunnelXML?.isStart == true) {
            // A start point opens an entry; a repeated start for the same key replaces the open
            // entry and discards its collected locations.
            tunnelsSkipped[point.tunnelXML?.tunnelId.toString()] = TunnelEntry(point.tunnelXML?.tunnelId
                    ?: "", point.locationTest)
        } else
            if (point.tunnelXML?.isStart == false) {
            // An end point with no open entry is ignored.
            tunnelsSkipped[point.tunnelId]?.let { entry ->
                entry.endLocation = point.locationTest
                // Track order is start, then intermediate points, then end; missing start or end
                // locations are left out.
                val tempList = buildList {
                    entry.startLocation?.let { add(it) }
                    addAll(entry.locations)
                    entry.endLocation?.let { add(it) }
                }
                (first as ArrayList<TunnelTrack>).add(TunnelTrack(entry.tunnelId, tempList))
                // Removal stops later plain points from being added to this finished tunnel.
                tunnelsSkipped.remove(point.tunnelId)
            }
        } else {
            // Plain points extend every open tunnel, so overlapping tunnels each receive the same
            // location.
            if (point.tunnelXML == null)
                point.location?.let { location ->
                    tunnelsSkipped.forEach { (_, value) -> value.locations.add(location) }
                }
        }
    }

    fun logTunnels() {
        (first as ArrayList<TunnelTrack>).forEach { Log.d(TAG, it.toString()) }
        // Entries still in second after this line are tunnels that were started but never ended.
        Log.d(TAG, "Skipped: ===========")
        (second as LinkedHashMap<String, TunnelEntry>).forEach { (k, _) -> Log.d(TAG, k) }
    }

    /**
     * Only kinds 2 and 5 get fresh collections; the rest share SparseIntArray and
     * DefaultLookup.DEFAULT defaults.
     */
    constructor(kind: Int) : this(firstFor(kind), kind, secondFor(kind))
    constructor(edit: EditText) : this(edit, 4, PayloadHolder(edit))
    constructor(fn: (Any, Any?) -> Any?) : this(fn, 7, ConcurrentHashMap<Any, Any>())
    constructor(bounds: WindowInsetsAnimation.Bounds) : this(CompatInsets.fromPlatform(bounds.lowerBound), 0, CompatInsets.fromPlatform(bounds.upperBound))

    override fun toString(): String {
        return when (this.type) {
            0 -> "Bounds{lower=${first as CompatInsets} upper=${second as CompatInsets}}"
            else -> super.toString()
        }
    }

    fun applyAttributes(set: AttributeSet?, defStyleAttr: Int) {
        val obtainStyledAttrs: TypedArray = (first as EditText).context.obtainStyledAttributes(set, Styleables.TEXT_VIEW, defStyleAttr, 0)
        val enabled: Boolean
        try {
            // A missing attribute leaves the feature enabled.
            enabled = if (obtainStyledAttrs.hasValue(14))
                obtainStyledAttrs.getBoolean(14, true)
            else
                true
        } finally {
            // recycle() runs even if reading throws; the array must not be used after this.
            obtainStyledAttrs.recycle()
        }
        setEnabled(enabled)
    }

    override fun resolve(c: KClass<Any>, list: ArrayList<KType>): Result<Any?> {
        // Cached per class, then per argument list; runCatching stores failures too, so a thrown
        // exception is replayed on later calls and not retried.
        val entry = (second as ConcurrentHashMap<Class<*>, CacheEntry>).getOrPut(c.java) {
            CacheEntry()
        }
        return entry.results.getOrPut(list.map { Wrapped(it) }) {
                runCatching { (first as (Any, Any?) -> Any?)(c, list) } }
    }

    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        // NumberKeyListener and already-wrapped listeners pass through unchanged, which prevents
        // double wrapping.
        return if (listener !is NumberKeyListener && listener !is KeyListenerWrapper) if (listener == null) null else {
            KeyListenerWrapper(
                    listener
            )
        } else listener
    }

    fun wrapInputConnection(connection: InputConnection?, info: EditorInfo?): InputConnectionWrapper? {
        return if (connection == null) null else {
            val e = (this.second as PayloadHolder).value as UiControllerHolder
            // An existing wrapper is returned as is, so repeated calls do not nest wrappers.
            if (connection is InputConnectionWrapper) connection else InputConnectionWrapper(e.editText as EditText, connection, info)
        }
    }

    fun setEnabled(enabled: Boolean) {
        val b = ((second as PayloadHolder).value as UiControllerHolder).textWatcher as EmojiCompatState
        // Nothing happens when the state is already the requested one.
        if (b.enabled != enabled) {
            if (b.initCallback != null) {
                val compat = TextCompat.get()
                val callback = b.initCallback
                Preconditions.checkNotNull(callback, "initCallback cannot be null")
                val lock: ReadWriteLock = compat.initLock
                // The write lock keeps the callback list from changing while the pending callback
                // is removed, so it cannot fire after the state flip.
                lock.writeLock().lock()
                try {
                    compat.initCallbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            b.enabled = enabled
            if (enabled) {
                val loadState = TextCompat.get().getLoadState()
                // On enabling, the text is refreshed against the current load state.
                EmojiCompatState.updateText(b.editText, loadState)
            }
        }
    }

    fun showRailwayFragment(reverse: Boolean) {
        val e = first as FragmentContainerView
        val k = second as FragmentManager
        if (reverse) {
            with(k.beginTransaction()){
                // Each direction uses its own tag, so either fragment can be looked up by tag
                // after replace.
                replace(e.id, JalvoTroReverseFragment(), "RAILWAY_FRAGMENT_REVERSE")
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
                else -> DefaultLookup.DEFAULT
            }
        }
    }
}
