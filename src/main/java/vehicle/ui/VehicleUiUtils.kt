/*
 * Builds Jetpack Compose screens for a list of vehicles, and keeps many standalone helpers in one
 * companion object. VehicleItem picks compact or expanded row and detail composables from a.a_2.r0
 * and animates an action row below them. VehicleActionRow places move, detail and
 * DeleteButtonWithConfirmation buttons, and SpeedometerSelection feeds a fixed label list into
 * RadioOptionList. The composer-taking methods from RadioOptionList through VehicleItem all end by
 * storing their arguments and changed mask into the scope the composer returns. The auth helpers
 * work as a pair: getAuthorizationActivityIntent writes the agent and optional silent-timeout
 * extras that getAuthorizationFragmentFromStartIntent later reads back, while the companion's
 * static fields hold shared state such as the isLayoutSuppressSupported flag used by
 * suppressLayout.
 */
package vehicle.ui

import T.H1_2
import T.U2_2
import T.b5_2
import T.e5
import T.g5
import V.V0_2
import V.d1_2
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.util.TypedValue
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import buttons.DismissButtonContent
import callbacks.VehicleCallback
import clicks.ShowDialogAction
import com.microsoft.identity.common.internal.broker.BrokerData
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivity
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationActivityParameters
import com.microsoft.identity.common.internal.providers.oauth2.AuthorizationFragment
import com.microsoft.identity.common.internal.providers.oauth2.BrokerAuthorizationActivity
import com.microsoft.identity.common.internal.providers.oauth2.BrowserAuthorizationFragment
import com.microsoft.identity.common.internal.providers.oauth2.CurrentTaskAuthorizationActivity
import com.microsoft.identity.common.internal.providers.oauth2.CurrentTaskBrowserAuthorizationFragment
import com.microsoft.identity.common.internal.providers.oauth2.SilentAuthorizationActivity
import com.microsoft.identity.common.internal.providers.oauth2.SilentWebViewAuthorizationFragment
import com.microsoft.identity.common.internal.providers.oauth2.WebViewAuthorizationFragment
import com.microsoft.identity.common.internal.util.CommonMoshiJsonAdapter
import com.microsoft.identity.common.java.configuration.LibraryConfiguration
import com.microsoft.identity.common.java.logging.DiagnosticContext
import com.microsoft.identity.common.java.logging.Logger
import com.microsoft.identity.common.java.opentelemetry.SerializableSpanContext
import com.microsoft.identity.common.java.opentelemetry.SpanExtension
import com.microsoft.identity.common.java.opentelemetry.TextMapPropagatorExtension
import com.microsoft.identity.common.java.ui.AuthorizationAgent
import confirm.ConfirmClick
import cz.melterel.etd.evmerio.R
import detail.OpenDetailClick
import dialogs.HideDialogAction
import java.io.Closeable
import java.io.Serializable
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import model.VehicleParameters
import moves.MoveUpClick
import org.xmlpull.v1.XmlPullParserException
import reorder.MoveDownClick
import scopes.DeleteButtonRestart
import speedometer.ConfirmRowRestart
import speedometer.OptionRadioClick
import speedometer.OptionRowClick
import speedometer.OptionSelected
import speedometer.SpeedometerDialogContent
import speedometer.SpeedometerDialogRestart
import speedometer.SpeedometerSingletons
import speedometer.TitleRestart
import train.ConfirmDeleteButton
import train.DismissAction
import train.OptionListRestart
import train.SpeedometerSelectionRestart
import train.SpeedometerSettings
import vehiclerows.RowExpandedRestart
import vehicles.ActionRowContent
import vehicles.ActionRowRestart
import vehicles.DetailCompactRestart
import vehicles.DetailExpandedRestart
import vehicles.RowCompactRestart
import vehicles.VehicleItemRestart
import vehicles.VehicleSingletons

/**
 * Subclasses supply text-input behaviour through the abstract members, and the constructor's
 * variant only changes the identity methods. With variant 28, toString yields the name string
 * obtained through kotlin.jvm.internal.z_2 for the runtime class, and hashCode hashes that string.
 * As a result, all variant-28 instances of one class hash alike. Any other variant keeps Object's
 * identity-based hashCode and default toString.
 */
abstract class VehicleUiUtils(@JvmField val variant: Int) {

    /**
     * Subclasses return the filter array to install. Callers should use the returned array, since
     * nothing here says it is the one passed in.
     */
    abstract fun applyInputFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun isInputEnabled(): Boolean

    abstract fun setLineLimit(i: Int)

    abstract fun setTypefaceStyle(tf: Typeface, bold: Boolean)

    abstract fun setTransformAllCaps(allCaps: Boolean)

    abstract fun setSingleLine(singleLine: Boolean)

    abstract fun setTransformationMethod(ms: TransformationMethod): TransformationMethod

    /**
     * With variant 28 the hash depends only on the class-name string from toString, so instances
     * of one class share it. equals is not overridden, so those instances still compare by
     * identity.
     */
    override fun hashCode(): Int {
        return when (variant) {
            28 -> toString().hashCode()
            else -> super.hashCode()
        }
    }

    override fun toString(): String {
        return when (variant) {
            28 -> {
                val name = kotlin.jvm.internal.z_2.a(javaClass).b()
                // The !! throws NullPointerException if b() yields null, so for variant 28
                // toString itself can throw.
                name!!
            }
            else -> super.toString()
        }
    }

