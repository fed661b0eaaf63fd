/*
 * Library code that the shrinker merged into VVResourceHolder (appcompat TintTypedArray, YubiKit's
 * NFC reader, WorkManager's WorkRequest.Builder, Compose text's locale cache, a Crashlytics
 * continuation), moved out as it stood. Nothing in the app calls it; it is not in the build.
 */
package app.vv.ui

import android.app.Activity
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.LocaleList
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.appcompat.widget.A_2
import androidx.appcompat.widget.c0_2
import androidx.work.OverwritingInputMerger
import java.util.ArrayList
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Keeps three untyped slots whose meaning depends on the constructor that built the instance. Each
 * method casts them to what its matching constructor or factory stored, so a method only works on
 * an instance built that way. Otherwise the cast throws ClassCastException.
 */
class VVResourceHolderLibrary() : A4.h_2 {
    /**
     * The slots hold: the NFC adapter, a Context, the request UUID or the last LocaleList seen;
     * data and extra vary in the same way, as each constructor and method shows.
     */
    var widget: Any? = null
    var data: Any? = null
    var extra: Any? = null

    @Throws(I7.b_2::class)
    constructor(context: Context) : this() {
        this.extra = null
        // getDefaultAdapter returns null on a device without NFC hardware. That case throws with
        // false, while enableNfcReader's disabled-NFC case throws with true.
        val adapter = NfcAdapter.getDefaultAdapter(context)
        this.widget = adapter
        if (adapter == null) {
            throw I7.b_2("NFC unavailable on this device", false)
        }
        // enableNfcReader reads the adapter back from this wrapper's e field, not from widget.
        this.data = E2.e_2(2, adapter)
    }

    /**
     * Styled-attribute form: widget is the Context that resolves resource ids and data is the
     * TypedArray that every getter reads until recycle2 is called.
     */
    constructor(context: Context, typedArray: TypedArray) : this() {
        this.widget = context
        this.data = typedArray
    }

    constructor(workerClass: Class<*>) : this() {
        // Each request starts with a fresh random UUID. Its string and the worker class name seed
        // the object in data, the class name goes into the string set in extra, and its d field
        // gets OverwritingInputMerger's class name.
        this.extra = HashSet<String>()
        this.widget = UUID.randomUUID()
        this.data = Z2.o_2((widget as UUID).toString(), workerClass.name)
        val name = workerClass.name
        (extra as HashSet<String>).add(name)
        (data as Z2.o_2).d = OverwritingInputMerger::class.java.name
    }

