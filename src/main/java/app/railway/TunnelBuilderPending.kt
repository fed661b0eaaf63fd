/*
 * Wraps an EditText's key listener and input connection and switches its emoji processing on or
 * off from a styled attribute; as a Resolver, it instead caches computed results per class and
 * type list. The meaning of first and second depends on how the instance was built, so the
 * EditText methods need the EditText constructor.
 */
package app.railway

import android.content.res.TypedArray
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import app.cache.CacheEntry
import app.cache.Resolver
import app.cache.Wrapped
import app.checks.Preconditions
import app.core3.PayloadHolder
import app.editing.UiControllerHolder
import app.res.Styleables
import app.textcompat.TextCompat
import app.textwatch.EmojiCompatState
import app.textwatch.InputConnectionWrapper
import app.textwatch.KeyListenerWrapper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReadWriteLock
import kotlin.reflect.KClass
import kotlin.reflect.KType

/**
 * Library code that R8 merged into TunnelBuilder, moved out of it unchanged; out of the build, with
 * no app caller. Kind 4 is emoji2's EmojiEditTextHelper (over the package-private EmojiTextWatcher,
 * EmojiKeyListener and EmojiInputConnection and EmojiCompat's private init lock and callbacks);
 * resolve is kind 7, kotlinx.serialization's internal ConcurrentHashMapParametrizedCache
 * (ParametrizedSerializerCache, ParametrizedCacheEntry, KTypeWrapper are internal). Neither can
 * compile against the libraries.
 */
internal class TunnelBuilderPending(val first: Any?, val type: Int, val second: Any?) : Resolver {
    /**
     * Puts a PayloadHolder of the edit in second, which setEnabled and wrapInputConnection cast
     * to; on any other instance those casts throw.
     */
    constructor(edit: EditText) : this(edit, 4, PayloadHolder(edit))

    fun applyAttributes(set: AttributeSet?, defStyleAttr: Int) {
        val obtainStyledAttrs: TypedArray = (first as EditText).context.obtainStyledAttributes(set, Styleables.TEXT_VIEW, defStyleAttr, 0)
        val enabled: Boolean
        try {
            // The flag is true when index 14 is absent from the styled attributes.
            enabled = if (obtainStyledAttrs.hasValue(14))
                obtainStyledAttrs.getBoolean(14, true)
            else
                true
        } finally {
            // Recycling in finally returns the TypedArray even if reading it throws.
            obtainStyledAttrs.recycle()
        }
        setEnabled(enabled)
    }

    override fun resolve(c: KClass<Any>, list: ArrayList<KType>): Result<Any?> {
        // There are two cache levels: first by class, then by the list of type arguments, each
        // wrapped in Wrapped.
        val entry = (second as ConcurrentHashMap<Class<*>, CacheEntry>).getOrPut(c.java) {
            CacheEntry()
        }
        return entry.results.getOrPut(list.map { Wrapped(it) }) {
                // runCatching stores a failure as a Result too, so a compute that throws is cached
                // and not run again for the same class and types.
                runCatching { (first as (Any, Any?) -> Any?)(c, list) } }
    }

    fun wrapKeyListener(listener: KeyListener?): KeyListener? {
        // NumberKeyListener and already wrapped listeners pass through unchanged and null stays
        // null, so a listener is never wrapped twice.
        return if (listener !is NumberKeyListener && listener !is KeyListenerWrapper) if (listener == null) null else {
            KeyListenerWrapper(
                    listener
            )
        } else listener
    }

    fun wrapInputConnection(connection: InputConnection?, info: EditorInfo?): InputConnectionWrapper? {
        return if (connection == null) null else {
            val e = (this.second as PayloadHolder).value as UiControllerHolder
            if (connection is InputConnectionWrapper) connection else InputConnectionWrapper(e.editText as EditText, connection, info)
        }
    }

    fun setEnabled(enabled: Boolean) {
        val b = ((second as PayloadHolder).value as UiControllerHolder).textWatcher as EmojiCompatState
        // Setting the same state again does nothing.
        if (b.enabled != enabled) {
            if (b.initCallback != null) {
                val compat = TextCompat.get()
                val callback = b.initCallback
                Preconditions.checkNotNull(callback, "initCallback cannot be null")
                val lock: ReadWriteLock = compat.initLock
                // The callback is removed under the shared write lock, so it cannot race with
                // other users of initCallbacks.
                lock.writeLock().lock()
                try {
                    compat.initCallbacks.remove(callback)
                } finally {
                    lock.writeLock().unlock()
                }
            }
            b.enabled = enabled
            // Only switching on reprocesses the text with the current load state.
            if (enabled) {
                val loadState = TextCompat.get().getLoadState()
                EmojiCompatState.updateText(b.editText, loadState)
            }
        }
    }

}