    companion object {
        /**
         * Starts true. suppressLayout sets it to false after the first NoSuchMethodError below API
         * 29, and nothing shown sets it back, so later calls on those versions skip the attempt
         * entirely.
         */
        @JvmField
        var isLayoutSuppressSupported = true

        @JvmField
        var fallbackWebViewFactory: v0.f_2? = null

        @JvmField
        var cachedWebViewFactory: v0.f_2? = null

        /**
         * Delegates to the convert method of targetUnit.d, passing sourceUnit.d as the unit value
         * is expressed in. convertBetweenUnits below evaluates the same expression.
         */
        @JvmStatic
        fun convertToUnit(value: Long, sourceUnit: fb.c_2, targetUnit: fb.c_2): Long {
            return targetUnit.d.convert(value, sourceUnit.d)
        }

        @JvmStatic
        fun createRoute(route: String?): String {
            return if (route != null) "android-app://androidx.navigation/$route" else ""
        }

        /** True when [current] equals [other], also when [current] is wrapped in one outer pair of parentheses. */
        @JvmStatic
        fun matchesIgnoringParentheses(current: String, other: String?): Boolean {
            // Exact equality is tried first. A null other never matches: current is non-null here,
            // and the substring comparison at the end is also against null.
            if (current == other) return true
            // An empty string cannot hold an outer pair, and it would make the substring bounds
            // below invalid.
            if (current.isEmpty()) return false
            // open tracks nesting depth while scanning. The scan rejects any string whose
            // outermost pair closes before the final character.
            var open = 0
            var i = 0
            while (i < current.length) {
                val lastOrNull = current[i]
                // The first character must open the outer pair, so "a(b)" is rejected at index 0,
                // as is ")(" .
                if (i == 0 && lastOrNull != '(') return false
                if (lastOrNull == '(') {
                    open++
                } else if (lastOrNull == ')' && --open == 0 && i != current.length - 1) return false
                i++
            }
            // Only a string that ends balanced reaches the strip. Tracing "(a + b)" against "a +
            // b": depth goes to 1 and returns to 0 exactly at the last index, so "a + b" is
            // compared and matches. For "(a)+(b)", depth hits 0 at index 2, before the end, and
            // the scan returns false. A string like "(a" ends with depth 1 and fails. Only one
            // layer is removed, so "((x))" is compared as "(x)".
            return if (open == 0) current.substring(1, current.length - 1).trim() == other else false
        }

        /** Index of the highest set bit, or -1 for zero. */
        @JvmStatic
        fun highestBitIndex(v: Int): Int {
            var result = -1
            var value = v
            // Counts how many unsigned shifts empty the value. For 12 (binary 1100) the loop runs
            // four times and returns 3, and for 1 it returns 0. ushr makes negatives terminate:
            // any negative value has bit 31 set, so it returns 31 after 32 shifts.
            while (value != 0) {
                result++
                value = value ushr 1
            }
            return result
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Finds the class loader that holds the WebView implementation, then loads a glue class
         * from it by name and invokes its static createWebViewProviderFactory, casting the result
         * to InvocationHandler. From API 28 the loader comes from the public
         * WebView.getWebViewClassLoader. Below that, it is the loader of whatever object the
         * hidden static getFactory returns. Failures of the final lookup or invoke propagate as
         * the declared checked exceptions. Reflection failures in the pre-28 branch arrive wrapped
         * in RuntimeException.
         */
        fun createWebViewProviderFactory(): InvocationHandler {
            val webViewClassLoader: ClassLoader?
            if (Build.VERSION.SDK_INT >= 28) {
                webViewClassLoader = WebView.getWebViewClassLoader()
            } else {
                val factory: Any? = try {
                    val getFactory = WebView::class.java.getDeclaredMethod("getFactory")
                    // getFactory is not public, so access checks are lifted before invoking it.
                    // null is passed as the receiver because the method is static.
                    getFactory.isAccessible = true
                    getFactory.invoke(null)
                } catch (e: NoSuchMethodException) {
                    throw RuntimeException(e)
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(e)
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(e)
                }
                // A null factory throws NullPointerException here rather than a reflection
                // exception.
                webViewClassLoader = factory!!.javaClass.classLoader
            }
            // Passing false to Class.forName defers static initialization of the glue class until
            // its static method is invoked on the next line.
            return Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, webViewClassLoader)
                .getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
        }

        /**
         * Unwraps ContextWrapper layers through baseContext until an Application appears. A
         * wrapper built around the Application, at any depth, resolves. A chain that ends in a
         * context that is neither a ContextWrapper nor an Application throws
         * IllegalStateException, naming the starting context.
         */
        @JvmStatic
        fun findApplication(applicationContext: Context): Application {
            if (applicationContext is Application) return applicationContext
            var contextWrapper = applicationContext
            while (contextWrapper is ContextWrapper) {
                contextWrapper = contextWrapper.baseContext
                if (contextWrapper is Application) return contextWrapper
            }
            throw IllegalStateException("Could not find an Application in the given context: $applicationContext")
        }

        /**
         * IDs at or below 0x00FFFFFF have a zero package byte, so they are not looked up and are
         * shown in decimal. Negative IDs also land here, because the comparison is signed. Larger
         * IDs resolve to the full "package:type/entry" resource name, with a fallback to decimal
         * when the resources do not know the ID. For example, 5 gives "5" without touching
         * resources.
         */
        @JvmStatic
        fun getResourceDisplayName(context: Context, i: Int): String {
            return if (i <= 0x00FFFFFF) {
                i.toString()
            } else {
                try {
                    context.resources.getResourceName(i)
                } catch (e: Resources.NotFoundException) {
                    i.toString()
                }
            }
        }

        @JvmStatic
        fun hierarchy(destination: q2.B): db.j {
            return db.l_2.V0(q2.z_2.d, destination)
        }

        /**
         * Shifts right by i1 and keeps the low five bits, giving a value from 0 to 31. For i = 352
         * (binary 101100000) and i1 = 5, the result is 11. The arithmetic shift only affects bits
         * above the mask, and the JVM uses only the low five bits of i1 as the shift count.
         */
        @JvmStatic
        fun extractBits(i: Int, i1: Int): Int {
            return i shr i1 and 0x1F
        }

        /**
         * inputType 0 is InputType.TYPE_NULL, so this is false only for a field whose input type
         * has been cleared.
         */
        @JvmStatic
        fun hasInputType(editText: EditText): Boolean {
            return editText.inputType != 0
        }

        /** Whether the handle position lies inside the bounds of the text layout. */
        @JvmStatic
        fun isSelectionHandleInBounds(manager: N.Z_2, isStartHandle: Boolean): Boolean {
            val state = manager.d
            var inBounds = false
            // A missing piece, such as a null manager.d or null coordinates from state.c(), leaves
            // the result false rather than throwing.
            if (state != null) {
                val coordinates = state.c()
                if (coordinates != null) {
                    val bounds = Id.a_2.b0(coordinates)
                    val position = manager.k(isStartHandle)
                    val x = o0.c_2.d(position)
                    // Both axes are checked inclusively, so points on an edge count as inside. x
                    // must lie between bounds.a_3 and bounds.c, then y between bounds.b and
                    // bounds.d. The point comes from manager.k for the chosen handle and is split
                    // into x and y by o0.c_2.d and o0.c_2.e.
                    if (bounds.a_3 <= x && x <= bounds.c) {
                        val y = o0.c_2.e(position)
                        if (bounds.b <= y && y <= bounds.d) {
                            inBounds = true
                        }
                    }
                }
            }
            return inBounds
        }

        /**
         * Resolves id to a painter by one of two paths. First, the TypedValue for id is looked up
         * in, or added to, the map held by the value cache read through composer.l; its file
         * string then picks the branch. The vector branch parses the XML resource and keeps the
         * result in the vector cache under a weak reference. The raster branch decodes a
         * BitmapDrawable and stores the image through composer.l0, reloading only when the invalid
         * test below requires it. Each branch opens with composer.b0 under its own key and ends
         * with composer.r(false).
         */
        @JvmStatic
        fun painterResource(id: Int, composer: V.r_2, changed: Int): u0.b_2 {
            val context = composer.l(AndroidCompositionLocals_androidKt.b) as Context
            composer.l(AndroidCompositionLocals_androidKt.a)
            val resources = context.resources
            val valueCache = composer.l(AndroidCompositionLocals_androidKt.d) as M0.e_2
            var remembered = false
            // The lookup and insertion run under one lock on valueCache, so two callers resolving
            // the same id cannot interleave between the miss and the write.
            val value = synchronized(valueCache) {
                var cachedValue = valueCache.a.f(id) as TypedValue?
                remembered = true
                if (cachedValue == null) {
                    cachedValue = TypedValue()
                    // resolveRefs is true, so a resource that refers to another is followed to its
                    // final value and file string.
                    resources.getValue(id, cachedValue, true)
                    val map = valueCache.a
                    // The new entry is written straight into the map's arrays: map.b at the slot
                    // from map.d(id) receives the id, and map.c receives the TypedValue.
                    val slot = map.d(id)
                    val values = map.c
                    val previous = values[slot]
                    map.b[slot] = id
                    values[slot] = cachedValue
                }
                cachedValue
            }
            val string = value.string
            var vector: M0.b_2? = null
            val painter: u0.b_2
            // A null string skips this test and goes to the raster branch. Only a string accepted
            // by eb.n_2.K0 together with ".xml" is parsed as XML.
            if (string != null && eb.n_2.K0(string, ".xml")) {
                composer.b0(-803040357)
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val vectorCache = composer.l(AndroidCompositionLocals_androidKt.c) as M0.d_2
                // The key pairs the current theme with id, so one drawable resolved under two
                // themes gets two separate cache entries.
                val key = M0.c_2(theme, id)
                val reference = vectorCache.a.get(key) as WeakReference<*>?
                if (reference != null) {
                    // A cleared weak reference yields null, which sends control into the parse
                    // below exactly as if there had been no entry.
                    vector = reference.get() as M0.b_2?
                }
                if (vector == null) {
                    val parser = resources.getXml(id)
                    var next = parser.next()
                    // XmlPullParser event 2 is START_TAG and 1 is END_DOCUMENT. The loop skips
                    // prolog events until one of them appears.
                    while (next != 2 && next != 1) {
                        next = parser.next()
                    }
                    // Reaching the end of the document first means the file has no root element.
                    if (next != 2) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only a root element named vector is handled. Any other XML drawable, such as
                    // a shape or selector, is rejected with IllegalArgumentException.
                    if (parser.name != "vector") {
                        throw IllegalArgumentException("Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP")
                    }
                    vector = a3.f_2.j0(theme, resources, parser, changingConfigurations)
                    // Storing a WeakReference lets the parsed vector be collected once nothing
                    // else holds it; the next call then parses the file again.
                    vectorCache.a.put(key, WeakReference(vector))
                }
                painter = v0.b_2.c(vector!!.a, composer)
                composer.r(false)
            } else {
                composer.b0(-802884675)
                val theme = context.theme
                // The image is rebuilt when composer.g reports a change in the file string or
                // theme, or when the id term is true. The id term depends on the 0xe bits of
                // changed. At 0, 0 xor 6 is 6, so composer.e(id) decides. At 2, 2 xor 6 is 4 and
                // (changed and 6) is 2, so the id term is false. At 4, 4 xor 6 is 2 but (changed
                // and 6) is 4, so the term is forced true without consulting composer.e.
                val invalid = composer.g(string) or
                        (if ((((changed and 0xe) xor 6) <= 4 || !composer.e(id)) && (changed and 6) != 4) false else remembered) or
                        composer.g(theme)
                var bitmapImage = composer.Q()
                if (invalid || bitmapImage === V.n_2.a) {
                    try {
                        val drawable = resources.getDrawable(id, null)
                        // The cast fails with ClassCastException for any non-bitmap drawable. That
                        // failure and a missing resource are both caught and rethrown as Ia.k_2,
                        // carrying the file string in the message.
                        val bitmap = (drawable as BitmapDrawable).bitmap
                        bitmapImage = p0.g_2(bitmap)
                    } catch (e: Exception) {
                        throw Ia.k_2("Error attempting to load resource: $string", e)
                    }
                    composer.l0(bitmapImage)
                }
                val image = bitmapImage as p0.g_2
                // The painter gets the image, offset 0L, and a size packed by Ib.l_2.d from
                // image.a's width and height.
                painter = u0.a_2(image, 0L, Ib.l_2.d(image.a.width, image.a.height))
                composer.r(false)
            }
            return painter
        }

        /** Closes groups of the slot writer until [index] lies inside the current group. */
        @JvmStatic
        fun endGroupsUntil(writer: V.L0_2, applier: V.e_2, index: Int) {
            while (true) {
                val parent = writer.u
                // Stops when index lies strictly between writer.u and writer.t, or when both
                // writer.u and index are 0. Otherwise one more pass runs, so an index equal to
                // writer.u or writer.t does not stop the loop.
                if (index > parent && index < writer.t || parent == 0 && index == 0) {
                    return
                }
                writer.G()
                // applier.h() is called only when writer.u reports true for the current writer.u.
                // writer.i() is called on every pass either way.
                if (writer.u(writer.u)) {
                    applier.h()
                }
                writer.i()
            }
        }

        /** Remainder of carry-less (GF(2) polynomial) division. */
        @JvmStatic
        fun polynomialMod(dividend: Int, divisor: Int): Int {
            // A zero divisor is reported on standard error and yields 0 instead of throwing, so
            // callers cannot tell it apart from a genuine zero remainder.
            if (divisor == 0) {
                System.err.println("Error: to be divided by 0")
                return 0
            }
            var remainder = dividend
            // Each pass XORs in the divisor, shifted so its top bit lines up with the remainder's,
            // which clears that bit and lowers the degree. Trace 13 (1101) mod 5 (101): with
            // degrees 3 and 2, XOR with 1010 gives 0111 (7). With degrees 2 and 2, XOR with 101
            // gives 010 (2). Degree 1 is below 2, so 2 is returned. A remainder of 0 has degree -1
            // and always stops the loop.
            while (highestBitIndex(remainder) >= highestBitIndex(divisor)) {
                remainder = remainder xor (divisor shl (highestBitIndex(remainder) - highestBitIndex(divisor)))
            }
            return remainder
        }

        /**
         * Nulls the indices from i inclusive to i2 exclusive. When i is not below i2 nothing
         * changes. Indices outside the array throw ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun resetRange(os: Array<Any?>, i: Int, i2: Int) {
            for (i3 in i until i2) os[i3] = null
        }

        /**
         * Returns Ia.H_2.a unless the responder's a0 returns the COROUTINE_SUSPENDED marker. That
         * marker is passed through so the caller suspends; any other result from a0 is replaced by
         * Ia.H_2.a. A node whose d.Z is false does nothing. The responder is the one found under
         * key G.j.h0 through H0.f_2.j, or a new G.k_2 for the node when none is found. It receives
         * the node's coordinates and the bounds wrapped in G.l_2.
         */
        @JvmStatic
        fun bringIntoView(node: H0.o_2, bounds: o0.d_2, continuation: Ma.d_2): Any {
            val attached = (node as i0.p_2).d.Z
            var result: Any = Ia.H_2.a
            if (attached) {
                val coordinates = H0.f_2.s(node)
                val responder: G.a_2?
                if (!(node as i0.p_2).d.Z) {
                    responder = null
                } else {
                    val found = H0.f_2.j(node, G.j.h0) as G.a_2?
                    responder = found ?: G.k_2(node)
                }
                if (responder != null) {
                    val outcome = responder.a0(coordinates, G.l_2(bounds, 0, coordinates), continuation)
                    if (outcome === Na.a_2.COROUTINE_SUSPENDED) {
                        result = outcome
                    }
                }
            }
            return result
        }

        /**
         * Runs block immediately on the calling thread, with receiver and the coroutine as its
         * continuation, then settles the coroutine from what came back. A block that is not an
         * Oa.a_2 goes through a.a_2.O0, while an Oa.a_2 is invoked directly. COROUTINE_SUSPENDED
         * is returned as is, both when block suspends and when coroutine.a0 answers
         * coroutines.I_2.e. Otherwise p0() is called, and the method either returns the state
         * unwrapped by coroutines.I_2.C or throws as described below.
         */
        @JvmStatic
        fun startUndispatched(coroutine: mb.t_2, rethrowAlways: Boolean, receiver: mb.t_2, block: Wa.e_2): Any? {
            var result: Any?
            try {
                if (block !is Oa.a_2) {
                    result = a.a_2.O0(coroutine, block, receiver)
                } else {
                    result = block.invoke(receiver, coroutine)
                }
            } catch (e: coroutines.O_2) {
                // An O_2 carries its cause in d. The coroutine is first handed that cause wrapped
                // in hb.w_2, then the cause itself is thrown, bypassing the state handling below.
                val cause = e.d
                coroutine.Z(hb.w_2(cause, false))
                throw cause
            } catch (e: Throwable) {
                // Any other throwable becomes the result, wrapped in hb.w_2, and flows through
                // coroutine.a0 like a normal value.
                result = hb.w_2(e, false)
            }
            val suspended = Na.a_2.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
            val state = coroutine.a0(result)
            if (state === coroutines.I_2.e) {
                return suspended
            }
            coroutine.p0()
            // A failed state is normally thrown. The exception is when rethrowAlways is false and
            // the state's exception is an F0_2 whose d is this same coroutine. In that case the
            // block's own result is used instead: thrown if it was itself an hb.w_2, returned
            // otherwise.
            if (state is hb.w_2) {
                if (!rethrowAlways) {
                    val exception = state.a
                    if (exception is coroutines.F0_2 && exception.d === coroutine) {
                        if (result is hb.w_2) {
                            throw result.a
                        }
                        return result
                    }
                }
                throw state.a
            }
            result = coroutines.I_2.C(state)
            return result
        }

        /**
         * From API 29 the call goes straight to I2.P.b. Below that, it is attempted only while
         * isLayoutSuppressSupported holds. The first NoSuchMethodError clears the flag, so every
         * later call in the process does nothing, for any view group.
         */
        @JvmStatic
        fun suppressLayout(viewGroup: ViewGroup, suppress: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                I2.P.b(viewGroup, suppress)
            } else if (isLayoutSuppressSupported) {
                try {
                    I2.P.b(viewGroup, suppress)
                } catch (e: NoSuchMethodError) {
                    isLayoutSuppressSupported = false
                }
            }
        }