    companion object {
        @JvmStatic
        fun obtainStyled(context: Context, attrs: AttributeSet?, attrIds: IntArray): VVResourceHolder {
            // The returned holder wraps the TypedArray from obtainStyledAttributes, so its getters
            // and recycle2 act on that array.
            return VVResourceHolder(context, context.obtainStyledAttributes(attrs, attrIds))
        }

        @JvmStatic
        fun obtainStyledWithDefault(
            context: Context,
            attrs: AttributeSet?,
            attrIds: IntArray,
            defStyleAttr: Int,
            defStyleRes: Int
        ): VVResourceHolder {
            return VVResourceHolder(context, context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, defStyleRes))
        }
    }

    /**
     * The returned result takes the current id, the object in data and the key set as they are.
     * The builder then gets a new UUID and a new object in data, so later setters on the builder
     * do not reach the returned result's object in data.
     */
    fun build(): androidx.work.r_2 {
        val id = this.widget as UUID
        val spec = this.data as Z2.o_2
        val keys = this.extra as HashSet<String>

        val result = androidx.work.r_2()
        result.a = id
        result.b = spec
        result.c = keys
        val constraints = spec.j
        // Fields a and e of the constraints are not checked, so either of those alone passes even
        // when q is set; a non-empty h.a or any of flags b, c, d with q set throws.
        val hasOtherConstraints =
            constraints.h.a.size > 0 || constraints.d || constraints.b || constraints.c
        if ((this.data as Z2.o_2).q && hasOtherConstraints) {
            throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
        }

        // Prepare a new id and a copy of the spec for the next request
        this.widget = UUID.randomUUID()
        val previous = this.data as Z2.o_2
        // Every default assigned to the new object is overwritten below from previous. b, e, f, j,
        // l, m, p and r all end up with previous's values; e and f come from h_2 built from the
        // previous ones.
        val copy = Z2.o_2()
        copy.b = 1
        copy.e = androidx.work.h_2.c
        copy.f = copy.e
        copy.j = androidx.work.c_2.i
        copy.l = 1
        copy.m = 30000L
        copy.p = -1L
        copy.r = 1
        copy.a = previous.a
        copy.c = previous.c
        copy.b = previous.b
        copy.d = previous.d
        copy.e = androidx.work.h_2(previous.e)
        copy.f = androidx.work.h_2(previous.f)
        copy.g = previous.g
        copy.h = previous.h
        copy.i = previous.i
        val previousConstraints = previous.j
        // The constraints follow the same pattern, but h ends up as previous's object itself, so
        // both the returned result and the builder refer to that one h.
        val constraintsCopy = androidx.work.c_2(0)
        constraintsCopy.a = 1
        constraintsCopy.f = -1L
        constraintsCopy.g = -1L
        constraintsCopy.h = androidx.work.e_2()
        constraintsCopy.b = previousConstraints.b
        constraintsCopy.c = previousConstraints.c
        constraintsCopy.a = previousConstraints.a
        constraintsCopy.d = previousConstraints.d
        constraintsCopy.e = previousConstraints.e
        constraintsCopy.h = previousConstraints.h
        copy.j = constraintsCopy
        copy.k = previous.k
        copy.l = previous.l
        copy.m = previous.m
        copy.n = previous.n
        copy.o = previous.o
        copy.p = previous.p
        copy.q = previous.q
        copy.r = previous.r
        this.data = copy
        // Overwrites the id copied from previous, so the next build gets the new UUID while the
        // returned result keeps the old one.
        copy.a = (widget as UUID).toString()
        return result
    }

    @Throws(I7.b_2::class)
    fun enableNfcReader(activity: Activity, callback: I7.a_2, errorHandler: S7.a_2) {
        // Needs the NFC constructor: widget must be the adapter and data its wrapper.
        val adapter = widget as NfcAdapter

        if (!adapter.isEnabled) {
            throw I7.b_2("Please activate NFC_TRANSPORT", true)
        } else {
            // Each call makes a new single-thread executor and stores it in extra so that the next
            // call can shut it down. On the first call extra is null, and the safe cast skips the
            // shutdown.
            val executor: ExecutorService = Executors.newSingleThreadExecutor()
            val adapterCallback = I7.h_2(errorHandler, callback, executor)
            val dispatcher = data as E2.e_2
            (dispatcher.e as NfcAdapter).disableReaderMode(activity)
            (extra as? ExecutorService)?.shutdown()
            val options = Bundle()
            // "presence" is the reader's presence-check delay in milliseconds.
            options.putInt("presence", 50)
            val readerCallback = I7.c_2(adapterCallback)
            (dispatcher.e as NfcAdapter).enableReaderMode(
                activity,
                readerCallback,
                3, // NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_NFC_A
                options
            )
            extra = executor
        }
    }

    /**
     * A color given inline rather than as a resource has resource id 0. For example, #FF0000 skips
     * t1.f_2.c and goes straight to TypedArray's own conversion; so does a resource that t1.f_2.c
     * returns null for.
     */
    fun getColorStateList(attr: Int): ColorStateList? {
        val tA = data as TypedArray
        if (tA.hasValue(attr)) {
            val resourceId = tA.getResourceId(attr, 0)
            if (resourceId != 0) {
                val value = t1.f_2.c(widget as Context, resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        return tA.getColorStateList(attr)
    }


    fun getLocales(): X0.b_2? {
        val currentLocales = LocaleList.getDefault()
        // The lock is the object in extra. The cache is rebuilt when it is empty or when the
        // default LocaleList is not the same instance as widget. An equal but distinct instance
        // also triggers a rebuild.
        synchronized(extra as Cc.d_2) {
            var cached = data as X0.b_2?
            if (cached == null || currentLocales !== widget) {
                val tmp = ArrayList<X0.a_2>(currentLocales.size())
                for (i in 0 until currentLocales.size()) {
                    tmp.add(X0.a_2(currentLocales[i]))
                }
                cached = X0.b_2(tmp)
                widget = currentLocales
                this.data = cached
            }
            return cached
        }
    }

    /**
     * A null settings value logs a warning and returns Od.h_2.s(null). Otherwise the two values
     * built from the controller in extra go as a list to Od.h_2.X. The string in data is passed
     * only when the controller's e flag is set.
     */
    override fun e(result: Any?): A4.D_2 {
        val settings = result as S5.c_2?
        val task: A4.D_2
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            task = Od.h_2.s(null)
        } else {
            val controller = extra as L5.n_2
            task = Od.h_2.X(listOf<A4.i_2>(
                L5.s_2.b(controller.f),
                controller.f.m.r(
                    if (controller.e) data as String? else null,
                    widget as Executor
                )
            ))
        }
        return task
    }

    fun getDrawable(attr: Int): Drawable? {
        val tA = data as TypedArray
        if (tA.hasValue(attr)) {
            val resourceId = tA.getResourceId(attr, 0)
            if (resourceId != 0) {
                return L7.f_2.G(widget as Context, resourceId)
            }
        }
        return tA.getDrawable(attr)
    }

    /**
     * Unlike getDrawable, a missing or non-resource value gives null rather than TypedArray's own
     * drawable. The lookup runs synchronized on the object from A_2.a().
     */
    fun getCachedDrawable(attr: Int): Drawable? {
        val tA = data as TypedArray
        if (tA.hasValue(attr)) {
            val resourceId = tA.getResourceId(attr, 0)
            if (resourceId != 0) {
                val cache = A_2.a()
                val context = widget as Context
                return synchronized(cache) {
                    cache.a.f(context, resourceId, true)
                }
            }
        }
        return null
    }

    /**
     * Returns the font at index as a typeface.
     *
     * @param index The index of the value to get
     * @param style The style to use for fetching the resource
     * @param handler callback passed on to the font loader
     * @return The font's typeface, or null if there is no font resource or the context is restricted
     */
    fun getTypeface(index: Int, style: Int, handler: c0_2): Typeface? {
        val value = ((data as TypedArray).getResourceId(index, 0))
        if (value == 0) {
            return null
        }
        if (extra == null) {
            // The TypedValue is made on first use and then reused by every later call on this
            // holder.
            extra = TypedValue()
        }
        val tv = extra as TypedValue
        val context = widget as Context
        return if (!context.isRestricted)
            v1.o_2.a(context, value, tv, style, handler, true, false)
        else
            null
    }

    /**
     * The TypedArray must not be read after recycling, so every getter above needs to be called
     * before this.
     */
    fun recycle2() {
        (data as TypedArray).recycle()
    }

    fun setInitialDelay(duration: Long, timeUnit: TimeUnit) {
        (data as Z2.o_2).g = timeUnit.toMillis(duration)
        // Throws when now plus the delay would pass Long.MAX_VALUE, for example for a delay of
        // Long.MAX_VALUE ms. The delay is already stored in g when this throws.
        if (Long.MAX_VALUE - System.currentTimeMillis() <= (data as Z2.o_2).g) {
            throw IllegalArgumentException("The given initial delay is too large and will cause an overflow!")
        }
    }
}
