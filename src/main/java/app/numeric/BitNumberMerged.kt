/*
 * Groups unrelated helpers on one abstract class. The class itself derives X, Y, s, e, f and
 * toString from abstract members that subclasses supply, with kind fixed at construction. Its
 * companion holds static helpers for clamping, byte-order packing, binary search over span lists,
 * Bundle building, proxies, view model lookup and MSAL exception mapping, plus composable
 * functions that emit settings rows, device items and record cards. The layout functions share one
 * pattern: take the composer passed in, rebuild a cached value only when a change test passes or
 * the slot holds the V.n_2.a sentinel, emit child nodes, then hand a restart lambda to a scope's d
 * field. Several helpers build on each other: SettingsScreen resolves through
 * resolveViewModelForClass into resolveViewModel, SpoRecordCard embeds SpoRecordHeader,
 * createRangePair uses getOffsetForBound, and the long readers and writers are built from the int
 * ones.
 */
package app.numeric

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.text.Spanned
import android.util.Log
import android.util.Size
import android.util.SizeF
import android.widget.TextView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.microsoft.identity.client.exception.MsalArgumentException
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalIntuneAppProtectionPolicyRequiredException
import com.microsoft.identity.client.exception.MsalServiceException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import com.microsoft.identity.client.exception.MsalUnsupportedBrokerException
import com.microsoft.identity.client.exception.MsalUserCancelException
import com.microsoft.identity.common.java.exception.ArgumentException
import com.microsoft.identity.common.java.exception.BaseException
import com.microsoft.identity.common.java.exception.ClientException
import com.microsoft.identity.common.java.exception.IntuneAppProtectionPolicyRequiredException
import com.microsoft.identity.common.java.exception.ServiceException
import com.microsoft.identity.common.java.exception.UiRequiredException
import com.microsoft.identity.common.java.exception.UnsupportedBrokerException
import com.microsoft.identity.common.java.exception.UserCancelException
import com.microsoft.identity.common.java.util.StringUtil
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import cz.melterel.etd.model.logger.Logger
import g7.j
import java.io.IOException
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass

/**
 * Abstract base whose concrete subclasses supply H, W, c0, d0, e0, i0, k0 and o; the open members
 * here derive their answers from those. kind is fixed at construction and only affects toString,
 * where 8 selects hex output. The interface methods a and b forward straight to e0 and d0, so
 * overriding those two changes both interface answers.
 */
abstract class BitNumberMerged(@JvmField val kind: Int) : Lc.a_2, S0.e_2 {

    abstract fun H(i: BitNumber): BitNumber
    abstract fun W(): BitNumber

    /**
     * True when k0() has a bit length of exactly 1, which holds for the values 1 and -2; a
     * subclass overriding s() changes this answer too.
     */
    open fun X(): Boolean = s() == 1
    /**
     * Uses signum, so any negative or positive value gives false and only zero gives true.
     */
    open fun Y(): Boolean = k0().signum() == 0

    /**
     * Interface method a answers with e0 and b with d0; the two-step helpers f and e below use the
     * same pairing.
     */
    override fun a(i1: Int): Int = e0(i1)
    override fun b(i1: Int): Int = d0(i1)
    abstract fun c0(i: BitNumber): BitNumber

    abstract fun d0(i: Int): Int

    /**
     * Two-step lookup through d0: returns d0(i) only when that result is not -1 and d0 applied to
     * it is not -1 either; the second result is checked but not returned. Example: d0(5)=7 and
     * d0(7)=9 gives 7, while d0(7)=-1 gives -1.
     */
    override fun e(i: Int): Int {
        val dn = d0(i)
        return if (dn == -1) -1 else {
            val dn1 = d0(dn)
            if (dn1 == -1) -1 else dn
        }
    }

    abstract fun e0(i: Int): Int

    /**
     * Same two-step check as e, but through e0: e0(3)=4 with e0(4)=-1 makes f(3) return -1, so a
     * hit needs a further step to exist.
     */
    override fun f(i: Int): Int {
        val ep = e0(i)
        return if (ep == -1) -1 else {
            val ep1 = e0(ep)
            if (ep1 == -1) -1 else ep
        }
    }

    abstract fun i0(): BitNumber
    abstract fun k0(): BigInteger
    abstract fun o(i: BitNumber): BitNumber

    /**
     * Bit length of k0() in the BigInteger sense, excluding the sign bit: 255 gives 8, 0 gives 0.
     */
    open fun s(): Int = k0().bitLength()

    /**
     * kind 8 prints k0() in lowercase hexadecimal with a leading minus for negatives, so 255
     * becomes ff; every other kind falls back to Object.toString.
     */
    override fun toString(): String = when (kind) {
        8 -> k0().toString(16)
        else -> super.toString()
    }

    companion object {
        /**
         * Mutable static slot, null until something assigns it; it has no synchronization, so
         * writers on different threads need their own ordering.
         */
        @JvmField
        var cache: v0.f_2? = null

        @JvmStatic
        fun Float.coerceIn(range: ClosedFloatingPointRange<Float>): Comparable<Float> {
            if (range.isEmpty()) throw IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".")
            var value = this
            if (range.lessThanOrEquals(value, range.start) && !range.lessThanOrEquals(range.start, value)) {
                value = range.start
            } else if (range.lessThanOrEquals(range.endInclusive, value) && !range.lessThanOrEquals(value, range.endInclusive)) {
                value = range.endInclusive
            }
            return value
        }

        @JvmStatic
        fun Double.coerceIn(minimumValue: Double, maximumValue: Double): Double {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (this < minimumValue) return minimumValue
            if (this > maximumValue) return maximumValue
            return this
        }

        @JvmStatic
        fun Float.coerceIn(minimumValue: Float, maximumValue: Float): Float {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (this < minimumValue) return minimumValue
            if (this > maximumValue) return maximumValue
            return this
        }

        @JvmStatic
        fun Int.coerceIn(minimumValue: Int, maximumValue: Int): Int {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (this < minimumValue) return minimumValue
            if (this > maximumValue) return maximumValue
            return this
        }

        @JvmStatic
        fun Long.coerceIn(minimumValue: Long, maximumValue: Long): Long {
            if (minimumValue > maximumValue) throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $maximumValue is less than minimum $minimumValue.")
            if (this < minimumValue) return minimumValue
            if (this > maximumValue) return maximumValue
            return this
        }

        @JvmStatic
        fun buildRoomDatabase(context: Context, klass: Class<*>, name: String?): androidx.room.s_2 {
            require(!name.isNullOrBlank()) { "Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder" }
            return androidx.room.s_2(context, klass, name)
        }