        /**
         * Lays out a column with one clickable row per option, each holding a radio control and a
         * size-22 label. Elements are cast to String, so a non-string element throws
         * ClassCastException. A row is selected when its position equals selectedIndex, so -1 or
         * an index past the end selects nothing. The row click and radio click are each built from
         * index and onSelect, stored through composer.l0, and reused until the invalid test says
         * to rebuild.
         */
        @JvmStatic
        fun RadioOptionList(options: List<*>, selectedIndex: Int, onSelect: Wa.c_2, composer: V.r_2, changed: Int) {
            composer.d0(1792647049)
            val modifier = i0.n_2.b
            val columnModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val columnPolicy = D.z_2.a(D.n_2.c, i0.b_2.m, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = i0.a_2.d(composer, columnModifier)
            val columnFactory = H0.l_2.b
            // Computed once for the column and reused for every row. When composer.a is not a
            // V.e_2, V.s_2.K() is called before each node is set up.
            val hasValidApplier = composer.a is V.e_2
            if (!hasValidApplier) {
                V.s_2.K()
            }
            composer.f0()
            // Each layout node goes through the same steps. composer.f0() comes first, then
            // composer.m with the node factory when composer.O is set, or composer.o0() otherwise.
            // Policy, locals and modifier are then written through V.s_2.W with H0.l_2.e, d and c.
            // The key hash is written by q3.c_2.o only when composer.O is set or the stored value
            // differs from composer.P. Every row, column and box in this file repeats this
            // sequence.
            if (composer.O) {
                composer.m(columnFactory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, H0.l_2.e, columnPolicy)
            V.s_2.W(composer, H0.l_2.d, columnLocals)
            val setColumnKeyHash = H0.l_2.f
            if (composer.O || composer.Q() != columnKeyHash) {
                q3.c_2.o(columnKeyHash, composer, columnKeyHash, setColumnKeyHash)
            }
            V.s_2.W(composer, H0.l_2.c, columnMaterialized)
            composer.b0(1905122486)
            var index = 0
            for (option in options) {
                val nextIndex = index + 1
                // index is only negative if the counter has wrapped past Int.MAX_VALUE. In that
                // case Ja.o_2.q0() is called.
                if (index < 0) {
                    Ja.o_2.q0()
                }
                val label = option as String
                val centerVertically = i0.b_2.k
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                composer.b0(1404186942)
                // onSelect's bits are the 0x380 slot of changed. XOR with 0x180 means a result
                // above 256 hands the decision to composer.g(onSelect), while exactly 256 in the
                // 0x180 bits forces a rebuild. SpeedometerSelection passes 6, whose 0x380 bits are
                // 0; 0 xor 0x180 is 384, so onSelect is always compared there.
                val callbackBits = (changed and 0x380) xor 0x180
                // composer.e(index) is evaluated on every row regardless of the first part,
                // because Kotlin's or on Booleans does not short-circuit.
                val rowClickInvalid =
                    ((callbackBits > 256 && composer.g(onSelect)) || (changed and 0x180) == 256) or composer.e(index)
                var rowClick = composer.Q()
                val empty = V.n_2.a
                if (rowClickInvalid || rowClick === empty) {
                    rowClick = OptionRowClick(index, onSelect)
                    composer.l0(rowClick)
                }
                val onRowClick = rowClick as Wa.a_2
                composer.r(false)
                val clickableModifier = androidx.compose.foundation.a_2.f(rowModifier, false, null, onRowClick, 7)
                val rowPolicy = D.i0_2.a(D.n_2.a, centerVertically, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = i0.a_2.d(composer, clickableModifier)
                val rowFactory = H0.l_2.b
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(rowFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, H0.l_2.e, rowPolicy)
                V.s_2.W(composer, H0.l_2.d, rowLocals)
                val setRowKeyHash = H0.l_2.f
                if (composer.O || composer.Q() != rowKeyHash) {
                    q3.c_2.o(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                }
                V.s_2.W(composer, H0.l_2.c, rowMaterialized)
                val isSelected = index == selectedIndex
                composer.b0(-2112616603)
                val radioClickInvalid =
                    ((callbackBits > 256 && composer.g(onSelect)) || (changed and 0x180) == 256) or composer.e(index)
                var radioClick = composer.Q()
                if (radioClickInvalid || radioClick === empty) {
                    radioClick = OptionRadioClick(index, onSelect)
                    composer.l0(radioClick)
                }
                val onRadioClick = radioClick as Wa.a_2
                composer.r(false)
                // The radio is driven only by isSelected and the cached onRadioClick. Its colours
                // come from H1_2.r with the color_cdt_blue_night_white resource.
                U2_2.a(
                    isSelected, onRadioClick, null, false,
                    H1_2.r(L7.f_2.s(R.color.color_cdt_blue_night_white, composer), 0L, p0.v_2.d, p0.v_2.e, composer, 2),
                    null, composer, 0, 44
                )
                val fontSize = Id.a_2.H(22)
                b5_2.b(
                    label, null, L7.f_2.s(R.color.textcolor, composer), fontSize, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3072, 0, 131058
                )
                composer.r(true)
                index = nextIndex
            }
            // The stored restart object receives options, selectedIndex, onSelect, changed and the
            // literal 1. It is attached only when N6.u_2.c returns a scope.
            val scope = N6.u_2.c(composer, false, true)
            if (scope != null) {
                scope.d = OptionListRestart(options, selectedIndex, onSelect, changed, 1)
            }
        }

        /**
         * Keeps a Boolean state, created once as false, that decides whether the confirmation
         * dialog from T.J_2.a is shown. The delete button, built by H1_2.f with
         * VehicleSingletons.deleteButtonContent, gets a ShowDialogAction over that state. The
         * dialog gets three callbacks that share the same state: a HideDialogAction for dismissal,
         * a ConfirmDeleteButton wrapping onConfirm, and DismissButtonContent. The dialog's icon,
         * title and text come from VehicleSingletons.
         */
        @JvmStatic
        fun DeleteButtonWithConfirmation(onConfirm: VehicleCallback, composer: V.r_2, changed: Int) {
            composer.d0(-552659400)
            // onConfirm is the only slot. Its 0xe bits become 4 when composer.i(onConfirm) is true
            // and 2 otherwise, unless the caller already set them. The body is bypassed through
            // composer.V() only when the masked value equals 2 and composer.G() is true.
            // VehicleActionRow passes 0, so the slot is always computed here.
            if (((if ((changed and 0xe) == 0) (if (composer.i(onConfirm)) 4 else 2) or changed else changed) and 0xb) == 2 &&
                composer.G()
            ) {
                composer.V()
            } else {
                composer.b0(-1609098621)
                var remembered = composer.Q()
                val empty = V.n_2.a
                // The state is created only when the stored value is the V.n_2.a sentinel;
                // otherwise the stored object, with its current value, is reused.
                if (remembered === empty) {
                    remembered = V.s_2.P(false, V.g0_2.c)
                    composer.l0(remembered)
                }
                val showDialog = remembered as V.f0_2
                composer.r(false)
                composer.b0(-1609096474)
                // The dialog is emitted only while the state holds true. Its hide callback is
                // cached the same way, created once around the shared state.
                if (showDialog.value as Boolean) {
                    composer.b0(-1609095085)
                    var hide = composer.Q()
                    if (hide === empty) {
                        hide = HideDialogAction(4, showDialog)
                        composer.l0(hide)
                    }
                    val onDismiss = hide as Wa.a_2
                    composer.r(false)
                    T.J_2.a(
                        onDismiss, d0.d_2.c(-605314683, ConfirmDeleteButton(onConfirm, 4, showDialog), composer), null,
                        d0.d_2.c(1323617543, DismissButtonContent(1, showDialog), composer),
                        VehicleSingletons.deleteDialogIcon, VehicleSingletons.deleteDialogTitle,
                        VehicleSingletons.deleteDialogText, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1797174, 0, 16260
                    )
                }
                // N6.u_2.h, keyed by -1609067646, supplies the stored value for the button's click
                // in place of the b0 and Q pair used above. The matching composer.r(false) follows
                // the cache check.
                var show = N6.u_2.h(composer, false, -1609067646)
                if (show === empty) {
                    show = ShowDialogAction(1, showDialog)
                    composer.l0(show)
                }
                val onClick = show as Wa.a_2
                composer.r(false)
                H1_2.f(onClick, null, false, null, null, VehicleSingletons.deleteButtonContent, composer, 196614, 30)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = DeleteButtonRestart(changed, 2, onConfirm)
            }
        }

        /**
         * Emits a spacer built from 8f, then a row holding one button. The button's modifier comes
         * from c_2.d with 0.5f and c_2.e with 48f. Its shape is I.e_2.a(8f), and its colours come
         * from fields a and b of the T.x0_2 read through T.A0_2.a. The click is a ConfirmClick
         * built around onConfirm and cached through composer.l0.
         */
        @JvmStatic
        fun ConfirmButtonRow(onConfirm: Wa.c_2, composer: V.r_2, changed: Int) {
            composer.d0(240017725)
            val dirtyFirst: Int
            // The first slot is not a parameter: composer.h(true) is compared for the constant
            // true, and onConfirm occupies the 0x70 slot. The skip test 0x5b == 18 needs both
            // slots at their lower value. For example, changed 0 with both composer calls false
            // gives 2 or 16 = 18.
            if ((changed and 0xe) == 0) {
                dirtyFirst = (if (composer.h(true)) 4 else 2) or changed
            } else {
                dirtyFirst = changed
            }
            val dirty = if ((changed and 0x70) == 0) dirtyFirst or (if (composer.i(onConfirm)) 32 else 16) else dirtyFirst
            if ((dirty and 0x5b) == 18 && composer.G()) {
                composer.V()
            } else {
                val modifier = i0.n_2.b
                val spacing = 8f
                D.d_2.a(composer, androidx.compose.foundation.layout.c_2.e(modifier, spacing))
                val top = i0.b_2.j
                val empty = V.n_2.a
                composer.b0(-1070638489)
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val rowPolicy = D.i0_2.a(D.n_2.b, top, composer, 6)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = i0.a_2.d(composer, rowModifier)
                val rowFactory = H0.l_2.b
                if (composer.a !is V.e_2) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(rowFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, H0.l_2.e, rowPolicy)
                V.s_2.W(composer, H0.l_2.d, rowLocals)
                val setRowKeyHash = H0.l_2.f
                if (composer.O || composer.Q() != rowKeyHash) {
                    q3.c_2.o(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                }
                V.s_2.W(composer, H0.l_2.c, rowMaterialized)
                val buttonModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(modifier, 0.5f), 48f
                )
                val contentPadding = T.a0_2.a
                val colorSchemeLocal: d1_2 = T.A0_2.a
                val buttonColors = T.a0_2.a(
                    (composer.l(colorSchemeLocal) as T.x0_2).a, (composer.l(colorSchemeLocal) as T.x0_2).b, composer, 12
                )
                val shape = I.e_2.a(spacing)
                composer.b0(-1211673709)
                // Only a value of 32 in onConfirm's slot rebuilds the click. Otherwise the stored
                // ConfirmClick is reused, unless what is stored is the V.n_2.a sentinel.
                val clickInvalid = if ((dirty and 0x70) == 32) 1 else 0
                var click = composer.Q()
                if (clickInvalid != 0 || click === empty) {
                    click = ConfirmClick(1, onConfirm)
                    composer.l0(click)
                }
                val onClick = click as Wa.a_2
                composer.r(false)
                H1_2.a(
                    onClick, buttonModifier, true, shape, buttonColors, null, null, null, null,
                    SpeedometerSingletons.confirmButtonContent, composer, 805306800, 480
                )
                composer.r(true)
                composer.r(false)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = ConfirmRowRestart(changed, 0, onConfirm)
            }
        }

        /**
         * Shows a fixed heading and four literal options through RadioOptionList, keeping the
         * chosen index in an int state. The state is seeded from initialSelection only when first
         * created, so a later call with a different initialSelection does not reset it.
         * OptionSelected receives onSelect and the state, and is rebuilt only when onSelect's 0x70
         * slot reads 32.
         */
        @JvmStatic
        fun SpeedometerSelection(initialSelection: Int, onSelect: Wa.c_2, composer: V.r_2, changed: Int) {
            composer.d0(-1060467967)
            val dirtyFirst: Int
            if ((changed and 0xe) == 0) {
                dirtyFirst = (if (composer.e(initialSelection)) 4 else 2) or changed
            } else {
                dirtyFirst = changed
            }
            val dirty = if ((changed and 0x70) == 0) dirtyFirst or (if (composer.i(onSelect)) 32 else 16) else dirtyFirst
            if ((dirty and 0x5b) == 18 && composer.G()) {
                composer.V()
            } else {
                composer.b0(1891124447)
                var remembered = composer.Q()
                val empty = V.n_2.a
                if (remembered === empty) {
                    remembered = V.s_2.O(initialSelection)
                    composer.l0(remembered)
                }
                val state = remembered as ParcelableSnapshotMutableIntState
                composer.r(false)
                // Positions 0 to 3 of this list are the values the state and selectedIndex hold.
                // Reordering it changes what every stored index means.
                val options = Ja.o_2.m0(
                    arrayOf("N DOLN\u00cd a R", "N HORN\u00cd a R", "N HORN\u00cd 18 a R", "NS a R")
                )
                val rowModifier = androidx.compose.foundation.layout.c_2.d(i0.n_2.b, 1.0f)
                val rowPolicy = D.i0_2.a(D.n_2.a, i0.b_2.j, composer, 0)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = i0.a_2.d(composer, rowModifier)
                val rowFactory = H0.l_2.b
                if (composer.a !is V.e_2) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(rowFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, H0.l_2.e, rowPolicy)
                V.s_2.W(composer, H0.l_2.d, rowLocals)
                val setRowKeyHash = H0.l_2.f
                if (composer.O || composer.Q() != rowKeyHash) {
                    q3.c_2.o(rowKeyHash, composer, rowKeyHash, setRowKeyHash)
                }
                V.s_2.W(composer, H0.l_2.c, rowMaterialized)
                b5_2.b(
                    "V\u00fdb\u011br rychlostn\u00edku: ", null, 0L, Id.a_2.H(18), null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composer, 3078, 0, 131062
                )
                composer.r(true)
                // The current state value, not initialSelection, is what marks the selected row.
                val selected = state.f()
                composer.b0(1891135061)
                val selectInvalid = if ((dirty and 0x70) != 32) 0 else 1
                var selectCallback = composer.Q()
                if (selectInvalid != 0 || selectCallback === empty) {
                    selectCallback = OptionSelected(onSelect, 0, state)
                    composer.l0(selectCallback)
                }
                val onOptionSelected = selectCallback as Wa.c_2
                composer.r(false)
                RadioOptionList(options, selected, onOptionSelected, composer, 6)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = SpeedometerSelectionRestart(initialSelection, onSelect, changed)
            }
        }

        /**
         * Builds a dialog through a3.f_2.t. Its content is SpeedometerDialogContent with
         * variantIndex, settings, onDone and an int state seeded once from initialSelection. The
         * dismiss request is a DismissAction wrapping onDismiss, cached through composer.l0 and
         * rebuilt only when onDismiss's slot reads 16384.
         */
        @JvmStatic
        fun SpeedometerDialog(
            initialSelection: Int,
            variantIndex: Int,
            settings: SpeedometerSettings,
            onDismiss: Wa.a_2,
            onDone: Wa.c_2,
            composer: V.r_2,
            changed: Int
        ) {
            composer.d0(-678008191)
            var dirty: Int
            // Six three-bit slots are filled: initialSelection at 0xe, a constant true at 0x70,
            // then variantIndex, settings, onDismiss and onDone at 0x380, 0x1c00, 0xe000 and
            // 0x70000. Each slot gets its higher value (4, 32, 256 and so on) when the composer
            // call is true, and its lower value otherwise, unless the caller already set that
            // slot.
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.e(initialSelection)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val changedFlag = 1
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.h(true)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.e(variantIndex)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.i(settings)) 2048 else 1024)
            }
            if ((changed and 0xe000) == 0) {
                dirty = dirty or (if (composer.i(onDismiss)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.i(onDone)) 131072 else 65536)
            }
            // 74898 is 0x12492, every slot at its lower value, and mask 0x5b6db also requires bits
            // 0, 3, 6, 9, 12, 15 and 18 to be clear. For example, changed 0 with every comparison
            // false gives 2+16+128+1024+8192+65536 = 74898, so composer.G() is consulted. Any
            // single higher value, such as 4 for initialSelection, breaks the match and the body
            // runs.
            if ((0x5b6db and dirty) == 74898 && composer.G()) {
                composer.V()
            } else {
                composer.b0(956388811)
                var remembered = composer.Q()
                val empty = V.n_2.a
                if (remembered === empty) {
                    remembered = V.s_2.O(initialSelection)
                    composer.l0(remembered)
                }
                val state = remembered as ParcelableSnapshotMutableIntState
                composer.r(false)
                composer.b0(956391464)
                val dismissInvalid = if ((dirty and 0xe000) != 16384) 0 else changedFlag
                var dismiss = composer.Q()
                if (dismissInvalid != 0 || dismiss === empty) {
                    dismiss = DismissAction(onDismiss, 4)
                    composer.l0(dismiss)
                }
                val onDismissRequest = dismiss as Wa.a_2
                composer.r(false)
                a3.f_2.t(
                    onDismissRequest, null,
                    d0.d_2.c(-264394678, SpeedometerDialogContent(variantIndex, settings, onDone, state), composer),
                    composer, 384, 2
                )
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = SpeedometerDialogRestart(initialSelection, variantIndex, settings, onDismiss, onDone, changed)
            }
        }

        /**
         * Shows train after a fixed prefix joined by d3.a_2.v. The style is a copy of field g of
         * the e5 read from g5.a, with size 26 and weight V0.k_2.r, and the colour is field q of
         * the T.x0_2 from T.A0_2.a. train is the only slot; it is tested as in
         * DeleteButtonWithConfirmation, but through composer.g.
         */
        @JvmStatic
        fun TrainOpeningTitle(train: String, composer: V.r_2, changed: Int) {
            composer.d0(-1302129108)
            if (((if ((changed and 0xe) == 0) (if (composer.g(train)) 4 else 2) or changed else changed) and 0xb) == 2 &&
                composer.G()
            ) {
                composer.V()
            } else {
                val title = d3.a_2.v("Otev\u0159en\u00ed vlaku: ", train)
                val baseStyle = (composer.l(g5.a) as e5).g
                val fontWeight = V0.k_2.r
                val style = Q0.i0_2.a(baseStyle, 0L, Id.a_2.H(26), fontWeight, null, 0L, 0, 0L, null, null, 16777209)
                b5_2.b(
                    title, null, (composer.l(T.A0_2.a) as T.x0_2).q, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, style, composer, 0, 0, 65530
                )
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = TitleRestart(changed, 0, train)
            }
        }

        /**
         * Builds an outer row arranged by D.n_2.g that holds two inner rows. Both inner rows use
         * height value 60f, backgroundColor, and corner radii from 16f placed on opposite sides.
         * The left row, shaped by I.e_2.b(0, 16, 16, 0), is closed right after setup and carries
         * only its background. The right row holds move-up, move-down, detail and delete buttons
         * separated by 16f spacers. No dirty mask is computed; the cached move callbacks read
         * changed directly, with onMoveUp at 0x380, vehicle at 0x1c00 and onMoveDown at 0xe000.
         */
        @JvmStatic
        fun VehicleActionRow(
            modifier: i0.q_2,
            backgroundColor: Long,
            onMoveUp: Wa.c_2,
            vehicle: String,
            onMoveDown: Wa.c_2,
            onOpenDetail: Wa.c_2,
            detail: VehicleParameters,
            onDelete: Wa.c_2,
            composer: V.r_2,
            changed: Int
        ) {
            composer.d0(582257731)
            val spaceBetween = D.n_2.g
            val centerVertically = i0.b_2.k
            val outerPolicy = D.i0_2.a(spaceBetween, centerVertically, composer, 54)
            val outerKeyHash = composer.P
            val outerLocals = composer.n()
            val outerMaterialized = i0.a_2.d(composer, modifier)
            val nodeFactory = H0.l_2.b
            val hasValidApplier = composer.a is V.e_2
            if (!hasValidApplier) {
                V.s_2.K()
            }
            composer.f0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            val setPolicy = H0.l_2.e
            V.s_2.W(composer, setPolicy, outerPolicy)
            val setLocals = H0.l_2.d
            V.s_2.W(composer, setLocals, outerLocals)
            val setKeyHash = H0.l_2.f
            if (composer.O || composer.Q() != outerKeyHash) {
                q3.c_2.o(outerKeyHash, composer, outerKeyHash, setKeyHash)
            }
            val setModifier = H0.l_2.c
            V.s_2.W(composer, setModifier, outerMaterialized)
            val baseModifier = i0.n_2.b
            val minHeight = 60f
            val leftHeight = androidx.compose.foundation.layout.c_2.g(baseModifier, minHeight, 0.0f, 2)
            val cornerRadius = 16f
            val leftClipped = a4.a_2.z(leftHeight, I.e_2.b(0.0f, cornerRadius, cornerRadius, 0.0f, 9))
            val rectangle = p0.O_2.a
            val leftBackground = androidx.compose.foundation.a_2.b(leftClipped, backgroundColor, rectangle)
            val start = D.n_2.a
            val leftPolicy = D.i0_2.a(start, centerVertically, composer, 48)
            val leftKeyHash = composer.P
            val leftLocals = composer.n()
            val leftMaterialized = i0.a_2.d(composer, leftBackground)
            if (!hasValidApplier) {
                V.s_2.K()
            }
            composer.f0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setPolicy, leftPolicy)
            V.s_2.W(composer, setLocals, leftLocals)
            if (composer.O || composer.Q() != leftKeyHash) {
                q3.c_2.o(leftKeyHash, composer, leftKeyHash, setKeyHash)
            }
            V.s_2.W(composer, setModifier, leftMaterialized)
            composer.r(true)
            val rightBackground = androidx.compose.foundation.a_2.b(
                a4.a_2.z(
                    androidx.compose.foundation.layout.c_2.g(baseModifier, minHeight, 0.0f, 2),
                    I.e_2.b(cornerRadius, 0.0f, 0.0f, cornerRadius, 6)
                ), backgroundColor, rectangle
            )
            val rightPolicy = D.i0_2.a(start, centerVertically, composer, 48)
            val rightKeyHash = composer.P
            val rightLocals = composer.n()
            val rightMaterialized = i0.a_2.d(composer, rightBackground)
            if (!hasValidApplier) {
                V.s_2.K()
            }
            composer.f0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setPolicy, rightPolicy)
            V.s_2.W(composer, setLocals, rightLocals)
            if (composer.O || composer.Q() != rightKeyHash) {
                q3.c_2.o(rightKeyHash, composer, rightKeyHash, setKeyHash)
            }
            V.s_2.W(composer, setModifier, rightMaterialized)
            composer.b0(1793994511)
            // Example with changed 0: the onMoveUp bits are 0, and 0 xor 0x180 = 384 > 256, so
            // composer.g(onMoveUp) decides. The vehicle bits give 0 xor 0xc00 = 3072 > 2048, so
            // composer.g(vehicle) decides. A caller value of 256 in the 0x180 bits, or 2048 in the
            // 0xc00 bits, forces the rebuild.
            val moveUpChanged =
                if ((((changed and 0x380) xor 0x180) > 256 && composer.g(onMoveUp)) || (changed and 0x180) == 256) 1 else 0
            val vehicleBits = (changed and 0x1c00) xor 0xc00
            val moveUpInvalid =
                moveUpChanged or (if ((vehicleBits > 2048 && composer.g(vehicle)) || (changed and 0xc00) == 2048) 1 else 0)
            var moveUpClick = composer.Q()
            val empty = V.n_2.a
            if (moveUpInvalid != 0 || moveUpClick === empty) {
                moveUpClick = MoveUpClick(onMoveUp, 1, vehicle)
                composer.l0(moveUpClick)
            }
            val onMoveUpClick = moveUpClick as Wa.a_2
            composer.r(false)
            H1_2.f(onMoveUpClick, null, false, null, null, VehicleSingletons.moveUpContent, composer, 196608, 30)
            D.d_2.a(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, cornerRadius))
            composer.b0(1794006033)
            // onMoveDown uses the 0xe000 slot with the same XOR scheme, 0x6000 and 16384 taking
            // the place of 0x180 and 256. vehicleBits is reused, so a changed vehicle rebuilds
            // both move callbacks.
            val moveDownChanged =
                if ((((0xe000 and changed) xor 0x6000) > 16384 && composer.g(onMoveDown)) || (changed and 0x6000) == 16384) 1 else 0
            val moveDownInvalid =
                (if ((vehicleBits > 2048 && composer.g(vehicle)) || (changed and 0xc00) == 2048) 1 else 0) or moveDownChanged
            var moveDownClick = composer.Q()
            if (moveDownInvalid != 0 || moveDownClick === empty) {
                moveDownClick = MoveDownClick(onMoveDown, 6, vehicle)
                composer.l0(moveDownClick)
            }
            val onMoveDownClick = moveDownClick as Wa.a_2
            composer.r(false)
            H1_2.f(onMoveDownClick, null, false, null, null, VehicleSingletons.moveDownContent, composer, 196608, 30)
            D.d_2.a(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, cornerRadius))
            // Unlike the move callbacks, this OpenDetailClick and the VehicleCallback for delete
            // are created anew on every call rather than cached.
            H1_2.f(
                OpenDetailClick(onOpenDetail, 3, detail), null, false, null, null, VehicleSingletons.openDetailContent,
                composer, 196608, 30
            )
            D.d_2.a(composer, androidx.compose.foundation.layout.c_2.e(baseModifier, cornerRadius))
            // changed 0 makes DeleteButtonWithConfirmation compute onConfirm's slot itself through
            // composer.i on the fresh VehicleCallback.
            DeleteButtonWithConfirmation(VehicleCallback(onDelete, 4, detail), composer, 0)
            composer.r(true)
            composer.r(true)
            val scope = composer.v()
            if (scope != null) {
                scope.d = ActionRowRestart(
                    modifier, backgroundColor, onMoveUp, vehicle, onMoveDown, onOpenDetail, detail, onDelete, changed
                )
            }
        }

        /**
         * Chooses which activity runs the authorization and packs the request into its extras. The
         * activity is BrokerAuthorizationActivity when this process's name equals some prod broker
         * package plus ":auth", ignoring case. Failing that, it is
         * CurrentTaskAuthorizationActivity when the configuration asks for the current task and
         * the agent is not WEBVIEW. Next comes SilentAuthorizationActivity when a silent timeout
         * is set, and AuthorizationActivity otherwise. Every intent then gets the same request,
         * WebView and tracing extras, plus up to three optional ones.
         */
        @JvmStatic
        fun getAuthorizationActivityIntent(authorizationActivityParameters: AuthorizationActivityParameters): Intent {

            val libraryConfiguration = LibraryConfiguration.getInstance()
            val context = authorizationActivityParameters.context
            val myPid = android.os.Process.myPid()
            val activityManager =
                context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses =
                activityManager.runningAppProcesses
            var processName: String? = null
            if (runningAppProcesses != null) {
                // The process name comes from the running-process entry whose pid matches. A null
                // list or no match leaves it null, and a null name never equals a broker name, so
                // the broker branch is then skipped.
                for (processInfo in runningAppProcesses) {
                    if (processInfo.pid == myPid) {
                        processName = processInfo.processName
                        break
                    }
                }
            }

            var intent: Intent
            BrokerData.prodBrokers.let {
                intent = it.firstOrNull { brokerData ->
                    processName.equals(brokerData.packageName.plus(":auth"), ignoreCase = true)
                }?.let {
                    Intent(
                        authorizationActivityParameters.context,
                        BrokerAuthorizationActivity::class.java
                    )
                } ?: if (libraryConfiguration.isAuthorizationInCurrentTask && authorizationActivityParameters.authorizationAgent != AuthorizationAgent.WEBVIEW) {
                    Intent(
                        authorizationActivityParameters.context,
                        CurrentTaskAuthorizationActivity::class.java
                    )
                } else if (authorizationActivityParameters.webViewEnableSilentAuthorizationFlowTimeOutMs != null) {
                    Intent(
                        authorizationActivityParameters.context,
                        SilentAuthorizationActivity::class.java
                    ).apply {
                        // Only the silent branch adds this timeout, converted to Long.
                        // getAuthorizationFragmentFromStartIntent later tests for this key's
                        // presence when choosing SilentWebViewAuthorizationFragment.
                        putExtra(
                            "com.microsoft.identity.web.view.silent.authorization.flow.timeout",
                            authorizationActivityParameters.webViewEnableSilentAuthorizationFlowTimeOutMs!!.toLong()
                        )
                    }
                } else {
                    Intent(authorizationActivityParameters.context, AuthorizationActivity::class.java)
                }
            }

            intent.putExtra("com.microsoft.identity.auth.intent", authorizationActivityParameters.authIntent)
            intent.putExtra("com.microsoft.identity.request.url", authorizationActivityParameters.requestUrl)
            intent.putExtra(
                "com.microsoft.identity.request.redirect.uri",
                authorizationActivityParameters.redirectUri
            )
            intent.putExtra(
                "com.microsoft.identity.request.headers",
                authorizationActivityParameters.requestHeader
            )
            // The agent is written as a Serializable under this key.
            // getAuthorizationFragmentFromStartIntent reads it back to choose between browser and
            // WebView fragments.
            intent.putExtra(
                "com.microsoft.identity.client.authorization.agent",
                authorizationActivityParameters.authorizationAgent as Serializable
            )
            intent.putExtra(
                "com.microsoft.identity.web.view.zoom.controls.enabled",
                authorizationActivityParameters.webViewZoomControlsEnabled
            )
            intent.putExtra(
                "com.microsoft.identity.web.view.zoom.enabled",
                authorizationActivityParameters.webViewZoomEnabled
            )
            intent.putExtra(
                "com.microsoft.identity.web.view.web.cp.enabled",
                authorizationActivityParameters.isWebViewWebCpEnabled
            )
            // The correlation id is read from DiagnosticContext.INSTANCE's request context at the
            // moment the intent is built.
            intent.putExtra(
                "correlation_id",
                DiagnosticContext.INSTANCE.requestContext.get("correlation_id")
            )

            val adapter = CommonMoshiJsonAdapter()
            // The current span's trace id, span id and trace flags are copied into a
            // SerializableSpanContext, then sent as JSON from CommonMoshiJsonAdapter.
            // SpanExtension.current() is read separately for each of the three fields.
            val spanContextBuilder = SerializableSpanContext.SerializableSpanContextBuilder()
                .apply {
                    traceId(SpanExtension.current().spanContext.traceId)
                    spanId(SpanExtension.current().spanContext.spanId)
                    traceFlags(SpanExtension.current().spanContext.traceFlags.asByte())
                }

            intent.putExtra("serializable_span_context", adapter.toJson(spanContextBuilder.build()))

            // A NoSuchMethodError from the OpenTelemetry context API is logged under
            // "OtelContextExtension:current" and replaced with null, which
            // TextMapPropagatorExtension.inject then receives.
            val otelContext: io.opentelemetry.context.Context? = try {
                io.opentelemetry.context.Context.current()
            } catch (e: NoSuchMethodError) {
                Logger.error(
                    "OtelContextExtension:current",
                    e.message,
                    e
                )

                null
            }

            intent.putExtra(
                "otel_context_carrier",
                TextMapPropagatorExtension.inject(otelContext)
            )
            // Client SKU, version and utid are added only when non-null, so these keys are absent
            // rather than null-valued when missing.
            if (authorizationActivityParameters.sourceLibraryName != null) {
                intent.putExtra(
                    "x-client-SKU",
                    authorizationActivityParameters.sourceLibraryName
                )
            }
            if (authorizationActivityParameters.sourceLibraryVersion != null) {
                intent.putExtra(
                    "x-client-Ver",
                    authorizationActivityParameters.sourceLibraryVersion
                )
            }
            if (authorizationActivityParameters.utid != null) {
                intent.putExtra(
                    "utid", authorizationActivityParameters.utid
                )
            }
            return intent
        }

        /**
         * Maps the extras written by getAuthorizationActivityIntent to a fragment. Any agent other
         * than WEBVIEW gives a browser fragment, including a missing extra that reads as null.
         * That is CurrentTaskBrowserAuthorizationFragment when the configuration asks for the
         * current task, and BrowserAuthorizationFragment otherwise. Only for WEBVIEW is the
         * silent-timeout key checked: if present the result is SilentWebViewAuthorizationFragment,
         * if absent WebViewAuthorizationFragment. The configuration is read again here, so its
         * value at fragment creation is what counts.
         */
        @JvmStatic
        fun getAuthorizationFragmentFromStartIntent(intent: Intent): AuthorizationFragment {
            val authorizationAgent =
                intent.getSerializableExtra("com.microsoft.identity.client.authorization.agent") as AuthorizationAgent?
            val libraryConfiguration = LibraryConfiguration.getInstance()
            return when {
                authorizationAgent != AuthorizationAgent.WEBVIEW -> {
                    if (libraryConfiguration.isAuthorizationInCurrentTask) {
                        CurrentTaskBrowserAuthorizationFragment()
                    } else {
                        BrowserAuthorizationFragment()
                    }
                }

                intent.hasExtra("com.microsoft.identity.web.view.silent.authorization.flow.timeout") -> {
                    SilentWebViewAuthorizationFragment()
                }

                else -> WebViewAuthorizationFragment()
            }
        }

        /**
         * Builds three cached objects for the handle: a drag observer N.X_2, an offset provider
         * N.a0_2, and a pointer handler N.b0_2 over that observer. These are passed to z0.d_2.A
         * together with direction and Q0.h0_2.f applied to manager.l().b. The mask uses two-bit
         * slots: isStartHandle at 6, direction at 0x30 and manager at 0x180. Each slot gets 4, 32
         * or 256 when its composer call is true, and 2, 16 or 128 otherwise.
         */
        @JvmStatic
        fun SelectionHandle(isStartHandle: Boolean, direction: b1.h_2, manager: N.Z_2, composer: V.r_2, changed: Int) {
            composer.d0(-1344558920)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.h(isStartHandle)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.g(direction)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.i(manager)) 256 else 128)
            }
            // 146 is 2 + 16 + 128, every slot at its lower value, and mask 0x93 also requires bit
            // 0 clear. Only then can composer.G() let the body be bypassed.
            if ((dirty and 0x93) == 146 && composer.G()) {
                composer.V()
            } else {
                val startBits = dirty and 0xe
                val unchanged = false
                // A start slot of 4 forces a new observer; otherwise composer.g(manager) decides.
                // The offset provider below uses composer.i(manager) with the same start-slot
                // rule, so the two can be rebuilt on different calls.
                val observerInvalid = (startBits == 4) or composer.g(manager)
                var observer = composer.Q()
                val empty = V.n_2.a
                if (observerInvalid || observer === empty) {
                    observer = N.X_2(manager, isStartHandle)
                    composer.l0(observer)
                }
                val dragObserver = observer as J.C0_2
                val positionInvalid = composer.i(manager) or (if (startBits == 4) true else unchanged)
                var position = composer.Q()
                if (positionInvalid || position === empty) {
                    position = N.a0_2(manager, isStartHandle)
                    composer.l0(position)
                }
                val offsetProvider = position as N.m_2
                val collapsed = Q0.h0_2.f(manager.l().b)
                val modifier = i0.n_2.b
                // The pointer handler is rebuilt when composer.i(dragObserver) is true, and is
                // otherwise kept even if manager changed.
                val pointerInvalid = composer.i(dragObserver)
                var pointerHandler = composer.Q()
                if (pointerInvalid || pointerHandler === empty) {
                    pointerHandler = N.b0_2(dragObserver, null)
                    composer.l0(pointerHandler)
                }
                // (dirty shl 3) and 0x3f0 moves isStartHandle's bits from 0x6 to 0x30 and
                // direction's from 0x30 to 0x180, matching their second and third positions in
                // z0.d_2.A. manager's bits shift to 0xc00 and are masked off.
                z0.d_2.A(
                    offsetProvider, isStartHandle, direction, collapsed, 0L,
                    B0.K_2.a(modifier, dragObserver, pointerHandler as Wa.e_2), composer, (dirty shl 3) and 0x3f0
                )
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = N.c0_2(isStartHandle, direction, manager, changed)
            }
        }

        /**
         * Nothing is drawn when visible is false, though a restart object is still stored. When
         * visible, a full-width row may begin with an 80f spacer, and then holds two columns built
         * with factor 1.0f and the color_vv_detail background. The left column lists maxSpeed,
         * axleCount and brakeSystem; the right lists weight, bumpersLength and manualBrakeTest.
         * Each value is formatted into its string resource by a.a_2.L0. No dirty mask is computed,
         * so the body runs on every call.
         */
        @JvmStatic
        fun VehicleDetailCompact(visible: Boolean, detail: VehicleParameters, composer: V.r_2, changed: Int) {
            composer.d0(-308174869)
            if (visible) {
                val modifier = i0.n_2.b
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val rowPolicy = D.i0_2.a(D.n_2.a, i0.b_2.j, composer, 0)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = i0.a_2.d(composer, rowModifier)
                val nodeFactory = H0.l_2.b
                val hasValidApplier = composer.a is V.e_2
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                val setPolicy = H0.l_2.e
                V.s_2.W(composer, setPolicy, rowPolicy)
                val setLocals = H0.l_2.d
                V.s_2.W(composer, setLocals, rowLocals)
                val setKeyHash = H0.l_2.f
                if (composer.O || composer.Q() != rowKeyHash) {
                    q3.c_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = H0.l_2.c
                V.s_2.W(composer, setModifier, rowMaterialized)
                composer.b0(1081045044)
                // a.a_2.s0(composer) decides whether the 80f spacer leads the row. The check sits
                // between composer.b0(1081045044) and r(false).
                if (a.a_2.s0(composer)) {
                    D.d_2.a(composer, androidx.compose.foundation.layout.c_2.o(modifier, 80f))
                }
                composer.r(false)
                val leftWeight = D.l0_2.a(modifier, 1.0f)
                val detailColor = L7.f_2.s(R.color.color_vv_detail, composer)
                val rectangle = p0.O_2.a
                val leftBackground = androidx.compose.foundation.a_2.b(leftWeight, detailColor, rectangle)
                val top = D.n_2.c
                val startAlign = i0.b_2.m
                val leftPolicy = D.z_2.a(top, startAlign, composer, 0)
                val leftKeyHash = composer.P
                val leftLocals = composer.n()
                val leftMaterialized = i0.a_2.d(composer, leftBackground)
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setPolicy, leftPolicy)
                V.s_2.W(composer, setLocals, leftLocals)
                if (composer.O || composer.Q() != leftKeyHash) {
                    q3.c_2.o(leftKeyHash, composer, leftKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, leftMaterialized)
                b5_2.b(
                    a.a_2.L0(R.string.highest_speed_vv_detail, arrayOf<Any?>(detail.maxSpeed), composer), null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                b5_2.b(
                    a.a_2.L0(R.string.number_of_axles_vv_detail, arrayOf<Any?>(detail.axleCount), composer), null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                b5_2.b(
                    a.a_2.L0(R.string.actual_brake_system_vv_detail, arrayOf<Any?>(detail.brakeSystem), composer), null,
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                composer.r(true)
                val rightBackground = androidx.compose.foundation.a_2.b(
                    D.l0_2.a(modifier, 1.0f), L7.f_2.s(R.color.color_vv_detail, composer), rectangle
                )
                val rightPolicy = D.z_2.a(top, startAlign, composer, 0)
                val rightKeyHash = composer.P
                val rightLocals = composer.n()
                val rightMaterialized = i0.a_2.d(composer, rightBackground)
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setPolicy, rightPolicy)
                V.s_2.W(composer, setLocals, rightLocals)
                if (composer.O || composer.Q() != rightKeyHash) {
                    q3.c_2.o(rightKeyHash, composer, rightKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, rightMaterialized)
                b5_2.b(
                    a.a_2.L0(R.string.traffic_weight_vv_detail, arrayOf<Any?>(detail.weight), composer), null, 0L, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                b5_2.b(
                    a.a_2.L0(R.string.bumpers_length_vv_detail, arrayOf<Any?>(detail.bumpersLength), composer), null, 0L,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                b5_2.b(
                    a.a_2.L0(R.string.manual_brake_test_vv_detail, arrayOf<Any?>(detail.manualBrakeTest), composer), null,
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                // Closes the right column here, and the outer row on the next line.
                composer.r(true)
                composer.r(true)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = DetailCompactRestart(visible, detail, changed)
            }
        }

        /**
         * Uses the same layout as VehicleDetailCompact, but each column is padded by 4f. Each line
         * is a label and value pair passed to appupdate.b_2.k, with labels taken from the static
         * string resources. maxSpeed, weight and bumpersLength get the suffixes km/h, t and m
         * through androidx.appcompat.app.u_2.n on a fresh StringBuilder. axleCount, brakeSystem
         * and manualBrakeTest are passed unchanged.
         */
        @JvmStatic
        fun VehicleDetailExpanded(visible: Boolean, detail: VehicleParameters, composer: V.r_2, changed: Int) {
            composer.d0(1056662829)
            if (visible) {
                val modifier = i0.n_2.b
                val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val rowPolicy = D.i0_2.a(D.n_2.a, i0.b_2.j, composer, 0)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = i0.a_2.d(composer, rowModifier)
                val nodeFactory = H0.l_2.b
                val hasValidApplier = composer.a is V.e_2
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                val setPolicy = H0.l_2.e
                V.s_2.W(composer, setPolicy, rowPolicy)
                val setLocals = H0.l_2.d
                V.s_2.W(composer, setLocals, rowLocals)
                val setKeyHash = H0.l_2.f
                if (composer.O || composer.Q() != rowKeyHash) {
                    q3.c_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                val setModifier = H0.l_2.c
                V.s_2.W(composer, setModifier, rowMaterialized)
                composer.b0(1254995414)
                if (a.a_2.s0(composer)) {
                    D.d_2.a(composer, androidx.compose.foundation.layout.c_2.o(modifier, 80f))
                }
                composer.r(false)
                val leftWeight = D.l0_2.a(modifier, 1.0f)
                val detailColor = L7.f_2.s(R.color.color_vv_detail, composer)
                val rectangle = p0.O_2.a
                val leftBackground = androidx.compose.foundation.a_2.b(leftWeight, detailColor, rectangle)
                val horizontalPadding = 4f
                val leftPadded = androidx.compose.foundation.layout.a_2.m(leftBackground, horizontalPadding, 0.0f, 2)
                val top = D.n_2.c
                val startAlign = i0.b_2.m
                val leftPolicy = D.z_2.a(top, startAlign, composer, 0)
                val leftKeyHash = composer.P
                val leftLocals = composer.n()
                val leftMaterialized = i0.a_2.d(composer, leftPadded)
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setPolicy, leftPolicy)
                V.s_2.W(composer, setLocals, leftLocals)
                if (composer.O || composer.Q() != leftKeyHash) {
                    q3.c_2.o(leftKeyHash, composer, leftKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, leftMaterialized)
                com.google.android.play.core.appupdate.b_2.k(
                    a.a_2.K0(R.string.highest_speed_vv_detail_static, composer),
                    androidx.appcompat.app.u_2.n(StringBuilder(), detail.maxSpeed, "km/h"), composer, 0
                )
                com.google.android.play.core.appupdate.b_2.k(
                    a.a_2.K0(R.string.number_of_axles_vv_detail_static, composer), detail.axleCount, composer, 0
                )
                com.google.android.play.core.appupdate.b_2.k(
                    a.a_2.K0(R.string.actual_brake_system_vv_detail_static, composer), detail.brakeSystem, composer, 0
                )
                composer.r(true)
                val rightPadded = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(
                        D.l0_2.a(modifier, 1.0f), L7.f_2.s(R.color.color_vv_detail, composer), rectangle
                    ), horizontalPadding, 0.0f, 2
                )
                val rightPolicy = D.z_2.a(top, startAlign, composer, 0)
                val rightKeyHash = composer.P
                val rightLocals = composer.n()
                val rightMaterialized = i0.a_2.d(composer, rightPadded)
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setPolicy, rightPolicy)
                V.s_2.W(composer, setLocals, rightLocals)
                if (composer.O || composer.Q() != rightKeyHash) {
                    q3.c_2.o(rightKeyHash, composer, rightKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, rightMaterialized)
                com.google.android.play.core.appupdate.b_2.k(
                    a.a_2.K0(R.string.traffic_weight_vv_detail_static, composer),
                    androidx.appcompat.app.u_2.n(StringBuilder(), detail.weight, "t"), composer, 0
                )
                com.google.android.play.core.appupdate.b_2.k(
                    a.a_2.K0(R.string.bumpers_length_vv_detail_static, composer),
                    androidx.appcompat.app.u_2.n(StringBuilder(), detail.bumpersLength, "m"), composer, 0
                )
                com.google.android.play.core.appupdate.b_2.k(
                    a.a_2.K0(R.string.manual_brake_test_vv_detail_static, composer), detail.manualBrakeTest, composer, 0
                )
                composer.r(true)
                composer.r(true)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = DetailExpandedRestart(visible, detail, changed)
            }
        }

        /**
         * Draws one coloured row of five texts: zkv, vehicle, a styled series, zkvRegime and
         * doorControl. Their modifiers pass through D.l0_2.a with 0.05, 0.2, 0.15, 0.2 and 0.2,
         * and 8f spacers separate them. Each text is coloured by field q of the T.x0_2 from
         * T.A0_2.a. The mask fills six slots as in SpeedometerDialog, with colorRes through
         * composer.e and the five strings through composer.g, and uses the same 74898 skip test.
         */
        @JvmStatic
        fun VehicleRowCompact(
            colorRes: Int,
            zkv: String,
            vehicle: String,
            series: String,
            zkvRegime: String,
            doorControl: String,
            composer: V.r_2,
            changed: Int
        ) {
            composer.d0(275746083)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.e(colorRes)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(zkv)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.g(vehicle)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.g(series)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.g(zkvRegime)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.g(doorControl)) 131072 else 65536)
            }
            if ((0x5b6db and dirty) == 74898 && composer.G()) {
                composer.V()
            } else {
                val modifier = i0.n_2.b
                val rowModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 60f, 0.0f, 2
                    ), L7.f_2.s(colorRes, composer), p0.O_2.a
                )
                val centerVertically = i0.b_2.k
                val rowPolicy = D.i0_2.a(D.n_2.a, centerVertically, composer, 48)
                val rowKeyHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = i0.a_2.d(composer, rowModifier)
                val nodeFactory = H0.l_2.b
                if (composer.a !is V.e_2) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, H0.l_2.e, rowPolicy)
                V.s_2.W(composer, H0.l_2.d, rowLocals)
                val setKeyHash = H0.l_2.f
                if (composer.O || composer.Q() != rowKeyHash) {
                    q3.c_2.o(rowKeyHash, composer, rowKeyHash, setKeyHash)
                }
                V.s_2.W(composer, H0.l_2.c, rowMaterialized)
                val colorSchemeLocal: d1_2 = T.A0_2.a
                val zkvColor = (composer.l(colorSchemeLocal) as T.x0_2).q
                // (dirty shr 3) and 0xe moves zkv's 0x70 bits into the first slot of b5_2.b, where
                // the text argument sits. vehicle, zkvRegime and doorControl are moved the same
                // way by shifts of 6, 12 and 15. series is not forwarded, because its displayed
                // text is built here.
                b5_2.b(
                    zkv, D.l0_2.a(modifier, 0.05f), zkvColor, 0L, null, null, null, 0L, null, b1.i_2(3), 0L, 0, false,
                    1, 0, null, null, composer, (dirty shr 3) and 0xe, 3072, 122360
                )
                val spacing = 8f
                D.d_2.a(composer, androidx.compose.foundation.layout.c_2.o(modifier, spacing))
                val vehicleColor = (composer.l(colorSchemeLocal) as T.x0_2).q
                b5_2.b(
                    vehicle, D.l0_2.a(modifier, 0.2f), vehicleColor, 0L, null, null, null, 0L, null, b1.i_2(3), 0L, 2,
                    false, 1, 0, null, null, composer, (dirty shr 6) and 0xe, 3120, 120312
                )
                D.d_2.a(composer, androidx.compose.foundation.layout.c_2.o(modifier, spacing))
                // The first digit group is shown smaller and raised, unless the text starts with it.
                val match = eb.l_2.a(eb.l_2("(\\d+)"), series)
                val seriesText: Q0.e_2
                // For example, "Abc123x", with the digits at indexes 3 to 5, is built as "Abc",
                // then "123" in the size-12 b1.a_2(0.5f) style, then "x". "123x" stays plain,
                // because its prefix is empty and TextUtils.isDigitsOnly returns true for an empty
                // string. A series with no digits at all also stays plain.
                if (match != null) {
                    val digitsStart = match.a().d
                    val digitsEnd = match.a().e + 1
                    val digits = match.a.group()
                    val prefix = series.substring(0, digitsStart)
                    if (TextUtils.isDigitsOnly(prefix)) {
                        seriesText = Q0.e_2(6, series, null)
                    } else if (!TextUtils.isDigitsOnly(digits)) {
                        seriesText = Q0.e_2(6, series, null)
                    } else {
                        val builder = Q0.c_2()
                        val head = series.substring(0, digitsStart)
                        builder.c(head)
                        val styleIndex = builder.e(
                            Q0.a0_2(
                                0L, Id.a_2.H(12), null, null, null, null, null, 0L, b1.a_2(0.5f), null, null, 0L, null,
                                null, 65277
                            )
                        )
                        // builder.d(styleIndex) sits in finally, so it runs even when appending
                        // the digits throws. The tail is appended only after it.
                        try {
                            builder.c(digits)
                        } finally {
                            builder.d(styleIndex)
                        }
                        val tail = series.substring(digitsEnd)
                        builder.c(tail)
                        seriesText = builder.f()
                    }
                } else {
                    seriesText = Q0.e_2(6, series, null)
                }
                val seriesColor = (composer.l(colorSchemeLocal) as T.x0_2).q
                b5_2.c(
                    seriesText, D.l0_2.a(modifier, 0.15f), seriesColor, 0L, null, null, null, 0L, null, b1.i_2(3), 0L,
                    0, false, 1, 0, null, null, null, composer, 0, 3072, 253432
                )
                D.d_2.a(composer, androidx.compose.foundation.layout.c_2.o(modifier, spacing))
                val regimeColor = (composer.l(colorSchemeLocal) as T.x0_2).q
                b5_2.b(
                    zkvRegime, D.l0_2.a(modifier, 0.2f), regimeColor, 0L, null, null, null, 0L, null, b1.i_2(3), 0L, 0,
                    false, 1, 0, null, null, composer, (dirty shr 12) and 0xe, 3072, 122360
                )
                D.d_2.a(composer, androidx.compose.foundation.layout.c_2.o(modifier, spacing))
                val doorColor = (composer.l(colorSchemeLocal) as T.x0_2).q
                b5_2.b(
                    doorControl, D.l0_2.a(modifier, 0.2f), doorColor, 0L, null, null, null, 0L, null, b1.i_2(3), 0L, 0,
                    false, 1, 0, null, null, composer, (dirty shr 15) and 0xe, 3072, 122360
                )
                composer.r(true)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = RowCompactRestart(colorRes, zkv, vehicle, series, zkvRegime, doorControl, changed)
            }
        }

        /**
         * Draws a coloured column padded by 8f, containing two rows spaced by D.k_2(8f). The first
         * row shows zkv, vehicle and series in boxes passed through D.l0_2.a with 0.2, 1.0 and
         * 0.45. The second shows zkvRegime and doorControl with 0.5 each. Each value follows a
         * fixed literal label through appupdate.b_2.j, and H1_2.e is drawn after the second row.
         * Mask and skip test match VehicleRowCompact.
         */
        @JvmStatic
        fun VehicleRowExpanded(
            colorRes: Int,
            zkv: String,
            vehicle: String,
            series: String,
            zkvRegime: String,
            doorControl: String,
            composer: V.r_2,
            changed: Int
        ) {
            composer.d0(-350290075)
            var dirty: Int
            if ((changed and 0xe) == 0) {
                dirty = (if (composer.e(colorRes)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(zkv)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.g(vehicle)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.g(series)) 2048 else 1024)
            }
            if ((0xe000 and changed) == 0) {
                dirty = dirty or (if (composer.g(zkvRegime)) 16384 else 8192)
            }
            if ((0x70000 and changed) == 0) {
                dirty = dirty or (if (composer.g(doorControl)) 131072 else 65536)
            }
            if ((0x5b6db and dirty) == 74898 && composer.G()) {
                composer.V()
            } else {
                val modifier = i0.n_2.b
                val background = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), L7.f_2.s(colorRes, composer), p0.O_2.a
                )
                val spacing = 8f
                val padded = androidx.compose.foundation.layout.a_2.m(background, spacing, 0.0f, 2)
                val top = D.n_2.c
                val startAlign = i0.b_2.m
                val outerPolicy = D.z_2.a(top, startAlign, composer, 0)
                val outerKeyHash = composer.P
                val outerLocals = composer.n()
                val outerMaterialized = i0.a_2.d(composer, padded)
                val nodeFactory = H0.l_2.b
                val hasValidApplier = composer.a is V.e_2
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                val setPolicy = H0.l_2.e
                V.s_2.W(composer, setPolicy, outerPolicy)
                val setLocals = H0.l_2.d
                V.s_2.W(composer, setLocals, outerLocals)
                val setKeyHash = H0.l_2.f
                if (composer.O || composer.Q() != outerKeyHash) {
                    q3.c_2.o(outerKeyHash, composer, outerKeyHash, setKeyHash)
                }
                val setModifier = H0.l_2.c
                V.s_2.W(composer, setModifier, outerMaterialized)
                val firstRowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val spacedBy = D.k_2(spacing)
                val topAlign = i0.b_2.j
                val firstRowPolicy = D.i0_2.a(spacedBy, topAlign, composer, 6)
                val firstRowKeyHash = composer.P
                val firstRowLocals = composer.n()
                val firstRowMaterialized = i0.a_2.d(composer, firstRowModifier)
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setPolicy, firstRowPolicy)
                V.s_2.W(composer, setLocals, firstRowLocals)
                if (composer.O || composer.Q() != firstRowKeyHash) {
                    q3.c_2.o(firstRowKeyHash, composer, firstRowKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, firstRowMaterialized)
                val zkvModifier = D.l0_2.a(modifier, 0.2f)
                val zkvPolicy = D.z_2.a(top, startAlign, composer, 0)
                val zkvKeyHash = composer.P
                val zkvLocals = composer.n()
                val zkvMaterialized = i0.a_2.d(composer, zkvModifier)
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setPolicy, zkvPolicy)
                V.s_2.W(composer, setLocals, zkvLocals)
                if (composer.O || composer.Q() != zkvKeyHash) {
                    q3.c_2.o(zkvKeyHash, composer, zkvKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, zkvMaterialized)
                // The value is the second argument, so zkv's 0x70 bits stay in place. The later
                // values are shifted right by 3, 6, 9 and 12 to land there too. or 6 sets bits 1
                // and 2 of the label's slot.
                com.google.android.play.core.appupdate.b_2.j("\u017dKV: ", zkv, composer, (dirty and 0x70) or 6)
                composer.r(true)
                val vehicleModifier = D.l0_2.a(modifier, 1.0f)
                val vehiclePolicy = D.z_2.a(top, startAlign, composer, 0)
                val vehicleKeyHash = composer.P
                val vehicleLocals = composer.n()
                val vehicleMaterialized = i0.a_2.d(composer, vehicleModifier)
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setPolicy, vehiclePolicy)
                V.s_2.W(composer, setLocals, vehicleLocals)
                if (composer.O || composer.Q() != vehicleKeyHash) {
                    q3.c_2.o(vehicleKeyHash, composer, vehicleKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, vehicleMaterialized)
                com.google.android.play.core.appupdate.b_2.j("Vozidlo: ", vehicle, composer, ((dirty shr 3) and 0x70) or 6)
                composer.r(true)
                val seriesModifier = D.l0_2.a(modifier, 0.45f)
                val seriesPolicy = D.z_2.a(top, startAlign, composer, 0)
                val seriesKeyHash = composer.P
                val seriesLocals = composer.n()
                val seriesMaterialized = i0.a_2.d(composer, seriesModifier)
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setPolicy, seriesPolicy)
                V.s_2.W(composer, setLocals, seriesLocals)
                if (composer.O || composer.Q() != seriesKeyHash) {
                    q3.c_2.o(seriesKeyHash, composer, seriesKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, seriesMaterialized)
                com.google.android.play.core.appupdate.b_2.j("\u0158ada: ", series, composer, ((dirty shr 6) and 0x70) or 6)
                composer.r(true)
                composer.r(true)
                val secondRowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                val secondRowPolicy = D.i0_2.a(D.k_2(spacing), topAlign, composer, 6)
                val secondRowKeyHash = composer.P
                val secondRowLocals = composer.n()
                val secondRowMaterialized = i0.a_2.d(composer, secondRowModifier)
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setPolicy, secondRowPolicy)
                V.s_2.W(composer, setLocals, secondRowLocals)
                if (composer.O || composer.Q() != secondRowKeyHash) {
                    q3.c_2.o(secondRowKeyHash, composer, secondRowKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, secondRowMaterialized)
                val regimeModifier = D.l0_2.a(modifier, 0.5f)
                val regimePolicy = D.z_2.a(top, startAlign, composer, 0)
                val regimeKeyHash = composer.P
                val regimeLocals = composer.n()
                val regimeMaterialized = i0.a_2.d(composer, regimeModifier)
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setPolicy, regimePolicy)
                V.s_2.W(composer, setLocals, regimeLocals)
                if (composer.O || composer.Q() != regimeKeyHash) {
                    q3.c_2.o(regimeKeyHash, composer, regimeKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, regimeMaterialized)
                com.google.android.play.core.appupdate.b_2.j("Re\u017eim: ", zkvRegime, composer, ((dirty shr 9) and 0x70) or 6)
                composer.r(true)
                val doorModifier = D.l0_2.a(modifier, 0.5f)
                val doorPolicy = D.z_2.a(top, startAlign, composer, 0)
                val doorKeyHash = composer.P
                val doorLocals = composer.n()
                val doorMaterialized = i0.a_2.d(composer, doorModifier)
                if (!hasValidApplier) {
                    V.s_2.K()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setPolicy, doorPolicy)
                V.s_2.W(composer, setLocals, doorLocals)
                if (composer.O || composer.Q() != doorKeyHash) {
                    q3.c_2.o(doorKeyHash, composer, doorKeyHash, setKeyHash)
                }
                V.s_2.W(composer, setModifier, doorMaterialized)
                com.google.android.play.core.appupdate.b_2.j(
                    "Syst. ovl\u00e1d\u00e1n\u00ed dve\u0159\u00ed: ", doorControl, composer,
                    ((dirty shr 12) and 0x70) or 6
                )
                composer.r(true)
                composer.r(true)
                H1_2.e(null, 0.0f, 0L, composer, 0, 7)
                composer.r(true)
            }
            val scope = composer.v()
            if (scope != null) {
                scope.d = RowExpandedRestart(colorRes, zkv, vehicle, series, zkvRegime, doorControl, changed)
            }
        }

        /**
         * Draws a full-width box holding a column with a row and a detail section, expanded or
         * compact as a.a_2.r0 decides. Below it sits an action row animated by expanded. The row
         * shows a regrouped vehicle string, but ActionRowContent receives the raw vehicle, so its
         * callbacks get the unformatted value. isHv picks the row colour resource. highlighted
         * picks p0.v_2.b or p0.v_2.f as the action colour, and that colour with 0.6f through
         * p0.v_2.b as its background. changed is split and passed on; changed1 only reaches the
         * restart object.
         */
        @JvmStatic
        fun VehicleItem(
            modifier: i0.q_2,
            expanded: Boolean,
            highlighted: Boolean,
            showDetail: Boolean,
            isHv: Boolean,
            zkv: String,
            vehicle: String,
            series: String,
            zkvRegime: String,
            doorControl: String,
            detail: VehicleParameters,
            moveUp: Wa.c_2,
            moveDown: Wa.c_2,
            openDetail: Wa.c_2,
            deleteHv: Wa.c_2,
            composer: V.r_2,
            changed: Int,
            changed1: Int
        ) {
            var formattedVehicle = vehicle
            composer.d0(1363560722)
            val expandedLayout = a.a_2.r0(composer)
            // Groups the 12-digit vehicle number for display.
            if (isHv) {
                // Strings shorter than 12 are shown unchanged, and characters after index 11 are
                // dropped. Both branches end with indexes 8 to 10, a hyphen, then index 11. They
                // differ at indexes 4 and 5: the isHv branch appends them separately with a space
                // between, while the other branch hands them to d3.a_2.r with "-".
                if (vehicle.length >= 12) {
                    val builder = StringBuilder()
                    d3.a_2.r(0, 1, vehicle, " ", builder)
                    d3.a_2.r(2, 3, vehicle, " ", builder)
                    builder.append(vehicle[4])
                    builder.append(" ")
                    builder.append(vehicle[5])
                    d3.a_2.r(6, 7, vehicle, " ", builder)
                    formattedVehicle = builder.append(vehicle[8]).append(vehicle[9]).append(vehicle[10]).append("-")
                        .append(vehicle[11]).toString()
                }
            } else if (vehicle.length >= 12) {
                val builder = StringBuilder()
                d3.a_2.r(0, 1, vehicle, " ", builder)
                d3.a_2.r(2, 3, vehicle, " ", builder)
                d3.a_2.r(4, 5, vehicle, "-", builder)
                d3.a_2.r(6, 7, vehicle, " ", builder)
                formattedVehicle = builder.append(vehicle[8]).append(vehicle[9]).append(vehicle[10]).append("-")
                    .append(vehicle[11]).toString()
            }
            val rowColor: Int
            if (isHv) {
                rowColor = R.color.color_vv_hv
            } else {
                rowColor = R.color.color_vv_not_hv
            }
            val actionBackground = if (highlighted) p0.v_2.b(0.6f, p0.v_2.b) else p0.v_2.b(0.6f, p0.v_2.f)
            val actionColor = if (highlighted) p0.v_2.b else p0.v_2.f
            val baseModifier = i0.n_2.b
            val boxModifier = androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)
            val boxPolicy = D.u_2.e(i0.b_2.b, false)
            val boxKeyHash = composer.P
            val boxLocals = composer.n()
            val boxMaterialized = i0.a_2.d(composer, boxModifier)
            val nodeFactory = H0.l_2.b
            val hasValidApplier = composer.a is V.e_2
            if (!hasValidApplier) {
                V.s_2.K()
            }
            composer.f0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            val setPolicy = H0.l_2.e
            V.s_2.W(composer, setPolicy, boxPolicy)
            val setLocals = H0.l_2.d
            V.s_2.W(composer, setLocals, boxLocals)
            val setKeyHash = H0.l_2.f
            if (composer.O || composer.Q() != boxKeyHash) {
                q3.c_2.o(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            val setModifier = H0.l_2.c
            V.s_2.W(composer, setModifier, boxMaterialized)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val columnModifier = androidx.compose.animation.b_2.a(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f))
            val columnPolicy = D.z_2.a(D.n_2.c, i0.b_2.m, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = i0.a_2.d(composer, columnModifier)
            if (!hasValidApplier) {
                V.s_2.K()
            }
            composer.f0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setPolicy, columnPolicy)
            V.s_2.W(composer, setLocals, columnLocals)
            if (composer.O || composer.Q() != columnKeyHash) {
                q3.c_2.o(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            V.s_2.W(composer, setModifier, columnMaterialized)
            if (expandedLayout) {
                composer.b0(251059237)
                // (changed shr 12) moves zkv's bits 16 to 18 down to 0x70, and the following
                // string slots likewise. Mask 0x7fc70 keeps 0x70 and 0x1c00 through 0x70000 but
                // clears 0xe and 0x380. The row therefore computes the colorRes and vehicle slots
                // itself, since rowColor is local and formattedVehicle may differ from vehicle.
                VehicleRowExpanded(
                    rowColor, zkv, formattedVehicle, series, zkvRegime, doorControl, composer,
                    (changed shr 12) and 0x7fc70
                )
                // ((changed shr 9) and 0xe) carries showDetail's bits 10 to 12 into the detail
                // composable's first slot, and 0x40 is or-ed into its second slot.
                VehicleDetailExpanded(showDetail, detail, composer, ((changed shr 9) and 0xe) or 0x40)
                composer.r(false)
            } else {
                composer.b0(251229489)
                VehicleRowCompact(
                    rowColor, zkv, formattedVehicle, series, zkvRegime, doorControl, composer,
                    0x7fc70 and (changed shr 12)
                )
                VehicleDetailCompact(showDetail, detail, composer, ((changed shr 9) and 0xe) or 0x40)
                composer.r(false)
            }
            composer.r(true)
            // The action row is driven by expanded, with the w.P.b and w.P.c values. (changed shr
            // 3) and 0xe forwards expanded's bits 4 to 6 as the first slot.
            androidx.compose.animation.a_2.b(
                expanded, boxScope.b(androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f)), w.P.b(null, 3),
                w.P.c(null, 3), null,
                d0.d_2.c(
                    -613980048,
                    ActionRowContent(actionBackground, actionColor, moveUp, vehicle, moveDown, openDetail, detail, deleteHv),
                    composer
                ),
                composer, ((changed shr 3) and 0xe) or 0x30d80
            )
            composer.r(true)
            val scope = composer.v()
            if (scope != null) {
                scope.d = VehicleItemRestart(
                    modifier, expanded, highlighted, showDetail, isHv, zkv, vehicle, series, zkvRegime, doorControl,
                    detail, moveUp, moveDown, openDetail, deleteHv, changed, changed1
                )
            }
        }

        /**
         * Reads an int presence flag before the object. 0 means null was written, and nothing more
         * is read; any other value hands the parcel to creator. The writer must have written a
         * matching flag first, or the parcel position falls out of step.
         */
        @JvmStatic
        fun <T> readParcelable(parcel: Parcel, creator: Parcelable.Creator<T>): T? {
            return if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null
        }

        /**
         * Lengths must match first; then each element from array[offset] onward is compared with
         * list using ==, which is equals. Length 0 with an empty list gives true. Once the lengths
         * match, an offset plus length past the array end throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun rangeEquals(array: Array<Any?>, offset: Int, length: Int, list: List<*>): Boolean {
            val size = list.size
            if (length == size) {
                for (i in 0 until length) if (array[offset + i] != list[i]) return false
                return true
            }
            return false
        }

        /**
         * Formats the slice as "[a, b]", printing "(this Collection)" for an element that is the
         * collection itself, which prevents endless recursion through toString. For elements "x",
         * null and the collection, the result is "[x, null, (this Collection)]". The capacity of
         * length * 3 + 2 is only a starting size; the builder grows as needed.
         */
        @JvmStatic
        fun rangeToString(array: Array<Any?>, offset: Int, length: Int, collection: Collection<*>): String {
            val builder = StringBuilder((length * 3) + 2)
            builder.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    builder.append(", ")
                }
                val element = array[offset + i]
                if (element === collection) builder.append("(this Collection)") else builder.append(element)
            }
            return builder.append("]").toString()
        }

        /** Builds a font descriptor from font metrics; flatness uses the average of positive glyph widths. */
        @JvmStatic
        fun buildFontDescriptor(metrics: S6.b_2): s7.p_2 {
            // Exactly one of the flag values 32 and 4 is set on the descriptor, chosen by whether
            // metrics.d equals "FontSpecific".
            val isSymbolic = metrics.d.equals("FontSpecific")
            val descriptor = s7.p_2()
            val fontName = metrics.a
            val noString: g7.s_2? = null
            val fontNameKey = if (fontName != null) g7.j.y(fontName) else null
            val fontNameField = g7.j.S1
            val dictionary = descriptor.d
            dictionary.H0(fontNameField, fontNameKey)
            val familyName = metrics.b
            val family = if (familyName != null) g7.s_2(familyName) else null
            dictionary.H0(g7.j.N1, family)
            descriptor.f(32, !isSymbolic)
            descriptor.f(4, isSymbolic)
            val boundingBox = n7.h_2(metrics.c)
            dictionary.H0(g7.j.L1, boundingBox.d)
            val italicAngle = metrics.k
            dictionary.F0(g7.j.o2, italicAngle)
            val ascender = metrics.h
            dictionary.F0(g7.j.j0, ascender)
            val descender = metrics.i
            dictionary.F0(g7.j.g1, descender)
            val capHeight = metrics.f
            dictionary.F0(g7.j.B0, capHeight)
            // capHeight is kept both in the dictionary and in descriptor.e.
            descriptor.e = capHeight
            val xHeight = metrics.g
            dictionary.F0(g7.j.w4, xHeight)
            var widthSum = 0.0f
            var widthCount = 0.0f
            for (charMetric in metrics.l) {
                val width = (charMetric as S6.a_2).b
                if (width > 0.0f) {
                    widthSum += width
                    widthCount += 1.0f
                }
            }
            // Widths of zero or below are ignored. A positive sum implies at least one counted
            // width, so there is no division by zero. Widths 500, 0 and 300 give 800 / 2 = 400,
            // and metrics with no positive width give 0.
            val averageWidth = if (widthSum > 0.0f) widthSum / widthCount else 0.0f
            dictionary.F0(g7.j.q0, averageWidth)
            val characterSet = metrics.e
            val charSet = if (characterSet != null) g7.s_2(characterSet) else noString
            dictionary.H0(g7.j.J0, charSet)
            // This last entry is always written as 0.0f, whatever the metrics hold.
            dictionary.F0(g7.j.P3, 0.0f)
            return descriptor
        }

        /**
         * Throws IllegalArgumentException with message, which may be null, when condition is
         * false; otherwise returns without effect.
         */
        @JvmStatic
        fun checkArgument(condition: Boolean, message: String?) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Zero passes; any negative value throws IllegalArgumentException with no message.
         */
        @JvmStatic
        fun checkNonNegative(i: Int) {
            if (i < 0) {
                throw IllegalArgumentException()
            }
        }

        /**
         * Throws NullPointerException carrying message when o is null. It returns nothing, so
         * callers do not get a smart-cast non-null value from it.
         */
        @JvmStatic
        fun checkNotNull(o: Any?, message: String?) {
            if (o == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * A null closeable is ignored. With no earlier throwable, an exception from close
         * propagates to the caller. With one, a failure in close is handed to Ya.a_2.f along with
         * th instead of replacing th, so the caller can still rethrow th.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, th: Throwable?) {
            if (closeable == null) return
            if (th == null) {
                closeable.close()
            } else {
                try {
                    closeable.close()
                } catch (th2: Throwable) {
                    Ya.a_2.f(th, th2)
                }
            }
        }

        @JvmStatic
        fun collectListAsState(flow: kb.f_2, composer: V.r_2): V.f0_2 {
            val initial = Ja.w_2.d
            composer.c0(-1485997211)
            val lifecycleOwner = composer.l(j2.e_2.a) as androidx.lifecycle.B
            val minState = androidx.lifecycle.p_2.STARTED
            val context = Ma.k_2.d
            // Collects while the lifecycle of the owner read from j2.e_2.a is at least STARTED,
            // starting from Ja.w_2.d with context Ma.k_2.d. changed 56 leaves minState's 0x1c00
            // bits at 0, so in collectWithLifecycle 0 xor 0xc00 = 3072 makes composer.g(minState)
            // decide.
            val state = collectWithLifecycle(flow, initial, lifecycleOwner.lifecycle, minState, context, composer, 56)
            composer.r(false)
            return state
        }

        /**
         * Three cached objects build on each other: a collector j2.c_2 over lifecycle, minState,
         * context and flow; the state, created once from initial; and a producer V0_2 joining the
         * collector and the state. V.X_2, built from the producer and composer.b.h(), is stored
         * when any of flow, lifecycle, minState or context reports a change through composer.g, or
         * when nothing is stored yet. The same state object is returned on every call, so later
         * values of initial are ignored.
         */
        @JvmStatic
        fun collectWithLifecycle(
            flow: kb.f_2,
            initial: Any?,
            lifecycle: androidx.lifecycle.q_2,
            minState: androidx.lifecycle.p_2,
            context: Ma.j,
            composer: V.r_2,
            changed: Int
        ): V.f0_2 {
            composer.c0(1977777920)
            val keys = arrayOf<Any?>(flow, lifecycle, minState, context)
            composer.c0(710004817)
            val lifecycleChanged = composer.i(lifecycle)
            // minState follows the XOR slot scheme on its 0x1c00 bits, while lifecycle, context
            // and flow are always compared through composer.i. A true result from any of these
            // replaces the collector, which in turn makes composer.i(collect) see a new producer
            // input.
            val collectorInvalid =
                ((((changed and 0x1c00) xor 0xc00) > 2048 && composer.g(minState)) || (changed and 0xc00) == 2048) or
                        lifecycleChanged or composer.i(context) or composer.i(flow)
            var collector = composer.Q()
            val empty = V.n_2.a
            if (collectorInvalid || collector === empty) {
                val newCollector = j2.c_2(lifecycle, minState, context, flow, null)
                composer.l0(newCollector)
                collector = newCollector
            }
            val collect = collector as Wa.e_2
            composer.r(false)
            var remembered = composer.Q()
            if (remembered === empty) {
                remembered = V.s_2.P(initial, V.g0_2.c)
                composer.l0(remembered)
            }
            val state = remembered as V.f0_2
            val keyCopy = Arrays.copyOf(keys, 4)
            val producerChanged = composer.i(collect)
            var producer = composer.Q()
            if (producerChanged || producer === empty) {
                producer = V0_2(collect, state, null)
                composer.l0(producer)
            }
            val produce = producer as Wa.e_2
            val effectContext = composer.b.h()
            val effectKeys = Arrays.copyOf(keyCopy, keyCopy.size)
            var keysChanged = false
            for (key in effectKeys) {
                keysChanged = keysChanged or composer.g(key)
            }
            val effect = composer.Q()
            if (keysChanged || effect === empty) {
                composer.l0(V.X_2(effectContext, produce))
            }
            composer.r(false)
            return state
        }

        /**
         * stateFlow.value seeds the state only when collectWithLifecycle first creates it. Each
         * later call still reads stateFlow.value, but only the first reading reaches the state;
         * later values come through collection.
         */
        @JvmStatic
        fun collectStateFlow(stateFlow: kb.m0_2, composer: V.r_2): V.f0_2 {
            composer.c0(743249048)
            val lifecycleOwner = composer.l(j2.e_2.a) as androidx.lifecycle.B
            val minState = androidx.lifecycle.p_2.STARTED
            val context = Ma.k_2.d
            val state = collectWithLifecycle(
                stateFlow, stateFlow.value, lifecycleOwner.lifecycle, minState, context, composer, 8
            )
            composer.r(false)
            return state
        }

        /**
         * Converts one source unit into target units through targetUnit.d. When that count is
         * positive, the value is multiplied by it, so 1.5 in a unit worth 1000 target units gives
         * 1500.0. When the target is coarser, the count is 0, and the value is instead divided by
         * how many source units make one target unit, so 1500.0 becomes 1.5. Fractional parts are
         * kept because the arithmetic is in Double.
         */
        @JvmStatic
        fun convertDurationValue(value: Double, sourceUnit: fb.c_2, targetUnit: fb.c_2): Double {
            val targetTimeUnit = targetUnit.d
            val sourceTimeUnit = sourceUnit.d
            val convert = targetTimeUnit.convert(1L, sourceTimeUnit)
            if (convert > 0L) {
                return value * convert
            }
            return value / sourceTimeUnit.convert(1L, targetTimeUnit)
        }

        /**
         * Same expression as convertToUnit: the Long conversion is left to the convert method of
         * targetUnit.d.
         */
        @JvmStatic
        fun convertBetweenUnits(l: Long, sourceUnit: fb.c_2, targetUnit: fb.c_2): Long {
            return targetUnit.d.convert(l, sourceUnit.d)
        }
    }
}