        @JvmStatic
        fun TextView.bindFormattedDate(date: Date?) {
            val tmp = date ?: Date()
            val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.forLanguageTag("cs-CZ"))
            val formatted = formatter.format(tmp)
            tag = tmp
            text = formatted
        }

        @JvmStatic
        fun findSpanIndexByRange(offset: Int, spans: ArrayList<Q0.p_2>): Int {
            var lo = 0
            var hi = spans.size - 1
            while (lo <= hi) {
                // Unsigned shift keeps the midpoint correct even if lo + hi overflows Int.
                val mid = (lo + hi) ushr 1
                val span = spans[mid]
                // 1 means the span starts after offset, -1 means it ends at or before offset, 0
                // means offset lies inside it.
                val cmp = if (span.b > offset) 1 else if (span.c <= offset) -1 else 0
                when {
                    cmp < 0 -> lo = mid + 1
                    cmp > 0 -> hi = mid - 1
                    else -> return mid
                }
            }
            // A miss encodes the insertion point: lo of 2 gives -3, so callers recover it as
            // -(result + 1).
            return -(lo + 1)
        }

        @JvmStatic
        fun findSpanIndexByOffset(offset: Int, spans: List<Q0.p_2>): Int {
            var lo = 0
            var hi = spans.size - 1
            while (lo <= hi) {
                val mid = (lo + hi) ushr 1
                val span = spans[mid]
                val cmp = if (span.d > offset) 1 else if (span.e <= offset) -1 else 0
                when {
                    cmp < 0 -> lo = mid + 1
                    cmp > 0 -> hi = mid - 1
                    else -> return mid
                }
            }
            return -(lo + 1)
        }

        @JvmStatic
        fun findSpanIndexByFraction(spans: List<Q0.p_2>, fraction: Float): Int {
            // Fractions at or below zero map to the first span and those at or beyond the last
            // span's g map to the last index, without searching. For any positive fraction the
            // list must not be empty, since last() throws NoSuchElementException.
            if (fraction <= 0.0f) return 0
            val last = spans.last()
            if (fraction >= last.g) return spans.lastIndex
            var lo = 0
            var hi = spans.size - 1
            while (lo <= hi) {
                val mid = (lo + hi) ushr 1
                val span = spans[mid]
                // Uses the f to g interval; a fraction falling in a gap between spans yields a
                // negative insertion result as in the other two searches.
                val cmp = if (span.f > fraction) 1 else if (span.g <= fraction) -1 else 0
                when {
                    cmp < 0 -> lo = mid + 1
                    cmp > 0 -> hi = mid - 1
                    else -> return mid
                }
            }
            return -(lo + 1)
        }

        @JvmStatic
        fun ArrayList<Q0.p_2>.forEachSpanInRange(range: Long, action: (Q0.p_2) -> Unit) {
            var index = findSpanIndexByRange(Q0.h0_2.e(range), this)
            val count = this.size
            while (index < count) {
                val span = this[index]
                if (span.b >= Q0.h0_2.d(range)) break
                // Spans whose b equals c are passed over without calling action, but the walk
                // still continues past them.
                if (span.b != span.c) action(span)
                index += 1
            }
        }

        @JvmStatic
        fun rememberCachedLocal(composer: V.r_2): A.r_2 {
            val density = w.g0_2.a
            val localDensity = composer.l(I0.e1_2.f) as d1.b_2
            val dKey = composer.d(localDensity.a())
            var cached = composer.Q()
            val empty = V.n_2.a
            if (dKey || cached == empty) {
                val newVal = F.G_2(localDensity)
                cached = x.x_2(newVal)
                composer.l0(cached)
            }
            val cachedB = cached as x.x_2
            val gKey = composer.g(cachedB)
            var prevB = composer.Q()
            if (gKey || prevB == empty) {
                prevB = A.r_2(cachedB)
                composer.l0(prevB)
            }
            return prevB as A.r_2
        }

        @JvmStatic
        fun describeUnsaveable(value: Any?): String {
            return "$value cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
        }

        @JvmStatic
        fun resolveViewModel(owner: ViewModelStoreOwner, modelClass: kotlin.jvm.internal.e_2, key: String?, factory: ViewModelProvider.Factory?, extras: k2.b_2): ViewModel {
            val repository: Da.k_2 = if (factory != null) {
                Da.k_2(owner.viewModelStore, factory, extras)
            } else if (owner is HasDefaultViewModelProviderFactory) {
                Da.k_2(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
            } else {
                // Owners without defaults get the default factory and empty extras
                Da.k_2(owner.viewModelStore, m2.b_2.a, k2.a_2.b)
            }
            return if (key != null) {
                (repository.e as L7.e_2).i(modelClass, key)
            } else {
                repository.m(modelClass)
            }
        }

        @JvmStatic
        @get:JvmName("getJavaClass")
        val <T : Any> KClass<T>.javaClass: Class<T>
            get() = (this as ClassBasedDeclarationContainer).jClass as Class<T>

        @JvmStatic
        @get:JvmName("getJavaObjectType")
        val <T : Any> KClass<T>.javaObjectType: Class<T>
            get() {
                // Primitive classes are swapped for their boxed wrapper by name: int becomes
                // java.lang.Integer and void becomes java.lang.Void. Reference classes, and any
                // primitive name not listed, come back unchanged.
                val javaClass = (this as ClassBasedDeclarationContainer).jClass as Class<T>
                if (javaClass.isPrimitive) {
                    val wrapperClass: Class<*> = when (javaClass.name) {
                        "double" -> java.lang.Double::class.java
                        "int" -> java.lang.Integer::class.java
                        "byte" -> java.lang.Byte::class.java
                        "char" -> java.lang.Character::class.java
                        "long" -> java.lang.Long::class.java
                        "void" -> java.lang.Void::class.java
                        "boolean" -> java.lang.Boolean::class.java
                        "float" -> java.lang.Float::class.java
                        "short" -> java.lang.Short::class.java
                        else -> javaClass
                    }
                    return wrapperClass as Class<T>
                } else {
                    return javaClass
                }
            }

        @JvmStatic
        fun <T : Any> nullableSerializer(serializer: sb.a_2<T>): sb.a_2<T?> {
            return if (!serializer.descriptor.g()) wb.h0_2(serializer) else serializer as sb.a_2<T?>
        }

        // Depth-first search of the node chain for the first semantics node that passes h0()
        @JvmStatic
        fun findLayoutNode(layoutNode: H0.K_2): H0.Q0_2? {
            val head = layoutNode.o0.e
            var node: i0.p_2? = head
            var found: i0.p_2? = null
            if (head.n and 8 != 0) {
                outer@ while (node != null) {
                    if (node.k and 8 != 0) {
                        var current: i0.p_2? = node
                        var stack: X.d_2<i0.p_2>? = null
                        while (current != null) {
                            // Only H0.Q0_2 nodes are candidates; one that fails h0() is treated as
                            // a leaf and its children are not searched.
                            if (current is H0.Q0_2) {
                                if (current.h0()) {
                                    found = current
                                    break@outer
                                }
                            } else if (current.k and 8 != 0 && current is H0.p_2) {
                                var child: i0.p_2? = current.g0
                                var count = 0
                                while (child != null) {
                                    if (child.k and 8 != 0) {
                                        count++
                                        if (count == 1) {
                                            current = child
                                        } else {
                                            // When a second matching child appears, the first one,
                                            // still held in current, is pushed before it and
                                            // current is cleared, so the stack holds every
                                            // matching sibling.
                                            if (stack == null) {
                                                stack = X.d_2(arrayOfNulls<i0.p_2>(16))
                                            }
                                            if (current != null) {
                                                stack.c(current)
                                                current = null
                                            }
                                            stack.c(child)
                                        }
                                    }
                                    child = child.q
                                }
                                // With exactly one matching child the inner loop continues with it
                                // instead of consulting the stack.
                                if (count == 1) {
                                    continue
                                }
                            }
                            // With no child taken, the next node comes from H0.f_2.f(stack), which
                            // is also called while stack is still null; the inner loop ends when
                            // it returns null.
                            current = H0.f_2.f(stack)
                        }
                    }
                    // Stops the outer walk once this node's n lacks bit 8; otherwise the walk
                    // moves on to node.q.
                    if (node.n and 8 == 0) {
                        break
                    }
                    node = node.q
                }
            }
            return found as H0.Q0_2?
        }

        @JvmStatic
        fun collectAcroFormFields(doc: D7.b_2, form: m7.k_2, fields: ArrayList<Any?>, node: n7.a_2, cache: HashMap<Any?, Any?>) {
            val formFields = node.e as List<A7.a_2>
            for (field in formFields) {
                if (field is A7.l_2) {
                    val widget = field.c()
                    if (widget != null) {
                        val page = widget.d()
                        if (page != null) {
                            // A page without font resources yields an empty key set, so the font
                            // loop does nothing.
                            val fonts = page.d.R(j.K1)
                            val fontNames = fonts?.k?.keys ?: Collections.emptySet()
                            for (name in fontNames) {
                                val nameString = name.e
                                val message: String
                                // Names starting with + skip copying and go straight to the
                                // subsetted-font message.
                                if (!nameString.startsWith("+")) {
                                    message = "unable to add font to AcroForm for font name "
                                    try {
                                        // Copies only when form.b(name) is null, so a font already
                                        // known to the form is left alone; a missing j.K1 entry in
                                        // form.d is first created as an empty g7.d_2.
                                        if (form.b(name) == null) {
                                            val pageFont = page.b(name)
                                            val acroFormResources = form.d
                                            var acroFormFonts = acroFormResources.R(j.K1)
                                            if (acroFormFonts == null) {
                                                acroFormFonts = g7.d_2()
                                                acroFormResources.H0(j.K1, acroFormFonts)
                                            }
                                            acroFormFonts.I0(name, pageFont)
                                            Log.d("PdfBox-Android", "added font resource to AcroForm from widget for font name $nameString")
                                        }
                                        // Both a successful copy and an already-present font
                                        // continue here, so the message below is issued only for
                                        // subsetted names or after an IOException, which is caught
                                        // and otherwise dropped.
                                        continue
                                    } catch (e: IOException) {
                                    }
                                } else {
                                    message = "font resource for widget was a subsetted font - ignored: "
                                }
                                androidx.appcompat.app.u_2.u(message, nameString, "PdfBox-Android")
                            }
                        }
                    }
                    val fieldDict = field.d
                    // Follows the j.o3 entry from dictionary to dictionary until one has no j.o3
                    // key; only that innermost dictionary is turned into an object. It is created
                    // only when cache has nothing under that dictionary's j.Z3 value, and is
                    // stored under its own a() key.
                    var ap: g7.d_2? = fieldDict.R(j.o3)
                    var xobject: D7.h_2? = null
                    if (ap != null) {
                        while (ap != null) {
                            if (!ap.k.containsKey(j.o3)) {
                                if (cache[ap.C0(j.Z3)] == null) {
                                    xobject = a.a_2.e0(doc, ap, null)
                                    if (xobject != null) {
                                        cache[xobject.a()] = xobject
                                    }
                                }
                                break
                            }
                            ap = ap.R(j.o3)
                        }
                        // When ap existed but no object was created, for example because cache
                        // already had one, nothing is added for this field.
                        if (xobject != null) {
                            fields.add(xobject)
                        }
                        continue
                    }
                    // Without j.o3 the field dictionary itself is converted and the result is
                    // added even if it is null.
                    fields.add(a.a_2.e0(doc, fieldDict, null))
                }
            }
        }

        @JvmStatic
        fun writeIntBigEndian(value: Int, offset: Int, bytes: ByteArray) {
            bytes[offset] = (value ushr 24).toByte()
            bytes[offset + 1] = (value ushr 16).toByte()
            bytes[offset + 2] = (value ushr 8).toByte()
            bytes[offset + 3] = value.toByte()
        }

        @JvmStatic
        fun writeIntLittleEndian(value: Int, offset: Int, bytes: ByteArray) {
            bytes[offset] = value.toByte()
            bytes[offset + 1] = (value ushr 8).toByte()
            bytes[offset + 2] = (value ushr 16).toByte()
            bytes[offset + 3] = (value ushr 24).toByte()
        }

        @JvmStatic
        fun readIntLittleEndian(bytes: ByteArray, offset: Int): Int {
            // The lower three bytes are masked with 255 so negative bytes do not sign-extend into
            // higher bits; the top byte needs no mask because shl 24 pushes the extension bits
            // out. Example: FF 00 00 00 reads as 255, and 00 00 00 80 as Int.MIN_VALUE.
            return (bytes[offset].toInt() and 255 or
                    (bytes[offset + 1].toInt() and 255 shl 8) or
                    (bytes[offset + 2].toInt() and 255 shl 16) or
                    (bytes[offset + 3].toInt() shl 24))
        }

        @JvmStatic
        fun readLongLittleEndian(bytes: ByteArray, offset: Int): Long {
            val lo = readIntLittleEndian(bytes, offset)
            val hi = readIntLittleEndian(bytes, offset + 4)
            // Both halves are masked to 32 bits before combining; without the mask on lo, a
            // negative low word such as -1 would set all 64 bits.
            return (hi.toLong() and 0xFFFFFFFFL shl 32) or (lo.toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun writeLongBigEndian(offset: Int, value: Long, bytes: ByteArray) {
            writeIntBigEndian((value ushr 32).toInt(), offset, bytes)
            writeIntBigEndian((value and 0xFFFFFFFFL).toInt(), offset + 4, bytes)
        }

        @JvmStatic
        fun showDeviceState(state: a8.a_2, device: BluetoothDevice?, busy: Boolean, location: Location?, onSelect: F8.p_2?, onConnect: S8.g0_2?, onDisconnect: S8.h0_2?, onDismiss: B9.I_2?, composer: V.r_2, changed: Int) {
            composer.d0(422299863)
            composer.b0(59280365)
            // Reads the three-bit field of changed at bits 22 to 24. If that field's low two bits
            // equal 2 the action is rebuilt outright; otherwise composer.g(onDismiss) is consulted
            // only when the field xor 3 exceeds 2, as for fields 0 and 4 to 7. Fields 1 and 3 make
            // && skip the composer.g call entirely.
            val dismissChanged = (changed and 0x1c00000 xor 0xc00000) > 8388608 && composer.g(onDismiss) || (changed and 0xc00000) == 8388608
            var cached = composer.Q()
            if (dismissChanged || cached == V.n_2.a) {
                cached = a8.l_2(onDismiss, 0)
                composer.l0(cached)
            }
            val dismissAction = cached as Wa.a_2
            composer.r(false)
            a3.f_2.t(dismissAction, null, d0.d_2.c(-907789024, a8.q_2(state, device, busy, location, onConnect, onDismiss, onDisconnect, onSelect), composer), composer, 384, 2)
            val scope = composer.v()
            if (scope != null) {
                scope.d = a8.m_2(state, device, busy, location, onSelect, onConnect, onDisconnect, onDismiss, changed)
            }
        }

        @JvmStatic
        fun SettingsScreen(model: SettingsFragmentViewModel?, onDeleteSavedFiles: Wa.a_2, composer: V.r_2, changed: Int, defaults: Int) {
            composer.d0(-923318944)
            val defaultModel = defaults and 1
            // A defaulted model sets bit 2 in dirty. When bits 0x70 of changed are zero,
            // composer.i decides whether onDeleteSavedFiles differs: 32 when it does, 16 when not;
            // deleteChanged later tests for 32.
            var dirty = if (defaultModel != 0) changed or 2 else changed
            if (changed and 0x70 == 0) {
                dirty = dirty or if (composer.i(onDeleteSavedFiles)) 32 else 16
            }
            val viewModel: SettingsFragmentViewModel?
            if (defaultModel == 1 && dirty and 0x5b == 18 && composer.G()) {
                composer.V()
                viewModel = model
            } else {
                composer.X()
                // Bit 1 of changed with composer.E() false also leads to composer.V() and keeps
                // model, clearing bits 0xe of dirty when the model is defaulted.
                if (changed and 1 != 0 && !composer.E()) {
                    composer.V()
                    if (defaultModel != 0) {
                        dirty = dirty and 0xe.inv()
                    }
                    viewModel = model
                } else if (defaultModel != 0) {
                    composer.c0(1890788296)
                    // A missing owner throws IllegalStateException here, before any view model is
                    // created. Extras come from the owner's defaultViewModelCreationExtras when it
                    // has a default factory, otherwise k2.a_2.b.
                    val owner = l2.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = Od.h_2.l(owner, composer)
                    composer.c0(1729797275)
                    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else k2.a_2.b
                    val created = resolveViewModelForClass(SettingsFragmentViewModel::class.java, owner, factory, extras, composer)
                    // The two r(false) calls close the groups opened by the two c0 calls above,
                    // innermost first.
                    composer.r(false)
                    composer.r(false)
                    viewModel = created as SettingsFragmentViewModel
                    dirty = dirty and 0xe.inv()
                } else {
                    viewModel = model
                }
                composer.s()
                // Fails with NullPointerException when model is null and defaults did not mark it;
                // from here on vm is the instance every row reads from and writes to.
                val vm = viewModel!!
                composer.b0(718862915)
                var recordSortState = composer.Q()
                val empty = V.n_2.a
                val policy = V.g0_2.c
                // Built only when the slot holds the sentinel; later passes reuse the stored
                // object, so vm.b.b.value is read for it only once.
                if (recordSortState == empty) {
                    recordSortState = V.s_2.P((vm.b.b.value as H8.o_2).a(), policy)
                    composer.l0(recordSortState)
                }
                val recordSort = recordSortState as V.f0_2
                var panelSortState = N6.u_2.h(composer, false, 718865224)
                if (panelSortState == empty) {
                    // Reads the integer under sort_type_panel with default 1 and logs it; 0 maps
                    // to ASC and every other value, including the default, to DSC.
                    val panelSort = (vm.b.a_3.value as H8.n_2).a.getInt("sort_type_panel", 1)
                    q3.c_2.t("getting sort mode panel: ", panelSort, Logger, "stgSortPanel")
                    panelSortState = V.s_2.P(if (panelSort == 0) R9.b_2.ASC else R9.b_2.DSC, policy)
                    composer.l0(panelSortState)
                }
                val panelSortMode = panelSortState as V.f0_2
                composer.r(false)
                // Each vm field is passed with an initial value to a_2.O, and the returned objects
                // are read through .value below.
                val searchHistory = android.support.v4.media.session.a_2.O(vm.e, false, composer, 56)
                val departureHighlight = android.support.v4.media.session.a_2.O(vm.f, false, composer, 56)
                val externalGps = android.support.v4.media.session.a_2.O(vm.p, false, composer, 56)
                val hasGpsPermission = android.support.v4.media.session.a_2.O(vm.o, false, composer, 56)
                val garteTor = android.support.v4.media.session.a_2.O(vm.g, false, composer, 56)
                val etcs = android.support.v4.media.session.a_2.O(vm.h, false, composer, 56)
                android.support.v4.media.session.a_2.O(vm.i, false, composer, 56)
                composer.b0(718883273)
                var storedStateValue = composer.Q()
                val repository = vm.b
                if (storedStateValue == empty) {
                    // The next three states follow the same first-pass pattern, seeded from
                    // repository.l, m and n, with N6.u_2.h called with a group key between them.
                    storedStateValue = V.s_2.P((repository.l.value as H8.q_2).a(), policy)
                    composer.l0(storedStateValue)
                }
                val storedState = storedStateValue as V.f0_2
                var viewStyleValue = N6.u_2.h(composer, false, 718885703)
                if (viewStyleValue == empty) {
                    viewStyleValue = V.s_2.P((repository.m.value as H8.s_2).a(), policy)
                    composer.l0(viewStyleValue)
                }
                val viewStyleState = viewStyleValue as V.f0_2
                var panelStyleValue = N6.u_2.h(composer, false, 718888328)
                if (panelStyleValue == empty) {
                    panelStyleValue = V.s_2.P((repository.n.value as H8.m_2).a(), policy)
                    composer.l0(panelStyleValue)
                }
                val panelStyleState = panelStyleValue as V.f0_2
                composer.r(false)
                // sizeSetting starts at 1 and is cast to Number when read, so any numeric type is
                // accepted.
                val sizeSetting = android.support.v4.media.session.a_2.O(vm.n, 1, composer, 56)
                android.support.v4.media.session.a_2.O(repository.q.k, false, composer, 56)
                val savedFilesCount = N5.v0_2.x(vm.t, composer)
                z8.x_2.h("Nastaven\u00ed aplikace", composer, 6)
                com.google.android.play.core.appupdate.b_2.q((sizeSetting.value as Number).toInt(), X8.p_2(vm, 0), composer, 6)
                val recordSortMode = recordSort.value as R9.b_2
                val ascending = R9.b_2.ASC
                // Each two-choice row gets true when the current mode equals ASC, along with the
                // two option strings and an X8 callback that receives vm and the state it updates.
                val isAscending = recordSortMode == ascending
                L7.f_2.h("\u0158azen\u00ed TJ\u0158 z\u00e1znam\u016f", isAscending, "Vzest.", "Sest.", X8.t_2(vm, 0, recordSort), composer, 3462)
                L7.f_2.h("\u0158azen\u00ed Z\u00e1znam\u016f TTP v bo\u010dn\u00edm panelu", (panelSortMode.value as R9.b_2) == ascending,
                    "Vzest.", "Sest.", X8.u_2(vm, 0, panelSortMode), composer, 3462)
                Id.a_2.t("Zobrazit histori\u00ed vyhled\u00e1v\u00e1n\u00ed", searchHistory.value as Boolean, X8.p_2(vm, 1), composer, 6)
                // The label embeds the saved file count between the prefix and the closing
                // parenthesis, and the row is enabled only when that count is not zero.
                val deleteLabel = u2.a_2.j((savedFilesCount.value as Number).toInt(), "Odstranit Ulo\u017een\u00e9 TJ\u0158 (", ")")
                val hasSavedFiles = (savedFilesCount.value as Number).toInt() != 0
                composer.b0(718949087)
                // True only when bits 0x70 of dirty equal 32, the value set above when composer.i
                // reported a changed callback, or the value passed in by the caller.
                val deleteChanged = dirty and 0x70 == 32
                var deleteCached = composer.Q()
                if (deleteChanged || deleteCached == empty) {
                    deleteCached = B9.Y_2(onDeleteSavedFiles, 1)
                    composer.l0(deleteCached)
                }
                val deleteAction = deleteCached as Wa.a_2
                composer.r(false)
                Ib.l_2.h(deleteLabel, "Vymazat", hasSavedFiles, deleteAction, composer, 48, 0)
                // The first option counts as selected when the stored style is NORMAL; the panel
                // style row below tests for CARGO instead.
                L7.f_2.h("Vzhled zobrazen\u00e9ho TJ\u0158", (viewStyleState.value as R9.v_2) == R9.v_2.NORMAL, "Norm\u00e1ln\u00ed",
                    "Dle PDF", X8.q_2(vm, viewStyleState, 0), composer, 3462)
                L7.f_2.h("Vzhled zobrazen\u00e9ho TJ\u0158 s panelem", (panelStyleState.value as ta.a_2) == ta.a_2.CARGO,
                    "N\u00e1kladn\u00ed", "Osobn\u00ed", X8.r_2(vm, panelStyleState, 0), composer, 3462)
                Id.a_2.t("Zapnout zv\u00fdrazn\u011bn\u00ed odjezdu", departureHighlight.value as Boolean, B9.a0_2(8, vm), composer, 6)
                Id.a_2.t("Zpo\u017ed\u011bn\u00ed v re\u017eimu GPS", garteTor.value as Boolean, B9.o_2(10, vm), composer, 6)
                // This row's label comes from the string resource settings_title_etcs rather than
                // from a literal.
                Id.a_2.t(a.a_2.K0(R.string.settings_title_etcs, composer), etcs.value as Boolean, G8.l_2(8, vm), composer, 0)
                composer.b0(718992779)
                composer.r(false)
                // The permission helper is created from two callbacks that capture vm; V.s_2.f is
                // then called with an X8.v_2 lambda and keyed on permissionState.a.
                val permissionState: Z7.a_2 = a.a_2.B0(B9.q_2(2, vm), S8.g0_2(2, vm), composer)
                val granted = permissionState.a
                V.s_2.f(composer, X8.v_2(permissionState, vm, null), granted)
                // When hasGpsPermission holds true, a plain toggle is shown; otherwise a row with
                // a button whose action, cached per permissionState, is B9.I_2 wrapping that
                // state. Each branch opens a group with its own distinct key.
                if (hasGpsPermission.value as Boolean) {
                    composer.b0(814605055)
                    Id.a_2.t("Pou\u017e\u00edvat extern\u00ed GPS navigaci", externalGps.value as Boolean, G8.j(5, vm), composer, 6)
                    composer.r(false)
                } else {
                    composer.b0(814752305)
                    composer.b0(719021498)
                    val stateChanged = composer.g(permissionState)
                    var requestCached = composer.Q()
                    if (stateChanged || requestCached == empty) {
                        requestCached = B9.I_2(2, permissionState)
                        composer.l0(requestCached)
                    }
                    val requestAction = requestCached as Wa.a_2
                    composer.r(false)
                    Ib.l_2.h("Pou\u017e\u00edvat extern\u00ed GPS navigaci", "Povolit opr\u00e1vn\u011bn\u00ed", false, requestAction, composer, 54, 4)
                    composer.r(false)
                }
            }
            // Runs on both the skipped and the full path; viewModel holds either the passed model
            // or the resolved one.
            val scope = composer.v()
            if (scope != null) {
                scope.d = X8.s_2(viewModel, onDeleteSavedFiles, changed, defaults, 0)
            }
        }

        @JvmStatic
        fun rememberSaveableWithSaver(vararg inputs: Any?, stateSaver: L.v_2?, init: Wa.a_2, composer: V.r_2, changed: Int, defaults: Int): Any? {
            var saverArg = stateSaver
            if (defaults and 2 != 0) {
                saverArg = f0.s_2.a
            }
            val compositeKey = composer.P
            com.google.android.play.core.appupdate.b_2.v(36)
            val key = Integer.toString(compositeKey, 36)
            val saver = saverArg as L.v_2
            val registry = composer.l(f0.o_2.a) as f0.l_2?
            var holderValue = composer.Q()
            val empty = V.n_2.a
            var value: Any? = null
            if (holderValue == empty) {
                val restored = registry?.e(key)
                val fromSaver = if (restored != null) (saver.e as Wa.c_2).invoke(restored) else null
                val initial = fromSaver ?: init.invoke()
                holderValue = f0.b_2(saver, registry, key, initial, inputs)
                composer.l0(holderValue)
            }
            val holder = holderValue as f0.b_2
            // The holder's stored value is used only when inputs match holder.p element by
            // element; otherwise, or when that stored value is null, init runs again, so init may
            // be called on any pass.
            if (Arrays.equals(inputs, holder.p)) {
                value = holder.n
            }
            if (value == null) {
                value = init.invoke()
            }
            // or does not short-circuit, so all six comparison calls run on every pass even after
            // one of them has reported a change.
            val changedAny = composer.i(holder) or composer.i(saver) or composer.i(registry) or composer.g(key) or composer.i(value) or composer.i(inputs)
            var effect = composer.Q()
            // The f0.a_2 effect object is rebuilt when any compared value changed, and is then
            // handed to V.s_2.h on every pass.
            if (changedAny || effect == empty) {
                effect = f0.a_2(holder, saver, registry, key, value, inputs)
                composer.l0(effect)
            }
            V.s_2.h(effect as Wa.a_2, composer)
            return value
        }

        @JvmStatic
        fun DeviceItem(device: BluetoothDevice, busy: Boolean, onDeviceClick: a8.n_2?, composer: V.r_2, changed: Int) {
            composer.d0(24281910)
            val rowModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.c_2.d(i0.n_2.b, 1.0f),
                0.0f, 4f, 1)
            val enabled = !busy
            composer.b0(-832431675)
            // Same change test as in showDeviceState, applied to the field of changed at bits 10
            // to 12: the action is rebuilt when that field's low two bits are 2, or when it xor 3
            // exceeds 2 and composer.g(onDeviceClick) reports a difference.
            val listenerChanged = !((changed and 0x1c00 xor 0xc00 <= 2048 || !composer.g(onDeviceClick)) && changed and 0xc00 != 2048)
            var cached = composer.Q()
            if (listenerChanged || cached == V.n_2.a) {
                cached = K9.d_2(onDeviceClick, 2)
                composer.l0(cached)
            }
            val onClick = cached as Wa.a_2
            composer.r(false)
            val clickable = androidx.compose.foundation.a_2.f(rowModifier, enabled, null, onClick, 6)
            composer.b0(-35397758)
            val background = (composer.l(T.A0_2.a) as T.x0_2).r
            composer.r(false)
            T.H1_2.b(clickable, null, T.H1_2.o(background, composer), null, null, d0.d_2.c(-766953468, a8.r_2(device), composer), composer, 196608, 26)
            val scope = composer.v()
            if (scope != null) {
                scope.d = C9.A_2(device, busy, onDeviceClick, changed, 2)
            }
        }

        @JvmStatic
        fun roundSizeToPacked(packedSize: Long): Long {
            val roundedWidth = Math.round(o0.c_2.d(packedSize))
            val roundedHeight = Math.round(o0.c_2.e(packedSize))
            return (roundedWidth.toLong() shl 32) or (roundedHeight.toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun packInts(i1: Int, i2: Int): Long {
            val v1 = i1.toLong() shl 32
            val v2 = i2.toLong() and 0xFFFFFFFFL
            return v1 or v2
        }

        @JvmStatic
        fun TextView.setTextIfChanged(value: String?) {
            if (this.getText() !== value) {
                if (value == null && this.getText().length == 0) return
                if ((value as Any?) is Spanned) {
                    if (value == this.getText()) return
                } else if (!(value == null || this.getText() == null || value.length != this.getText().length)) {
                    var same = true
                    for (i in 0 until value.length) {
                        if (value[i] != this.getText()[i]) {
                            same = false
                            break
                        }
                    }
                    if (same) return
                }
                this.setText(value)
            }
        }

        @JvmStatic
        fun VehicleParamsSection(vehicles: List<*>, products: B9.a0_2?, onNext: db.n_2?, composer: V.r_2, changed: Int) {
            composer.d0(934566419)
            val modifier = i0.n_2.b
            val vertical = D.n_2.c
            val start = i0.b_2.m
            val outerPolicy = D.z_2.a(vertical, start, composer, 0)
            val outerKey = composer.P
            val outerLocals = composer.n()
            val outerModifier = i0.a_2.d(composer, modifier)
            val factory = H0.l_2.b
            // Checked once and reused for every child node; when composer.a is not a V.e_2,
            // V.s_2.K() runs and a NullPointerException is thrown.
            val applierOk = composer.a is V.e_2
            if (!applierOk) {
                V.s_2.K()
                throw NullPointerException()
            }
            // The key, locals and materialized modifier are read before composer.f0(); then
            // composer.m(factory) runs when composer.O is true and composer.o0() otherwise.
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            val setPolicy = H0.l_2.e
            // The four setters follow in the order policy, locals, key, modifier. The key setter
            // runs only when composer.O is true or the stored value differs from outerKey, and ||
            // keeps composer.Q() from being called when composer.O is true.
            V.s_2.W(composer, setPolicy, outerPolicy)
            val setLocals = H0.l_2.d
            V.s_2.W(composer, setLocals, outerLocals)
            val setKey = H0.l_2.f
            if (composer.O || composer.Q() != outerKey) {
                q3.c_2.o(outerKey, composer, outerKey, setKey)
            }
            val setModifier = H0.l_2.c
            V.s_2.W(composer, setModifier, outerModifier)
            val weighted = D.C_2.a(modifier, 1.0f)
            val innerPolicy = D.z_2.a(vertical, start, composer, 0)
            val innerKey = composer.P
            val innerLocals = composer.n()
            val innerModifier = i0.a_2.d(composer, weighted)
            if (!applierOk) {
                V.s_2.K()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setPolicy, innerPolicy)
            V.s_2.W(composer, setLocals, innerLocals)
            if (composer.O || composer.Q() != innerKey) {
                q3.c_2.o(innerKey, composer, innerKey, setKey)
            }
            V.s_2.W(composer, setModifier, innerModifier)
            z8.x_2.f(null, Ab.Z_2.U(Ia.m_2("Parametry \u017dKV", 0.4f)), d0.d_2.c(252602765, Z7.E_2(vehicles, products, 1), composer),
                composer, 432)
            // Closes the inner node before the row starts, so the button sits outside the weighted
            // part.
            composer.r(true)
            val rowModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 70f)
            val rowPolicy = D.i0_2.a(D.n_2.b, i0.b_2.j, composer, 6)
            val rowKey = composer.P
            val rowLocals = composer.n()
            val rowMaterialized = i0.a_2.d(composer, rowModifier)
            if (!applierOk) {
                V.s_2.K()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setPolicy, rowPolicy)
            V.s_2.W(composer, setLocals, rowLocals)
            if (composer.O || composer.Q() != rowKey) {
                q3.c_2.o(rowKey, composer, rowKey, setKey)
            }
            V.s_2.W(composer, setModifier, rowMaterialized)
            composer.b0(495757875)
            // Same change test on the field of changed at bits 7 to 9, applied to onNext.
            val nextChanged = (changed and 0x380 xor 0x180) > 256 && composer.g(onNext) || changed and 0x180 == 256
            var cached = composer.Q()
            if (nextChanged || cached == V.n_2.a) {
                cached = a9.t_2(onNext, 1)
                composer.l0(cached)
            }
            val onNextClick = cached as Wa.a_2
            composer.r(false)
            Id.a_2.b("DAL\u0160\u00cd", false, onNextClick, composer, 6, 2)
            // N6.u_2.c(composer, true, true) returns the scope that receives the restart lambda
            // F_2 built from all four arguments.
            val scope = N6.u_2.c(composer, true, true)
            if (scope != null) {
                scope.d = app.norravex.ui.F_2(vehicles, products, onNext, changed)
            }
        }

        @JvmStatic
        fun SpoRecordHeader(spoRecord: v9.c_2, composer: V.r_2, changed: Int) {
            composer.d0(489957390)
            val centerVertically = i0.b_2.k
            val modifier = i0.n_2.b
            val rowPolicy = D.i0_2.a(D.n_2.a, centerVertically, composer, 48)
            val rowKey = composer.P
            val rowLocals = composer.n()
            val rowModifier = i0.a_2.d(composer, modifier)
            val factory = H0.l_2.b
            if (composer.a !is V.e_2) {
                V.s_2.K()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, H0.l_2.e, rowPolicy)
            V.s_2.W(composer, H0.l_2.d, rowLocals)
            val setKey = H0.l_2.f
            if (composer.O || composer.Q() != rowKey) {
                q3.c_2.o(rowKey, composer, rowKey, setKey)
            }
            V.s_2.W(composer, H0.l_2.c, rowModifier)
            T.b5_2.b("km: ", null, L7.f_2.s(R.color.textcolor, composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131066)
            val range = spoRecord.e
            val from = range?.d as String? ?: ""
            val fontWeight = V0.k_2.r
            T.b5_2.b(from, null, L7.f_2.s(R.color.textcolor, composer), Id.a_2.H(20), null, fontWeight, null, 0L, null, b1.i_2(3), 0L, 0,
                false, 0, 0, null, null, composer, 199680, 0, 130514)
            T.b5_2.b(" - ", null, L7.f_2.s(R.color.textcolor, composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131066)
            val to = range?.e as String? ?: ""
            T.b5_2.b(to, null, L7.f_2.s(R.color.textcolor, composer), Id.a_2.H(20), null, fontWeight, null, 0L, null, b1.i_2(3), 0L, 0,
                false, 0, 0, null, null, composer, 199680, 0, 130514)
            composer.r(true)
            val scope = composer.v()
            if (scope != null) {
                scope.d = C9.r_2(changed, 0, spoRecord)
            }
        }

        @JvmStatic
        fun bb.d_2.withStep(step: Int): bb.b_2 {
            if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
            return bb.b_2(this.d, this.e, if (this.k > 0) step else -step)
        }

        @JvmStatic
        fun SpoRecordCard(spoRecord: v9.c_2, isSelected: Boolean, showDetail: Boolean, onClick: Wa.c_2?, composer: V.r_2, changed: Int) {
            composer.d0(-1872261663)
            val modifier = i0.n_2.b
            val cardModifier = androidx.compose.foundation.a_2.b(modifier, L7.f_2.s(R.color.colorWhite, composer), p0.O_2.a)
            val boxPolicy = D.u_2.e(i0.b_2.a, false)
            val boxKey = composer.P
            val boxLocals = composer.n()
            val boxModifier = i0.a_2.d(composer, cardModifier)
            val factory = H0.l_2.b
            val applierOk = composer.a is V.e_2
            if (!applierOk) {
                V.s_2.K()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            val setPolicy = H0.l_2.e
            V.s_2.W(composer, setPolicy, boxPolicy)
            val setLocals = H0.l_2.d
            V.s_2.W(composer, setLocals, boxLocals)
            val setKey = H0.l_2.f
            if (composer.O || composer.Q() != boxKey) {
                q3.c_2.o(boxKey, composer, boxKey, setKey)
            }
            val setModifier = H0.l_2.c
            V.s_2.W(composer, setModifier, boxModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val vertical = D.n_2.c
            val start = i0.b_2.m
            val columnPolicy = D.z_2.a(vertical, start, composer, 0)
            val columnKey = composer.P
            val columnLocals = composer.n()
            val columnModifier = i0.a_2.d(composer, modifier)
            if (!applierOk) {
                V.s_2.K()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setPolicy, columnPolicy)
            V.s_2.W(composer, setLocals, columnLocals)
            if (composer.O || composer.Q() != columnKey) {
                q3.c_2.o(columnKey, composer, columnKey, setKey)
            }
            V.s_2.W(composer, setModifier, columnModifier)
            val headerModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val spaceBetween = D.n_2.g
            val centerVertically = i0.b_2.k
            val headerPolicy = D.i0_2.a(spaceBetween, centerVertically, composer, 54)
            val headerKey = composer.P
            val headerLocals = composer.n()
            val headerMaterialized = i0.a_2.d(composer, headerModifier)
            if (!applierOk) {
                V.s_2.K()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setPolicy, headerPolicy)
            V.s_2.W(composer, setLocals, headerLocals)
            if (composer.O || composer.Q() != headerKey) {
                q3.c_2.o(headerKey, composer, headerKey, setKey)
            }
            V.s_2.W(composer, setModifier, headerMaterialized)
            val nameModifier = androidx.compose.foundation.layout.c_2.q(D.l0_2.a(modifier, 0.3f))
            val namePolicy = D.z_2.a(vertical, start, composer, 0)
            val nameKey = composer.P
            val nameLocals = composer.n()
            val nameMaterialized = i0.a_2.d(composer, nameModifier)
            if (!applierOk) {
                V.s_2.K()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setPolicy, namePolicy)
            V.s_2.W(composer, setLocals, nameLocals)
            if (composer.O || composer.Q() != nameKey) {
                q3.c_2.o(nameKey, composer, nameKey, setKey)
            }
            V.s_2.W(composer, setModifier, nameMaterialized)
            val textColor = L7.f_2.s(R.color.textcolor, composer)
            T.b5_2.b(spoRecord.a, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131066)
            composer.r(true)
            val rangeModifier = androidx.compose.foundation.layout.c_2.q(D.l0_2.a(modifier, 0.5f))
            val rangePolicy = D.z_2.a(vertical, start, composer, 0)
            val rangeKey = composer.P
            val rangeLocals = composer.n()
            val rangeMaterialized = i0.a_2.d(composer, rangeModifier)
            if (!applierOk) {
                V.s_2.K()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setPolicy, rangePolicy)
            V.s_2.W(composer, setLocals, rangeLocals)
            if (composer.O || composer.Q() != rangeKey) {
                q3.c_2.o(rangeKey, composer, rangeKey, setKey)
            }
            V.s_2.W(composer, setModifier, rangeMaterialized)
            // Passes 8 as changed, a fixed value rather than one derived from this function's
            // changed.
            SpoRecordHeader(spoRecord, composer, 8)
            // The two r(true) calls close the range column and then the header row.
            composer.r(true)
            composer.r(true)
            T.H1_2.e(null, 0.0f, 0L, composer, 0, 7)
            val bodyModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.d(modifier,
                1.0f), 8f, 0.0f, 0.0f, 0.0f, 14), 40f, 160f)
            val bodyPolicy = D.i0_2.a(D.n_2.a, centerVertically, composer, 48)
            val bodyKey = composer.P
            val bodyLocals = composer.n()
            val bodyMaterialized = i0.a_2.d(composer, bodyModifier)
            if (!applierOk) {
                V.s_2.K()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setPolicy, bodyPolicy)
            V.s_2.W(composer, setLocals, bodyLocals)
            if (composer.O || composer.Q() != bodyKey) {
                q3.c_2.o(bodyKey, composer, bodyKey, setKey)
            }
            V.s_2.W(composer, setModifier, bodyMaterialized)
            val infoPolicy = D.z_2.a(vertical, start, composer, 0)
            val infoKey = composer.P
            val infoLocals = composer.n()
            val infoMaterialized = i0.a_2.d(composer, modifier)
            if (!applierOk) {
                V.s_2.K()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setPolicy, infoPolicy)
            V.s_2.W(composer, setLocals, infoLocals)
            if (composer.O || composer.Q() != infoKey) {
                q3.c_2.o(infoKey, composer, infoKey, setKey)
            }
            V.s_2.W(composer, setModifier, infoMaterialized)
            c4.h_2.r(spoRecord, null, 0, false, composer, 3080, 6)
            composer.r(true)
            // The group opened here is closed after the if on both paths, so its open and close
            // calls stay paired whether or not the detail column is emitted.
            composer.b0(369390899)
            if (showDetail) {
                val detailModifier = D.l0_2.a(modifier, 0.2f)
                val detailPolicy = D.z_2.a(vertical, start, composer, 0)
                val detailKey = composer.P
                val detailLocals = composer.n()
                val detailMaterialized = i0.a_2.d(composer, detailModifier)
                if (!applierOk) {
                    V.s_2.K()
                    throw NullPointerException()
                }
                composer.f0()
                if (composer.O) {
                    composer.m(factory)
                } else {
                    composer.o0()
                }
                V.s_2.W(composer, setPolicy, detailPolicy)
                V.s_2.W(composer, setLocals, detailLocals)
                if (composer.O || composer.Q() != detailKey) {
                    q3.c_2.o(detailKey, composer, detailKey, setKey)
                }
                V.s_2.W(composer, setModifier, detailMaterialized)
                a3.f_2.w(null, spoRecord, false, composer, 64, 5)
                composer.r(true)
            }
            composer.r(false)
            val scrollState = z8.p_2.e(composer)
            val noteModifier = z8.p_2.f(D.l0_2.a(modifier, 1.0f), scrollState)
            val notePolicy = D.z_2.a(D.n_2.e, start, composer, 6)
            val noteKey = composer.P
            val noteLocals = composer.n()
            val noteMaterialized = i0.a_2.d(composer, noteModifier)
            if (!applierOk) {
                V.s_2.K()
                throw NullPointerException()
            }
            composer.f0()
            if (composer.O) {
                composer.m(factory)
            } else {
                composer.o0()
            }
            V.s_2.W(composer, setPolicy, notePolicy)
            V.s_2.W(composer, setLocals, noteLocals)
            if (composer.O || composer.Q() != noteKey) {
                q3.c_2.o(noteKey, composer, noteKey, setKey)
            }
            V.s_2.W(composer, setModifier, noteMaterialized)
            // Note size comes from Ib.d_2.d and its weight from spoRecord.j through Ib.d_2.e.
            val noteSize = Ib.d_2.d(composer)
            val noteWeight = Ib.d_2.e(spoRecord.j, composer)
            val noteColor = L7.f_2.s(R.color.textcolor, composer)
            T.b5_2.b(spoRecord.f, null, noteColor, noteSize, null, noteWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131026)
            composer.r(true)
            yd.c_2.b(D.l0_2.a(modifier, 0.27f), spoRecord, spoRecord.p, spoRecord.q, 0, false, composer, 64, 48)
            // These close the body row and then the card's column.
            composer.r(true)
            composer.r(true)
            composer.b0(1891855956)
            // Placed through boxScope.b on the box only when spoRecord.l is false.
            if (!spoRecord.l) {
                Ib.d_2.l(boxScope.b(modifier), composer, 0)
            }
            val scope = N6.u_2.c(composer, false, true)
            if (scope != null) {
                scope.d = C9.q_2(spoRecord, isSelected, showDetail, onClick, changed)
            }
        }

        // Builds the semantics node from the first semantics modifier node found depth-first
        @JvmStatic
        fun modifierInfo(layoutNode: H0.K_2, merge: Boolean): O0.o_2 {
            val head = layoutNode.o0.e
            var node: i0.p_2? = head
            var found: i0.p_2? = null
            if (head.n and 8 != 0) {
                outer@ while (node != null) {
                    if (node.k and 8 != 0) {
                        var current: i0.p_2? = node
                        var stack: X.d_2<i0.p_2>? = null
                        while (current != null) {
                            if (current is H0.Q0_2) {
                                found = current
                                break@outer
                            }
                            if (current.k and 8 != 0 && current is H0.p_2) {
                                var child: i0.p_2? = current.g0
                                var count = 0
                                while (child != null) {
                                    if (child.k and 8 != 0) {
                                        count++
                                        if (count == 1) {
                                            current = child
                                        } else {
                                            if (stack == null) {
                                                stack = X.d_2(arrayOfNulls<i0.p_2>(16))
                                            }
                                            if (current != null) {
                                                stack.c(current)
                                                current = null
                                            }
                                            stack.c(child)
                                        }
                                    }
                                    child = child.q
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = H0.f_2.f(stack)
                        }
                    }
                    if (node.n and 8 == 0) {
                        break
                    }
                    node = node.q
                }
            }
            val semanticsNode = found!! as H0.Q0_2
            val outer = (semanticsNode as i0.p_2).d
            val config = layoutNode.o()!!
            return O0.o_2(outer, merge, layoutNode, config)
        }

        @JvmStatic
        fun createUntilRange(start: Int, endExclusive: Int): bb.d_2 {
            return if (endExclusive <= Int.MIN_VALUE) {
                bb.d_2.n
            } else {
                bb.d_2(start, endExclusive - 1, 1)
            }
        }

        @JvmStatic
        fun createRangePair(layout: N.U_2, boundary: N.j): N.p_2 {
            val rtl = layout.a() == 1
            val boundedText = layout.c
            return N.p_2(
                getOffsetForBound(boundedText, rtl, true, boundary),
                getOffsetForBound(boundedText, rtl, false, boundary),
                rtl
            )
        }

        @JvmStatic
        fun resolveViewModelForClass(modelClass: Class<*>, owner: ViewModelStoreOwner, factory: Ca.g_2, extras: k2.b_2, composer: V.r_2): ViewModel {
            composer.c0(-1566358618)
            val model = resolveViewModel(owner, kotlin.jvm.internal.z_2.a(modelClass), null, factory, extras)
            composer.r(false)
            return model
        }

        @JvmStatic
        fun adjustSelection(layout: N.U_2, info: N.n_2, previous: N.o_2): N.o_2 {
            var result = previous
            val useStart = layout.a
            val end = info.c
            val start = info.b
            val bounded = if (useStart) start else end
            // Both values are wrapped by a.a_2.t0 and read through .value only on the branches
            // that need them.
            val boundaryLine = a.a_2.t0(Ia.j.NONE, N.x_2(info, bounded))
            val other = if (useStart) end else start
            val fallback = a.a_2.t0(Ia.j.NONE, N.w_2(info, bounded, other, layout, boundaryLine))
            if (1L != previous.c) {
                result = fallback.value as N.o_2
            } else {
                val raw = info.d
                if (bounded != raw) {
                    val textLayout = info.e as Q0.f0_2
                    val rawLine = textLayout.f(raw)
                    if ((boundaryLine.value as Number).toInt() != rawLine) {
                        result = fallback.value as N.o_2
                    } else {
                        val anchorOffset = previous.b
                        val wordRange = textLayout.l(anchorOffset)
                        // The direction test flips when start > end: with useStart and start below
                        // end it asks whether bounded is less than raw. When raw is -1 or the test
                        // passes, an anchor at either end of its word range from textLayout.l
                        // takes the fallback and an anchor inside the word moves to bounded;
                        // otherwise the result moves to bounded directly.
                        if (raw == -1 || bounded != raw && (if (useStart xor (start >= end && start > end)) bounded < raw else bounded > raw)) {
                            if (anchorOffset != (wordRange shr 32).toInt() && anchorOffset != (0xFFFFFFFFL and wordRange).toInt()) {
                                result = info.a(bounded)
                            } else {
                                result = fallback.value as N.o_2
                            }
                        } else {
                            result = info.a(bounded)
                        }
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun resolveViewModelForType(modelClass: kotlin.jvm.internal.e_2, owner: ViewModelStoreOwner, extras: k2.b_2, composer: V.r_2): ViewModel {
            composer.c0(1673618944)
            val model = resolveViewModel(owner, modelClass, null, null, extras)
            composer.r(false)
            return model
        }

        @JvmStatic
        fun findCyclicValue(n: Int): Int {
            val values = intArrayOf(1, 2, 3)
            for (i in values.indices) {
                val element = values[i]
                if (element - 1 == n) {
                    return element
                }
            }
            return 1
        }

        @JvmStatic
        fun getOffsetForBound(text: N.n_2, rtl: Boolean, start: Boolean, layout: N.j): N.o_2 {
            val bounded = if (start) text.b else text.c
            val pos = layout.a(text, bounded)
            val offsetInt = (if (rtl xor start) pos shr 32 else pos and 0xFFFFFFFFL).toInt()
            return text.a(offsetInt)
        }

        @JvmStatic
        fun readIntBigEndian(bytes: ByteArray, offset: Int): Int {
            // The top byte is shifted unmasked, so its sign lands in the result; the other three
            // are masked. Example: 80 00 00 01 reads as -2147483647.
            return (bytes[offset].toInt() shl 24) or
                    (bytes[offset + 1].toInt() and 255 shl 16) or
                    (bytes[offset + 2].toInt() and 255 shl 8) or
                    (bytes[offset + 3].toInt() and 255)
        }

        @JvmStatic
        fun readLongBigEndian(bytes: ByteArray, offset: Int): Long {
            val hi = readIntBigEndian(bytes, offset)
            val lo = readIntBigEndian(bytes, offset + 4)
            // Both words are masked before combining, so a negative low word does not spill into
            // the high half.
            val v1 = hi.toLong() and 0xFFFFFFFFL shl 32
            val v2 = lo.toLong() and 0xFFFFFFFFL
            return v1 or v2
        }

        @JvmStatic
        fun toBundle(vararg pairs: Ia.m_2<String, Any?>): Bundle {
            val bundle = Bundle(pairs.size)
            for (pair in pairs) {
                val normalizedKey = pair.d
                val value = pair.e
                when (value) {
                    null -> bundle.putString(normalizedKey, null as String?)
                    is Boolean -> bundle.putBoolean(normalizedKey, value)
                    is Byte -> bundle.putByte(normalizedKey, value)
                    is Char -> bundle.putChar(normalizedKey, value)
                    is Double -> bundle.putDouble(normalizedKey, value)
                    is Float -> bundle.putFloat(normalizedKey, value)
                    is Int -> bundle.putInt(normalizedKey, value)
                    is Long -> bundle.putLong(normalizedKey, value)
                    is Short -> bundle.putShort(normalizedKey, value)
                    is Bundle -> bundle.putBundle(normalizedKey, value)
                    is CharSequence -> bundle.putCharSequence(normalizedKey, value)
                    is Parcelable -> bundle.putParcelable(normalizedKey, value)
                    is BooleanArray -> bundle.putBooleanArray(normalizedKey, value)
                    is ByteArray -> bundle.putByteArray(normalizedKey, value)
                    is CharArray -> bundle.putCharArray(normalizedKey, value)
                    is DoubleArray -> bundle.putDoubleArray(normalizedKey, value)
                    is FloatArray -> bundle.putFloatArray(normalizedKey, value)
                    is IntArray -> bundle.putIntArray(normalizedKey, value)
                    is LongArray -> bundle.putLongArray(normalizedKey, value)
                    is ShortArray -> bundle.putShortArray(normalizedKey, value)
                    is Array<*> -> {
                        // Object arrays are dispatched by component type: Parcelable, then String,
                        // then other CharSequence, then any Serializable element type, which
                        // stores the whole array with putSerializable, as for an Array<Int>. Any
                        // other element type throws IllegalArgumentException naming the class and
                        // key.
                        val elementClass = value.javaClass.componentType!!
                        when {
                            Parcelable::class.java.isAssignableFrom(elementClass) -> {
                                @Suppress("UNCHECKED_CAST")
                                bundle.putParcelableArray(normalizedKey, value as Array<Parcelable?>)
                            }
                            String::class.java.isAssignableFrom(elementClass) -> {
                                @Suppress("UNCHECKED_CAST")
                                bundle.putStringArray(normalizedKey, value as Array<String?>)
                            }
                            CharSequence::class.java.isAssignableFrom(elementClass) -> {
                                @Suppress("UNCHECKED_CAST")
                                bundle.putCharSequenceArray(normalizedKey, value as Array<CharSequence?>)
                            }
                            Serializable::class.java.isAssignableFrom(elementClass) -> {
                                bundle.putSerializable(normalizedKey, value as Serializable)
                            }
                            else -> {
                                val details = elementClass.canonicalName
                                throw IllegalArgumentException("Illegal value array type $details for key \"$normalizedKey\"")
                            }
                        }
                    }
                    is Serializable -> bundle.putSerializable(normalizedKey, value)
                    is IBinder -> bundle.putBinder(normalizedKey, value)
                    is Size -> B1.c_2.a(bundle, normalizedKey, value)
                    is SizeF -> B1.c_2.b(bundle, normalizedKey, value)
                    else -> {
                        // A value that no branch accepts throws IllegalArgumentException with its
                        // canonical class name and the key.
                        val details = value.javaClass.canonicalName
                        throw IllegalArgumentException("Illegal value type $details for key \"$normalizedKey\"")
                    }
                }
            }
            return bundle
        }

        @JvmStatic
        fun createProxy(classToProxy: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) return null
            return classToProxy.cast(Proxy.newProxyInstance(BitNumber::class.java.classLoader, arrayOf(classToProxy), handler))
        }

        @JvmStatic
        fun copyWithCharIndex(anchor: N.o_2, info: N.n_2, charIndex: Int): N.o_2 {
            val direction = (info.e as Q0.f0_2).a(charIndex)
            val selectableId = anchor.c
            return N.o_2(direction, charIndex, selectableId)
        }

        @JvmStatic
        fun requireNonNegative(value: Int, paramName: String) {
            require(value >= 0) { "$paramName cannot be negative but was: $value" }
        }

        @JvmStatic
        fun maxFloat(a: Float, b: Float): Float {
            return if (a < b) b else a
        }

        @JvmStatic
        fun minFloat(a: Float, b: Float): Float {
            return if (a > b) b else a
        }

        @JvmStatic
        fun msalExceptionFromBaseException(baseException: BaseException): MsalException {
            val exception = when (baseException) {
                is MsalException -> baseException
                is ClientException -> MsalClientException(baseException.errorCode, baseException.message, baseException)
                is ArgumentException -> MsalArgumentException("illegal_argument_exception", baseException.message, baseException)
                is UiRequiredException -> {
                    val uiRequired = MsalUiRequiredException(baseException.errorCode, baseException.message, baseException)
                    if (!StringUtil.isNullOrEmpty(baseException.username)) {
                        uiRequired.setUsername(baseException.username)
                    }
                    uiRequired
                }
                is IntuneAppProtectionPolicyRequiredException -> MsalIntuneAppProtectionPolicyRequiredException(baseException.errorCode, baseException.message, baseException)
                is UnsupportedBrokerException -> MsalUnsupportedBrokerException(baseException.errorCode, baseException.message, null)
                is ServiceException -> MsalServiceException(baseException.errorCode, baseException.message, baseException)
                is UserCancelException -> MsalUserCancelException(null, null, null)
                else -> MsalClientException("unknown_error", baseException.message, baseException)
            }
            // Runs on every path, including the MsalException returned unchanged, where the
            // sub-error code is set to the value it already had.
            exception.setSubErrorCode(baseException.subErrorCode)
            return exception
        }
    }
}
