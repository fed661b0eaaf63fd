/*
 * Provides standalone helpers and composable screen pieces. The helpers cover a saved-state owner
 * stored as a view tag, theme attribute and cursor column lookups, a reflective trace check,
 * little-endian and 16-byte block bit operations, and index checks and ranges packed into a Long.
 * They also parse HTTP status lines, fill in route bearings and keep a text line-metrics cache.
 * Packed ranges share one layout: start in the upper 32 bits and end in the lower 32, written by
 * packRange and packIntPair and read by coerceIndexRange. Each composable opens a restart group on
 * the UiComposer, emits or skips its content, and on closing stores a restart block built from its
 * own arguments. The node-emitting code must keep every begin call matched by an end call in
 * nesting order.
 */
package app.ui.common

import actions.CancelCallback
import actions.DocumentRowRestart
import actions.QueryKeyAction
import android.content.Context
import android.database.Cursor
import android.graphics.Color
import android.os.Trace
import android.util.Log
import android.view.View
import androidx.compose.foundation.lazy.layout.Q
import badges.StatusBadges
import borders.Borders
import buttons.ButtonLabel
import buttons.LabeledButtonRestart
import colors.ColorMath
import common.CommonParts
import compat.ColorLookup
import coroutinescope.BoundScope
import cz.melterel.etd.evmerio.R
import device.DeviceInfo
import direction.ResolvedDirection
import docactions.XmlClick
import extras.RecordParts
import failures.OriginError
import failures.OriginFailure
import fonts.FontResolver
import fonts.Weight
import functions.Action0
import functions.Action1
import functions.Action2
import futures.PendingResult
import gestures.FlingRule
import gestures.ScrollAxis
import gestures.StateReader
import graphics.GraphicsHost
import graphics.Shapes
import groups.GroupHelpers
import handlers.TrainActions
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.ProtocolException
import java.util.concurrent.ExecutionException
import kotlin.math.pow
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ContentPadding
import layout.HorizontalArrangement
import layout.PaddingSpec
import layout.RowPolicies
import layout.RowWeights
import layout.Spacers
import layout.SpacingArrangement
import layout.VerticalArrangement
import layout.WeightModifiers
import lazylist.BeyondBoundsState
import lazylist.IntervalHolder
import lazylist.ItemProviderBuilder
import lazylist.ListRecompose
import app.ui.mapping.ListState
import lazylist.MeasureFunction
import lazylist.ScrollSemanticsState
import lazylist.ValueReference
import locals.UiLocals
import material.MaterialParts
import material.SchemeColors
import material.SchemeLocals
import material.TextFields
import material.Texts
import material.TypeLocals
import material.TypeScale
import misc.MiscOps
import nodes.NodeUpdaters
import nodeupdate.CompoundKeyApplier
import outline.Outlined
import palette.ColorResources
import panels.CancelDialogContent
import panels.CancelDialogRestart
import panels.QueryUpdater
import panels.TrainItemRestart
import properties.PropertyGetter
import protocol.WireProtocol
import recordviews.RecordRowRestart
import route.RoutePoint
import runtime.EqualityPolicy
import runtime.MarkerValue
import runtime.Markers
import runtime.MutableValue
import runtime.RuntimeOps
import runtime.ScopeHolder
import runtime.UiApplier
import runtime.UiComposer
import runtime.ValueHolder
import savedstate.OwnerFromTag
import savedstate.ParentStep
import savedstate.StateRegistryOwner
import sequence.SequenceOps
import shared.SharedParts
import sheets.SheetParts
import sources.ErrorOrigin
import spo.model.SpoRecord
import statusline.ParsedStatus
import strings.TextOps
import support.SupportOps
import textcache.LineMetricsCache
import textinput.KeyboardHandlers
import textinput.KeyboardSpec
import textlayout.LayoutResult
import textlayout.TextLook
import traindata.DocumentType
import traindata.OfflineTrain
import trainitems.FilteredTrainList
import trainitems.PdfClick
import trainitems.SearchFieldSlots
import trainitems.TrainItem
import trainlist.SearchListRestart
import ui.Alignments
import ui.BaseModifier
import ui.HorizontalPlacement
import ui.ModifierMaterializer
import ui.UiModifier
import ui.VerticalPlacement
import units.LayoutDir
import units.ScreenDensity
import unsupported.UnsupportedError
import values.SharedValue

/**
 * Returns the first non-null owner in the sequence that ParentStep.instance generates from view,
 * mapped element by element through OwnerFromTag.instance. It returns null when no element yields
 * an owner, and throws ClassCastException if the found object is not a StateRegistryOwner.
 */
fun findSavedStateOwner(view: View): StateRegistryOwner? {
    return SequenceOps.firstFound(SequenceOps.mapPresent(SequenceOps.generated(ParentStep.instance, view), OwnerFromTag.instance)) as StateRegistryOwner?
}

/**
 * Stores owner as a tag on this view under R.id.view_tree_saved_state_registry_owner; passing null
 * clears that tag.
 */
fun setSavedStateOwner(view: View, owner: StateRegistryOwner?) {
    view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
}

// Writes the value little-endian into eight bytes starting at offset.
fun writeLongLE(offset: Int, value: Long, bytes: ByteArray) {
    // Each step shifts the next byte down to the low position and masks it. For value
    // 0x0102030405060708 the bytes from offset are 08 07 06 05 04 03 02 01. If offset+7 is past
    // the end, earlier bytes are already written when ArrayIndexOutOfBoundsException is thrown.
    bytes[offset] = (value and 0xFF).toByte()
    bytes[offset + 1] = (value shr 8 and 0xFF).toByte()
    bytes[offset + 2] = (value shr 16 and 0xFF).toByte()
    bytes[offset + 3] = (value shr 24 and 0xFF).toByte()
    bytes[offset + 4] = (value shr 32 and 0xFF).toByte()
    bytes[offset + 5] = (value shr 40 and 0xFF).toByte()
    bytes[offset + 6] = (value shr 48 and 0xFF).toByte()
    bytes[offset + 7] = (value shr 56 and 0xFF).toByte()
}

/**
 * Resolves a theme attribute to an Int. If the attribute points at a resource, the colour of that
 * resource is read through ColorLookup; otherwise the raw data of the resolved value is returned.
 * defaultValue is used only when SupportOps.resolve gives null, because both inner branches
 * produce a non-null Int.
 */
fun resolveIntAttr(context: Context, attr: Int, defaultValue: Int): Int {
    val typedValueAttr = SupportOps.resolve(context, attr)
    val resolved = if (typedValueAttr != null) {
        val resourceId = typedValueAttr.resourceId
        // A resourceId of 0 means the value holds no resource reference, so data carries the value
        // itself.
        if (resourceId != 0) ColorLookup.getColor(context, resourceId) else typedValueAttr.data
    } else {
        null
    }
    return resolved ?: defaultValue
}

/**
 * Performs the same resource-or-data choice as resolveIntAttr but has no default path. It relies
 * on SupportOps.resolveRequired, which also receives the view's canonical class name, to supply
 * the resolved value.
 */
fun resolveViewAttrValue(view: View, attr: Int): Int {
    val context = view.context
    val typedValueAttr = SupportOps.resolveRequired(attr, view.context, view.javaClass.canonicalName)
    val resourceId = typedValueAttr.resourceId
    return if (resourceId != 0) ColorLookup.getColor(context, resourceId) else typedValueAttr.data
}

/**
 * Reports whether app tracing is on. While no reflective method is cached, Trace.isEnabled answers
 * directly. On platforms where that call is missing, NoSuchMethodError or NoClassDefFoundError is
 * swallowed and the reflective path below runs instead.
 */
fun isTraceEnabled(): Boolean {

    try {
        // Once the reflective branch has stored isTagEnabledMethod, this check fails on later
        // calls, so from then on every call goes through the cached Method.
        if (isTagEnabledMethod == null) {
            return Trace.isEnabled()
        }
    } catch (e: NoSuchMethodError) {
    } catch (e: NoClassDefFoundError) {
    }

    try {
        if (isTagEnabledMethod == null) {
            // TRACE_TAG_APP and isTagEnabled(long) are looked up only while isTagEnabledMethod is
            // null. Later calls reuse both top-level fields.
            traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
            isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", java.lang.Long.TYPE)
        }

        // The method is static, so invoke gets a null receiver and the cached tag as its only
        // argument. The returned object is cast to Boolean.
        return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
    } catch (e: Exception) {

        // Exceptions thrown inside isTagEnabled arrive wrapped in InvocationTargetException. They
        // are rethrown as is when they are a RuntimeException, and wrapped once otherwise. Any
        // other failure, such as a missing field or method, is logged at verbose level and
        // reported as tracing off.
        if (e is InvocationTargetException) {
            val cause = e.cause
            if (cause is RuntimeException) {
                throw cause
            } else {
                throw RuntimeException(cause)
            }
        } else {
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
            return false
        }
    }

}

/**
 * Reflective handle for Trace.isTagEnabled, cached by isTraceEnabled. It stays null until the
 * first reflective lookup succeeds.
 */
@JvmField
var isTagEnabledMethod: Method? = null

/**
 * Value of TRACE_TAG_APP, read together with isTagEnabledMethod and passed to it on every
 * reflective call.
 */
@JvmField
var traceTagApp = 0L

@JvmField
var cachedInstance: SharedValue? = null

/**
 * Looks up a column by its plain name first, then by the name wrapped in backticks. For example,
 * name id also matches a column labelled `id`. Returns -1 when neither exists.
 */
fun getColumnIndexSafe(
    cursor: Cursor,
    name: String
): Int {
    val index = cursor.getColumnIndex(name)
    if (index >= 0) return index

    val escapedKey = "`${name}`"
    val escapedIndex = cursor.getColumnIndex(escapedKey)
    // getColumnIndex reports a missing column with a negative value; any negative result is
    // normalised to -1 here.
    return if (escapedIndex < 0) -1 else escapedIndex
}

/**
 * Uses the same two-step lookup as getColumnIndexSafe but throws IllegalArgumentException naming
 * the missing column and listing the cursor's columns.
 */
fun getColumnIndexOrThrow(
    cursor: Cursor,
    name: String
): Int {
    val index = getColumnIndexSafe(cursor, name)
    if (index >= 0) {
        return index
    }
    // The column list is only for the message. If reading columnNames throws, the error is logged
    // at debug level and "unknown" is listed, so the IllegalArgumentException for the missing
    // column is still the one thrown.
    val columns = try {
        cursor.columnNames.joinToString(separator = ", ")
    } catch (e: Exception) {
        Log.d(
            "RoomCursorUtil",
            "Cannot collect column names for debug purposes", e
        )
        "unknown"
    }
    throw IllegalArgumentException("column '$name' does not exist. Available columns: $columns")
}

/**
 * Precondition: the future must already report isDone(), otherwise IllegalStateException is thrown
 * before get is tried. The value from get() is discarded; only its exceptions, such as
 * ExecutionException, reach the caller.
 */
@Throws(ExecutionException::class)
fun getUninterruptibly(future: PendingResult) {
    if (!future.isDone()) {
        throw IllegalStateException(MiscOps.lenientFormat("Future was expected to be done: %s", future))
    }
    var interrupted = false
    while (true) {
        try {
            future.get()
        } catch (e: InterruptedException) {
            interrupted = true
            continue
        } catch (th: Throwable) {
            // The thread's interrupt flag is set again before the exception is rethrown, so code
            // further up still sees that an interrupt happened.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            throw th
        }
        // The success path restores the flag the same way; without this, the caught
        // InterruptedException would leave the thread looking uninterrupted.
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
        return
    }
}

/**
 * Chooses the text direction at offset. If offset shares its line with the offset before or after
 * it, the bidi direction at offset is returned; an offset that sits alone on its line, or empty
 * text, falls back to the paragraph direction. Example: for single-line text of length 2, offset 0
 * lies on the same line as offset 1, so bidiDirection(0) is returned.
 */
fun findWordBoundary(layoutResult: LayoutResult, offset: Int): ResolvedDirection {
    if (layoutResult.input.text.length != 0) {
        val line = layoutResult.lineForOffset(offset)
        // The offset != 0 test keeps lineForOffset from being asked for -1, and the end test keeps
        // offset+1 from going past the text. A match on either side is enough.
        if ((offset != 0
                    && line == layoutResult.lineForOffset(offset - 1))
            || (offset != layoutResult.input.text.plain.length
                    && line == layoutResult.lineForOffset(offset + 1))
        ) {
            return layoutResult.bidiDirection(offset)
        }
    }
    return layoutResult.paragraphDirection(offset)
}

/**
 * Computes the colour's CIE XYZ values into a per-thread scratch array and calls the colour light
 * when the relative luminance Y is above 0.5. Alpha is ignored. The int 0 returns false at once;
 * opaque black (0xFF000000) goes through the maths, gets Y 0 and is also not light.
 */
fun isColorLight(color: Int): Boolean {
    if (color == 0) {
        return false
    } else {
        // The scratch array from ColorMath.tempXyz is created once per thread and overwritten on
        // every call, so repeated calls on one thread do not allocate.
        val threadLocal: ThreadLocal<DoubleArray> = ColorMath.tempXyz
        var outXyz: DoubleArray? = threadLocal.get()
        if (outXyz == null) {
            outXyz = DoubleArray(3)
            threadLocal.set(outXyz)
        }
        val r = Color.red(color)
        val g = Color.green(color)
        val b = Color.blue(color)
        require(outXyz.size == 3) { "outXyz must have a length of 3." }
        // Applies the sRGB transfer function: normalised values below 0.04045 are divided by
        // 12.92, and the rest follow the 2.4 power curve. Example: 128 gives 128/255 ≈ 0.502, then
        // ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216.
        val linearComponent = { component: Int ->
            val normalized = component / 255.0
            if (normalized < 0.04045) normalized / 12.92 else ((normalized + 0.055) / 1.055).pow(
                2.4
            )
        }
        val linearR = linearComponent(r)
        val linearG = linearComponent(g)
        val linearB = linearComponent(b)

        // These are the sRGB-to-XYZ matrix rows, scaled to 0..100; only the Y row decides the
        // result. White gives linear 1, 1, 1 and Y = 100, so luminance 1.0 counts as light. Mid
        // grey 128 gives Y ≈ 21.6, so luminance 0.216 does not.
        outXyz[0] = (0.4124 * linearR + 0.3576 * linearG + 0.1805 * linearB) * 100
        outXyz[1] = (0.2126 * linearR + 0.7152 * linearG + 0.0722 * linearB) * 100
        outXyz[2] = (0.0193 * linearR + 0.1192 * linearG + 0.9505 * linearB) * 100

        // Relative luminance (Y) above half counts as light
        val relativeLuminance = outXyz[1] / 100.0
        return relativeLuminance > 0.5
    }
}

/**
 * Scales the foreground's own alpha by alpha, rounded to the nearest integer, then composites that
 * colour over background through ColorMath. Example: an opaque foreground (alpha 255) with alpha
 * 0.5 gets alpha round(127.5) = 128 before compositing.
 */
fun blendColorWithAlpha(alpha: Float, background: Int, foreground: Int): Int {
    return ColorMath.composite(ColorMath.withAlpha(foreground, Math.round(Color.alpha(foreground) * alpha)), background)
}

abstract class ComposeHelpers2 {
    /**
     * Takes and releases this object's monitor with no work in between, so a call waits while
     * another thread holds the lock and then returns.
     */
    fun synchronizedNoOp() {
        synchronized(this) {
            return
        }
    }
}

/**
 * Parses an HTTP/1.0, HTTP/1.1 or ICY status line into a version, a three-digit code and an
 * optional message; every malformed shape throws ProtocolException. "HTTP/1.1 404 Not Found" gives
 * HTTP_1_1, 404 and "Not Found". "ICY 200 OK" gives HTTP_1_0, 200 and "OK". "HTTP/1.0 200" gives
 * an empty message.
 */
@Throws(ProtocolException::class)
fun parseStatusLine(statusLine: String): ParsedStatus {

    val codeStart: Int
    val httpVersion: WireProtocol
    // "HTTP/1." has seven characters, so index 7 holds the minor version and index 8 must be the
    // space before the code, which starts at 9.
    if (statusLine.startsWith("HTTP/1.")) {
        if (statusLine.length < 9 || statusLine[8] != ' ') {
            // Status line format "HTTP/1.x"
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        // Subtracting '0' gives the digit's value. Any result other than 0 or 1, including one
        // from a non-digit character, is rejected.
        val httpMinorVersion = statusLine[7] - '0'
        codeStart = 9
        httpVersion = when (httpMinorVersion) {
            0 -> WireProtocol.HTTP_1_0
            1 -> WireProtocol.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
    } else if (statusLine.startsWith("ICY ")) {
        // ICY lines are mapped to HTTP_1_0, and the code starts right after the four characters
        // "ICY ".
        httpVersion = WireProtocol.HTTP_1_0
        codeStart = 4
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    if (statusLine.length < codeStart + 3) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val code: Int
    try {
        code = Integer.parseInt(statusLine.substring(codeStart, codeStart + 3))
    } catch (e: NumberFormatException) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    var message = ""
    // Anything after the three code digits must start with one space, and the message is
    // everything after that space. "HTTP/1.1 200 " therefore yields an empty message.
    if (statusLine.length > codeStart + 3) {
        if (statusLine[codeStart + 3] != ' ') {
            throw ProtocolException("Unexpected status line: $statusLine")
        }
        message = statusLine.substring(codeStart + 4)
    }

    return ParsedStatus(httpVersion, code, message)
}

fun isSameInt(i: Int, i_2: Int): Boolean {
    return i == i_2
}

/**
 * Splits n into its upper and lower 32-bit halves and passes them to MiscOps.packPair with the
 * upper half first, so the layout of the result depends on packPair.
 */
fun reverseLongHalves(n: Long): Long {
    return MiscOps.packPair((n shr 32).toInt(), (n and 0xffffffffL).toInt())
}

// Shifts the 16-byte block left by one bit, folding the top bit back in with 0x87.
fun gfDouble(v: ByteArray): ByteArray {
    val result = ByteArray(16)
    // The result array is allocated before the size check; any input that is not 16 bytes throws
    // IllegalArgumentException.
    require(v.size == 16) { "value must be a block." }
    for (i in 0 until 16) {
        // Each byte is shifted left and masked to eight bits. For all but the last byte, the top
        // bit of the next byte (shr 7 and 1, which ignores sign extension) fills the freed low
        // bit, so bits move from higher indices into lower ones. Example: v[0] = 0x01 and v[1] =
        // 0x80 give result[0] = 0x03.
        result[i] = ((v[i].toInt() shl 1) and 0xFE).toByte()

        if (i < 15) {
            result[i] = (result[i].toInt() or ((v[i + 1].toInt() shr 7) and 0x01)).toByte()
        }
    }
    // v[0].toInt() is sign-extended, so shr 7 yields -1 when its top bit is set and 0 otherwise.
    // Masking with 0x87 therefore xors either 0x87 or nothing into the last byte, with no branch.
    // Example: v[0] = 0x80 gives -1 and 0x87 = 0x87.
    result[15] =
        (result[15].toInt() xor ((v[0].toInt() shr 7) and 0x87)).toByte()
    return result
}

/**
 * Packs a into the upper and b into the lower 32 bits. The mask stops b's sign extension from
 * overwriting a: a = 1 and b = -1 give 0x00000001FFFFFFFF rather than -1. This is the same layout
 * as packRange but without its non-negative checks.
 */
fun packIntPair(a: Int, b: Int): Long {

    val aLong = a.toLong()
    val bLong = b.toLong()

    val mask = 0xffffffffL

    return (aLong shl 32) or (mask and bLong)
}

/**
 * Clamps both halves of a packed range (start high, end low, as packRange writes them) into
 * 0..length, and returns the original Long when neither half changed. Example: packRange(2, 10)
 * with length 5 becomes packRange(2, 5). The halves are clamped independently, so (8, 3) with
 * length 5 becomes (5, 3). A negative length makes coerceIn throw IllegalArgumentException.
 */
fun coerceIndexRange(range: Long, length: Int): Long {
    val rangeStart = (range shr 32).toInt()
    val start = rangeStart.coerceIn(0, length)
    val rangeEnd = (0xffffffffL and range).toInt()
    val end = rangeEnd.coerceIn(0, length)
    return if (start == rangeStart && end == rangeEnd)
        range
    else
        packRange(start, end)
}

/**
 * Checks a half-open range from i to i_2 against size i_3. A negative start or an end past the
 * size throws IndexOutOfBoundsException, and a start after the end throws
 * IllegalArgumentException. The bounds test runs first, so (2, 6, 5) reports out of bounds while
 * (3, 2, 5) reports the order error. An empty range with i == i_2 passes.
 */
fun checkRange(i: Int, i_2: Int, i_3: Int) {
    if (i < 0 || i_2 > i_3) {
        throw IndexOutOfBoundsException("fromIndex: $i, toIndex: $i_2, size: $i_3")
    }
    if (i > i_2) {
        throw IllegalArgumentException("fromIndex: $i > toIndex: $i_2")
    }
}

/**
 * Element indices run from 0 to i_2 - 1; an index equal to the size throws.
 */
fun checkElementIndex(i: Int, i_2: Int) {
    if (i < 0 || i >= i_2) {
        throw IndexOutOfBoundsException("index: $i, size: $i_2")
    }
}

/**
 * Position indices may equal the size, so 0..i_2 inclusive passes; only values below 0 or above
 * the size throw.
 */
fun checkPositionIndex(i: Int, i_2: Int) {
    if (i < 0 || i > i_2) {
        throw IndexOutOfBoundsException("index: $i, size: $i_2")
    }
}

/**
 * Checks only the first i entries and reports the first null index found. An i larger than the
 * array size makes the loop throw ArrayIndexOutOfBoundsException.
 */
fun checkNotNullElements(i: Int, objArr: Array<Any?>) {
    for (i2 in 0 until i) {
        if (objArr[i2] == null) {
            throw NullPointerException("at index $i2")
        }
    }
}

/**
 * The counter puts the separator before every element except the first. Elements go through
 * StringBuilder.append(Any?), so a null element appears as "null". Example: ", " with [1, null, 3]
 * gives "1, null, 3"; an empty list gives "".
 */
fun joinWithSeparator(separator: String, list: List<*>): String {
    val joiner = StringBuilder()
    var i = 0
    for (u in list) {
        joiner.append(if (++i > 1) separator else "").append(u)
    }
    return joiner.append("").toString()
}

/**
 * Sets each point's bearing in place to the bearing toward the next point. Example: leg bearings
 * 90, 0 and 45 across four points give the first three points 90, 90 and 45. A zero bearing with
 * no earlier non-zero bearing stays 0. Lists with fewer than two points are left untouched,
 * because both the loop and the final step need a second point.
 */
fun computeBearings(points: ArrayList<RoutePoint>) {

    val lastIndex = points.size - 1
    var prevBearing: Float? = null

    var i = 0
    // i is advanced before the next point is read, so each pass handles the pair (i, i+1) and the
    // last point is never currentPoint.
    while (i < lastIndex) {
        val currentPoint = points[i]
        i++
        val nextPoint = points[i]
        val b = currentPoint.location.bearingTo(nextPoint.location)

        // A zero bearing reuses the last non-zero one
        currentPoint.bearing = if (b == 0F && prevBearing != null) prevBearing else b

        if (b == 0F) continue
        prevBearing = b
    }
    // The last point has no successor, so it copies the bearing of the element that
    // Outlined.fromEnd(2, points) returns; the cast requires that element to be a RoutePoint.
    if (points.size >= 2) {
        val lastPoint = points.last()
        lastPoint.bearing = (Outlined.fromEnd(2, points) as RoutePoint).bearing
    }

    for (point in points) {
    }
}

/**
 * Builds a new exception of the same family as cause, carrying origin and message: an OriginError
 * gives a new OriginError and an OriginFailure gives a new OriginFailure. cause itself is not
 * passed to the new exception. Any other type of cause throws UnsupportedError instead of
 * returning.
 */
@Throws(UnsupportedError::class)
fun wrapException(origin: ErrorOrigin, message: String, cause: Exception): Exception {
    val wrapped: Exception
    if (cause is OriginError) {
        wrapped = OriginError(origin, message)
    } else {
        if (cause !is OriginFailure) {
            throw UnsupportedError()
        }
        wrapped = OriginFailure(origin, message)
    }
    return wrapped
}

/**
 * Rejects a negative start or end with IllegalArgumentException naming both values, then puts
 * start in the upper 32 bits and end in the lower 32. start > end is accepted. Example:
 * packRange(2, 5) = 0x0000000200000005.
 */
fun packRange(start: Int, end: Int): Long {
    if (start < 0) {
        val message = "start cannot be negative. [start: $start, end: $end]"
        throw IllegalArgumentException(message.toString())
    }
    if (end < 0) {
        val message = "end cannot be negative. [start: $start, end: $end]"
        throw IllegalArgumentException(message.toString())
    }
    return (end.toLong() and 0xffffffffL) or (start.toLong() shl 32)
}

// Reuses the given or the last created cache when all inputs still match.
fun cachedLineMetrics(
    previous: LineMetricsCache?,
    direction: LayoutDir,
    style: TextLook,
    density: ScreenDensity,
    fontResolver: FontResolver
): LineMetricsCache {
    // A cache matches only when direction and fontResolver are the same instances, the styles are
    // equal and both densities report the same scale(). The caller's previous cache is checked
    // before the shared last one.
    if (previous != null && direction === previous.direction && style == previous.style &&
        density.scale() == previous.density.scale() && fontResolver === previous.fontResolver
    ) {
        return previous
    }
    // LineMetricsCache.last is a single shared slot that each newly created cache replaces.
    // Alternating between two configurations therefore creates a new cache on each switch unless
    // the caller passes its previous cache back.
    val last = LineMetricsCache.last
    if (last != null && direction === last.direction && style == last.style &&
        density.scale() == last.density.scale() && fontResolver === last.fontResolver
    ) {
        return last
    }
    // The style is resolved against direction by SupportOps.resolveStyle before the cache is
    // built.
    val created = LineMetricsCache(direction, SupportOps.resolveStyle(style, direction), density, fontResolver)
    LineMetricsCache.last = created
    return created
}

/**
 * Shows a dialog frame whose dismiss action and content are both built around onCancel. Whenever
 * the body runs, modifier is replaced by BaseModifier.instance; the restart block receives
 * whichever modifier was in effect.
 */
fun showCancelDialog(changed: Int, composer: UiComposer, onCancel: Action0, modifier: UiModifier?) {
    var currentModifier = modifier
    composer.beginRestartGroup(390184346)
    // changed packs one slot per parameter above bit 0, with onCancel in 0xe. A zero slot carries
    // no information, so the composer compares the onCancel instance and marks 4 (changed) or 2
    // (same). 0x30 writes value 6 into the modifier slot without a comparison.
    val dirty = (if ((changed and 0xe) == 0) (if (composer.changedInstance(onCancel)) 4 else 2) or changed else changed) or 0x30
    // 0x5b tests bit 0 (must be clear) and, in each slot, the 2 bit (must be set) and the 8 bit
    // (must be clear); 18 is exactly the two 2 bits. Example: changed 0 with an unchanged onCancel
    // gives 0x32, and 0x32 and 0x5b = 18, so the body is skipped when canSkip agrees.
    if ((dirty and 0x5b) == 18 && composer.canSkip()) {
        composer.skipToGroupEnd()
    } else {
        currentModifier = BaseModifier.instance
        composer.beginReplaceGroup(-2044281975)
        val onCancelChanged = (dirty and 0xe) == 4
        var remembered = composer.rememberedValue()
        // The CancelCallback is rebuilt only when onCancel was marked changed or the slot is new,
        // so recompositions with the same callback reuse one dismiss action.
        if (onCancelChanged || remembered === Markers.empty) {
            remembered = CancelCallback(onCancel, 1)
            composer.updateRememberedValue(remembered)
        }
        val dismiss = remembered as Action0
        // The replace group around the remembered callback is closed before dialogFrame adds its
        // own groups, which keeps begin and end calls in nesting order.
        composer.endGroup(false)
        SheetParts.dialogFrame(
            dismiss, null,
            ComposableLambdas.remembered(-78818063, CancelDialogContent(currentModifier, 3, onCancel), composer),
            composer, 384, 2
        )
    }
    // A non-null scope gets a CancelDialogRestart built from changed, onCancel and the modifier in
    // effect.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = CancelDialogRestart(changed, 3, onCancel, currentModifier)
    }
}

/**
 * Emits a lazily measured list from remembered pieces, each rebuilt only when the parameters it
 * reads change: an item provider from content and state, scroll semantics from state and
 * isVertical, a coroutine scope created once, a measure function from the layout parameters, and
 * beyond-bounds state from state. The layout modifier chain and the scrollable container then wrap
 * these, and the provider, state.prefetch and the measure function are passed to n_2.a.
 */
fun lazyList(
    modifier: UiModifier,
    state: ListState,
    contentPadding: ContentPadding,
    reverseLayout: Boolean,
    isVertical: Boolean,
    fling: FlingRule,
    userScrollEnabled: Boolean,
    beyondBoundsCount: Int,
    horizontalAlign: HorizontalPlacement?,
    verticalArrangement: VerticalArrangement?,
    verticalAlign: VerticalPlacement?,
    horizontalArrangement: HorizontalArrangement?,
    content: Action1,
    composer: UiComposer,
    changed: Int,
    changed1: Int,
    defaults: Int
) {
    var beyondBounds = beyondBoundsCount
    composer.beginRestartGroup(620764179)
    // Slots in changed: modifier 0xe, state 0x70, contentPadding 0x380, reverseLayout 0x1c00,
    // isVertical 0xe000, fling 0x70000, userScrollEnabled 0x380000, beyondBoundsCount 0x1c00000,
    // horizontalAlign 0xe000000, verticalArrangement 0x70000000. changed1 holds verticalAlign 0xe,
    // horizontalArrangement 0x70 and content 0x380. A slot without information is filled by asking
    // the composer, giving 4 for changed or 2 for same, shifted into place.
    var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(state)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedFlag(reverseLayout)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedFlag(isVertical)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(fling)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changedFlag(userScrollEnabled)) 1048576 else 524288)
    }
    // The beyondBoundsCount slot is always forced to 0xc00000 without a comparison.
    var dirtyAll = dirty or 0xc00000
    // Bits 0x100, 0x200, 0x400 and 0x800 of defaults mark horizontalAlign, verticalArrangement,
    // verticalAlign and horizontalArrangement as defaulted. A defaulted slot is forced to value 6,
    // and the argument becomes null when the body runs.
    val horizontalAlignDefault = defaults and 0x100
    if (horizontalAlignDefault != 0) {
        // This starts again from dirty, so 0x6c00000 sets both the beyondBoundsCount bits 0xc00000
        // and the horizontalAlign slot 0x6000000.
        dirtyAll = dirty or 0x6c00000
    } else if ((changed and 0x6000000) == 0) {
        dirtyAll = dirtyAll or (if (composer.changed(horizontalAlign)) 67108864 else 33554432)
    }
    val verticalArrangementDefault = defaults and 0x200
    if (verticalArrangementDefault != 0) {
        dirtyAll = dirtyAll or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirtyAll = dirtyAll or (if (composer.changed(verticalArrangement)) 536870912 else 268435456)
    }
    val verticalAlignDefault = defaults and 0x400
    var dirty1 = if (verticalAlignDefault != 0) {
        changed1 or 6
    } else if ((changed1 and 6) == 0) {
        changed1 or (if (composer.changed(verticalAlign)) 4 else 2)
    } else {
        changed1
    }
    val horizontalArrangementDefault = defaults and 0x800
    if (horizontalArrangementDefault != 0) {
        dirty1 = dirty1 or 0x30
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or (if (composer.changed(horizontalArrangement)) 32 else 16)
    }
    val dirtyContent = if ((changed1 and 0x180) == 0) dirty1 or (if (composer.changedInstance(content)) 256 else 128) else dirty1
    val usedHorizontalAlign: HorizontalPlacement?
    val usedVerticalArrangement: VerticalArrangement?
    val usedVerticalAlign: VerticalPlacement?
    val usedHorizontalArrangement: HorizontalArrangement?
    if ((dirtyAll and 0x12492493) == 306783378 && (dirtyContent and 0x93) == 146 && composer.canSkip()) {
        composer.skipToGroupEnd()
        usedHorizontalAlign = horizontalAlign
        usedVerticalArrangement = verticalArrangement
        usedVerticalAlign = verticalAlign
        usedHorizontalArrangement = horizontalArrangement
    } else {
        // After a skip the passed values are kept as they are, so the restart block sees the same
        // arguments; when the body runs, defaulted ones become null.
        usedHorizontalAlign = if (horizontalAlignDefault != 0) null else horizontalAlign
        usedVerticalArrangement = if (verticalArrangementDefault != 0) null else verticalArrangement
        usedVerticalAlign = if (verticalAlignDefault != 0) null else verticalAlign
        usedHorizontalArrangement = if (horizontalArrangementDefault == 0) horizontalArrangement else null
        // Moves the state slot from 0x70 down to 0xe so that each remembered object below can
        // reuse the same slot test.
        val stateBits = dirtyAll shr 3 and 0xe
        val providerBits = stateBits or (dirtyContent shr 3 and 0x70)
        val latestContent = RuntimeOps.rememberLatest(content, composer)
        // The rebuild rule for a slot value s masked to 0xe works as follows. s = 0 asks
        // composer.changed(state). s = 2 or 6 means unchanged and skips the query. s = 4 forces a
        // rebuild. Traced: 0 xor 6 = 6 > 4, so query; 2 xor 6 = 4, not greater; (4 and 6) == 4, so
        // rebuild. The && keeps the composer from being asked when the slot already decides.
        val providerInvalid = (providerBits and 0xe xor 6) > 4 && composer.changed(state) || (providerBits and 6) == 4
        var rememberedProvider = composer.rememberedValue()
        val empty = Markers.empty
        if (providerInvalid || rememberedProvider === empty) {
            // Range start and end begin at Int.MAX_VALUE inside int states. ItemProviderBuilder
            // receives this holder along with state and the derived content state.
            val interval = IntervalHolder()
            interval.rangeStart = RuntimeOps.intStateOf(Int.MAX_VALUE)
            interval.rangeEnd = RuntimeOps.intStateOf(Int.MAX_VALUE)
            val policy = EqualityPolicy.instance
            // Both derived states use EqualityPolicy.instance. The content state reads
            // latestContent from RuntimeOps.rememberLatest, and the provider state is derived from
            // that content state.
            val contentState = RuntimeOps.derivedOf(policy, StateReader(1, latestContent))
            val providerState = RuntimeOps.derivedOf(policy, ItemProviderBuilder(contentState, state, interval))
            // The provider is remembered as a ValueReference over providerState's value, and is
            // read below through PropertyGetter.
            rememberedProvider = ValueReference(providerState, ValueHolder::class.java, "value", "getValue()Ljava/lang/Object;", 0)
            composer.updateRememberedValue(rememberedProvider)
        }
        val itemProvider = rememberedProvider as PropertyGetter
        // Pairs the state slot (0xe) with the isVertical slot moved from 0xe000 down to 0x70.
        val semanticsBits = stateBits or (dirtyAll shr 9 and 0x70)
        val semanticsStateChanged = (semanticsBits and 0xe xor 6) > 4 && composer.changed(state) || (semanticsBits and 6) == 4
        // The Boolean or does not short-circuit, so the isVertical test, with its possible
        // composer query, runs even when the state test has already decided.
        val semanticsInvalid = ((semanticsBits and 0x70 xor 0x30) > 32 && composer.changedFlag(isVertical) ||
                (semanticsBits and 0x30) == 32) or semanticsStateChanged
        var rememberedSemantics = composer.rememberedValue()
        if (semanticsInvalid || rememberedSemantics === empty) {
            rememberedSemantics = ScrollSemanticsState(state, isVertical)
            composer.updateRememberedValue(rememberedSemantics)
        }
        val semantics = rememberedSemantics as Q
        var rememberedScope = composer.rememberedValue()
        // The coroutine scope is remembered with no invalidation check, so it is created only when
        // the slot is new and survives changes to every parameter.
        if (rememberedScope === empty) {
            val taskScope = RuntimeOps.scopeFor(composer)
            val holder = ScopeHolder(taskScope)
            composer.updateRememberedValue(holder)
            rememberedScope = holder
        }
        val coroutineScope = (rememberedScope as ScopeHolder).scope
        val graphics = composer.consume(UiLocals.graphicsHost) as GraphicsHost
        // stickyEnabled is the inverse of the captureInProgress local; it and graphics flow into
        // the measure function.
        val stickyEnabled = !(composer.consume(UiLocals.captureInProgress) as Boolean)
        val shifted = dirtyAll shr 6
        val contentShifted = dirtyContent shl 21
        // Gathers the slots the measure function reads into one int. state, contentPadding,
        // reverseLayout and isVertical keep their places; beyondBoundsCount moves from 0x1c00000
        // to 0x70000 and horizontalAlign from 0xe000000 to 0x380000. verticalAlign and
        // horizontalArrangement come from dirtyContent into 0x1c00000 and 0xe000000, and
        // verticalArrangement stays at 0x70000000.
        val measureBits = (dirtyAll and 0xfff0) or (shifted and 0x70000) or (shifted and 0x380000) or
                (contentShifted and 0x1c00000) or (contentShifted and 0xe000000) or (dirtyAll and 0x70000000)
        val reverseBits = dirtyAll and 0x1c00
        // Each test below applies the provider's slot rule at that slot's position. For the state
        // slot, 0x70, 0x30 and 32 play the roles of 0xe, 6 and 4.
        val measureStateChanged = (measureBits and 0x70 xor 0x30) > 32 && composer.changed(state) || (measureBits and 0x30) == 32
        // Every changed() call must run, so the flags are joined without short-circuiting
        val measureInputsChanged =
            ((measureBits and 0x380 xor 0x180) > 256 && composer.changed(contentPadding) || (measureBits and 0x180) == 256) or
                    measureStateChanged or
                    ((measureBits and 0x1c00 xor 0xc00) > 2048 && composer.changedFlag(reverseLayout) || (measureBits and 0xc00) == 2048) or
                    ((0xe000 and measureBits xor 0x6000) > 16384 && composer.changedFlag(isVertical) || (measureBits and 0x6000) == 16384) or
                    ((measureBits and 0x380000 xor 0x180000) > 1048576 && composer.changed(usedHorizontalAlign) || (measureBits and 0x180000) == 1048576) or
                    ((measureBits and 0x1c00000 xor 0xc00000) > 8388608 && composer.changed(usedVerticalAlign) || (measureBits and 0xc00000) == 8388608) or
                    ((measureBits and 0xe000000 xor 0x6000000) > 67108864 && composer.changed(usedHorizontalArrangement) || (measureBits and 0x6000000) == 67108864)
        // verticalArrangement uses the top slot, where 536870912 (0x20000000) is the changed
        // marker 4 shifted into place.
        val arrangementChanged =
            (measureBits and 0x70000000 xor 0x30000000) > 536870912 && composer.changed(usedVerticalArrangement) ||
                    (measureBits and 0x30000000) == 536870912
        // graphics and stickyEnabled have no slot, so the composer always compares them.
        val measureInvalid = measureInputsChanged or arrangementChanged or composer.changed(graphics) or composer.changedFlag(stickyEnabled)
        var rememberedMeasure = composer.rememberedValue()
        if (measureInvalid || rememberedMeasure === empty) {
            // The literal 0 is passed in the position after stickyEnabled, and the remembered
            // coroutine scope is cast to BoundScope.
            val measureFunction = MeasureFunction(
                state, isVertical, contentPadding, reverseLayout, itemProvider, usedVerticalArrangement,
                usedHorizontalArrangement, stickyEnabled, 0, coroutineScope as BoundScope, graphics, usedHorizontalAlign,
                usedVerticalAlign
            )
            composer.updateRememberedValue(measureFunction)
            rememberedMeasure = measureFunction
        }
        val measure = rememberedMeasure as Action2
        // One axis value, derived from isVertical, is shared by the layout modifier, n_2.l and the
        // scrollable container.
        val axis = if (isVertical) ScrollAxis.Vertical else ScrollAxis.Horizontal
        val layoutModifier = androidx.compose.foundation.lazy.layout.n_2.m(
            modifier.then(state.layoutModifier).then(state.placementModifier), itemProvider, semantics, axis,
            userScrollEnabled, reverseLayout
        )
        // Pairs the state slot with the beyondBoundsCount slot moved from 0x1c00000 to 0x70. The
        // second test compares the literal 0 through changedInt rather than the parameter.
        val boundsBits = stateBits or (dirtyAll shr 18 and 0x70)
        val boundsInvalid = ((boundsBits and 0xe xor 6) > 4 && composer.changed(state) || (boundsBits and 6) == 4) or
                ((boundsBits and 0x70 xor 0x30) > 32 && composer.changedInt(0))
        var rememberedBounds = composer.rememberedValue()
        if (boundsInvalid || rememberedBounds === empty) {
            rememberedBounds = BeyondBoundsState(state, 0)
            composer.updateRememberedValue(rememberedBounds)
        }
        val beyondBoundsState = rememberedBounds as BeyondBoundsState
        val direction = composer.consume(UiLocals.layoutDirection) as LayoutDir
        // The layout modifier goes to n_2.l together with the beyond-bounds state,
        // state.boundsInfo, reverseLayout, the layout direction and axis. Its flags are 0x200 plus
        // dirtyAll's reverseLayout (0x1c00) and userScrollEnabled (0x380000) slots. The result is
        // extended with the item animator's modifier and then passed into the scrollable container
        // with fling and state.interactions.
        androidx.compose.foundation.lazy.layout.n_2.a(
            itemProvider,
            SharedParts.scrollableContainer(
                androidx.compose.foundation.lazy.layout.n_2.l(
                    layoutModifier, beyondBoundsState, state.boundsInfo, reverseLayout, direction, axis,
                    userScrollEnabled, composer, 0x200 or reverseBits or (dirtyAll and 0x380000)
                ).then(state.itemAnimator.modifier),
                state, axis, userScrollEnabled, reverseLayout, fling, state.interactions, composer
            ),
            state.prefetch, measure, composer, 0
        )
        // Once the body has run, the restart block receives 0 for beyondBoundsCount; after a skip
        // it keeps the caller's value.
        beyondBounds = 0
    }
    // The restart block is built from the used arguments, with defaults already turned into null,
    // and the original changed, changed1 and defaults flags.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ListRecompose(
            modifier, state, contentPadding, reverseLayout, isVertical, fling, userScrollEnabled, beyondBounds,
            usedHorizontalAlign, usedVerticalArrangement, usedVerticalAlign, usedHorizontalArrangement, content,
            changed, changed1, defaults
        )
    }
}

/**
 * Draws one record as a bordered table row. A coloured box holds a column with a header row
 * (record icon, divider, details column, divider, status column) and a horizontal divider below
 * it. The details column stacks a title row, a meta row and a bottom row with a detail box and a
 * label box. No skip check exists here, so the whole row is emitted whenever this group runs.
 * highlight and onClick reach only RecordRowRestart.
 */
fun spoRecordRow(spoRecord: SpoRecord, highlight: Boolean, onClick: Action1?, composer: UiComposer, changed: Int) {
    composer.beginRestartGroup(722402492)
    val base = BaseModifier.instance
    val groupKey: Int
    val backgroundRes: Int
    // Confirmed records get colorWhite and other records color_cdt_red_transparent. Each branch
    // passes its own group key to groupedColor.
    if (spoRecord.confirmed) {
        groupKey = -547509500
        backgroundRes = R.color.colorWhite
    } else {
        groupKey = -547508237
        backgroundRes = R.color.color_cdt_red_transparent
    }
    val background = GroupHelpers.groupedColor(composer, groupKey, backgroundRes, composer, false)
    val rectangle = Shapes.rectangle
    val boxModifier = androidx.compose.foundation.a_2.b(base, background, rectangle)
    val boxTopStart = Alignments.boxTopStart
    val boxPolicy = BoxPolicies.boxPolicy(boxTopStart, false)
    // Every node in this function follows the same order: capture the compound key and current
    // locals, materialize the modifier, check the applier is a UiApplier, begin the node, then
    // create it when inserting or reuse it otherwise. Measure policy, locals, key and modifier are
    // applied last. The key is re-applied only when inserting or when the remembered value differs
    // from it.
    val boxKey = composer.compoundKey
    val boxLocals = composer.currentLocals()
    val boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier)
    val constructor = NodeUpdaters.constructor
    val applier = composer.applier
    // RuntimeOps.invalidApplier is called first, and the throw ensures that no node is begun with
    // any other applier type.
    if (applier !is UiApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    val setPolicy = NodeUpdaters.setMeasurePolicy
    RuntimeOps.applyUpdate(composer, setPolicy, boxPolicy)
    val setLocals = NodeUpdaters.setLocalMap
    RuntimeOps.applyUpdate(composer, setLocals, boxLocals)
    val setKey = NodeUpdaters.setCompoundKey
    if (composer.inserting || composer.rememberedValue() != boxKey) {
        CompoundKeyApplier.apply(boxKey, composer, boxKey, setKey)
    }
    val setModifier = NodeUpdaters.setModifier
    RuntimeOps.applyUpdate(composer, setModifier, boxMaterialized)
    val top = Arrangements.top
    val columnStart = Alignments.columnStart
    val outerPolicy = ColumnPolicies.columnPolicy(top, columnStart, composer, 0)
    val outerKey = composer.compoundKey
    val outerLocals = composer.currentLocals()
    val outerMaterialized = ModifierMaterializer.materialize(composer, base)
    if (applier !is UiApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, outerPolicy)
    RuntimeOps.applyUpdate(composer, setLocals, outerLocals)
    if (composer.inserting || composer.rememberedValue() != outerKey) {
        CompoundKeyApplier.apply(outerKey, composer, outerKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, outerMaterialized)
    val headerModifier = androidx.compose.foundation.layout.c_2.e(
        androidx.compose.foundation.layout.a_2.n(
            androidx.compose.foundation.layout.c_2.d(base, 1.0F), 8f, 0.0F, 0.0F, 0.0F, 14
        ), 130f
    )
    val rowCenter = Alignments.rowCenter
    val start = Arrangements.start
    val headerPolicy = RowPolicies.rowPolicy(start, rowCenter, composer, 48)
    val headerKey = composer.compoundKey
    val headerLocals = composer.currentLocals()
    val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
    if (applier !is UiApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, headerPolicy)
    RuntimeOps.applyUpdate(composer, setLocals, headerLocals)
    if (composer.inserting || composer.rememberedValue() != headerKey) {
        CompoundKeyApplier.apply(headerKey, composer, headerKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, headerMaterialized)
    // The icon gets row weight 0.2, against 1.0 for the details column and 0.2 or 0.35 for the
    // status column.
    SheetParts.recordIcon(RowWeights.weight(base, 0.2F), spoRecord, false, composer, 64, 4)
    val dividerColor = ColorResources.colorOf(R.color.textcolor, composer)
    val lineWidth = 1f
    MaterialParts.verticalDivider(null, lineWidth, dividerColor, composer, 48, 1)
    val detailsModifier = androidx.compose.foundation.layout.c_2.b(RowWeights.weight(base, 1.0F), 1.0F)
    val spaceBetween = Arrangements.spaceBetween
    val detailsPolicy = ColumnPolicies.columnPolicy(spaceBetween, columnStart, composer, 6)
    val detailsKey = composer.compoundKey
    val detailsLocals = composer.currentLocals()
    val detailsMaterialized = ModifierMaterializer.materialize(composer, detailsModifier)
    if (applier !is UiApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, detailsPolicy)
    RuntimeOps.applyUpdate(composer, setLocals, detailsLocals)
    if (composer.inserting || composer.rememberedValue() != detailsKey) {
        CompoundKeyApplier.apply(detailsKey, composer, detailsKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, detailsMaterialized)
    val titleRowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0F)
    val titleRowPolicy = RowPolicies.rowPolicy(spaceBetween, rowCenter, composer, 54)
    val titleRowKey = composer.compoundKey
    val titleRowLocals = composer.currentLocals()
    val titleRowMaterialized = ModifierMaterializer.materialize(composer, titleRowModifier)
    if (applier !is UiApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, titleRowPolicy)
    RuntimeOps.applyUpdate(composer, setLocals, titleRowLocals)
    if (composer.inserting || composer.rememberedValue() != titleRowKey) {
        CompoundKeyApplier.apply(titleRowKey, composer, titleRowKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, titleRowMaterialized)
    // Cells are shifted by -1 so that neighbouring borders overlap
    val overlap = -1f
    val bordered = Borders.border(
        androidx.compose.foundation.layout.a_2.i(base, overlap, overlap), lineWidth,
        ColorResources.colorOf(R.color.textcolor, composer), rectangle
    )
    // innerPadding and lineWidth are shared by the title box, the detail box and the label box, so
    // all cells use the same border width and inset.
    val innerPadding = 4f
    val titleBoxModifier = androidx.compose.foundation.layout.a_2.k(bordered, innerPadding)
    val titleBoxPolicy = BoxPolicies.boxPolicy(boxTopStart, false)
    val titleBoxKey = composer.compoundKey
    val titleBoxLocals = composer.currentLocals()
    val titleBoxMaterialized = ModifierMaterializer.materialize(composer, titleBoxModifier)
    if (applier !is UiApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, titleBoxPolicy)
    RuntimeOps.applyUpdate(composer, setLocals, titleBoxLocals)
    if (composer.inserting || composer.rememberedValue() != titleBoxKey) {
        CompoundKeyApplier.apply(titleBoxKey, composer, titleBoxKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, titleBoxMaterialized)
    val titleTextPolicy = RowPolicies.rowPolicy(start, Alignments.rowTop, composer, 0)
    val titleTextKey = composer.compoundKey
    val titleTextLocals = composer.currentLocals()
    val titleTextMaterialized = ModifierMaterializer.materialize(composer, base)
    if (applier !is UiApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, titleTextPolicy)
    RuntimeOps.applyUpdate(composer, setLocals, titleTextLocals)
    if (composer.inserting || composer.rememberedValue() != titleTextKey) {
        CompoundKeyApplier.apply(titleTextKey, composer, titleTextKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, titleTextMaterialized)
    val suffix = spoRecord.suffix
    if (suffix.length > 0) {
        // The suffix and no-suffix cases each sit in a replace group with its own key. With a
        // suffix, the text comes from u_2.o given a StringBuilder, title, " - " and suffix;
        // otherwise title is shown alone. Both use size 20 and the title weight.
        composer.beginReplaceGroup(-1851713888)
        val title = androidx.appcompat.app.u_2.o(StringBuilder(), spoRecord.title, " - ", suffix)
        val weight = Weight.titleWeight
        val size = SupportOps.sp(20)
        Texts.text(
            title, null, ColorResources.colorOf(R.color.textcolor, composer), size, null, weight, null, 0L, null,
            null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
        )
        composer.endGroup(false)
    } else {
        composer.beginReplaceGroup(-1851482845)
        val weight = Weight.titleWeight
        val size = SupportOps.sp(20)
        val textColor = ColorResources.colorOf(R.color.textcolor, composer)
        Texts.text(
            spoRecord.title, null, textColor, size, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 199680, 0, 131026
        )
        composer.endGroup(false)
    }
    // Begins and ends must stay balanced in nesting order. Adding or removing a node above means
    // changing the closing calls here, and the meta row that follows must end up inside the
    // details column.
    GroupHelpers.closeNodes(composer, true, true, true)
    val metaRowModifier = WeightModifiers.weighted(base, 1.0F)
    val metaRowPolicy = RowPolicies.rowPolicy(start, rowCenter, composer, 48)
    val metaRowKey = composer.compoundKey
    val metaRowLocals = composer.currentLocals()
    val metaRowMaterialized = ModifierMaterializer.materialize(composer, metaRowModifier)
    if (applier !is UiApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, metaRowPolicy)
    RuntimeOps.applyUpdate(composer, setLocals, metaRowLocals)
    if (composer.inserting || composer.rememberedValue() != metaRowKey) {
        CompoundKeyApplier.apply(metaRowKey, composer, metaRowKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, metaRowMaterialized)
    ScreenParts.recordMeta(spoRecord, null, composer, 8, 2)
    composer.endGroup(true)
    val bottomRowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0F)
    val bottomRowPolicy = RowPolicies.rowPolicy(spaceBetween, rowCenter, composer, 54)
    val bottomRowKey = composer.compoundKey
    val bottomRowLocals = composer.currentLocals()
    val bottomRowMaterialized = ModifierMaterializer.materialize(composer, bottomRowModifier)
    if (applier !is UiApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, bottomRowPolicy)
    RuntimeOps.applyUpdate(composer, setLocals, bottomRowLocals)
    if (composer.inserting || composer.rememberedValue() != bottomRowKey) {
        CompoundKeyApplier.apply(bottomRowKey, composer, bottomRowKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, bottomRowMaterialized)
    val detailBoxModifier = androidx.compose.foundation.layout.a_2.k(
        Borders.border(
            androidx.compose.foundation.layout.a_2.i(base, overlap, lineWidth), lineWidth,
            ColorResources.colorOf(R.color.textcolor, composer), rectangle
        ), innerPadding
    )
    val detailBoxPolicy = BoxPolicies.boxPolicy(boxTopStart, false)
    val detailBoxKey = composer.compoundKey
    val detailBoxLocals = composer.currentLocals()
    val detailBoxMaterialized = ModifierMaterializer.materialize(composer, detailBoxModifier)
    if (applier !is UiApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, detailBoxPolicy)
    RuntimeOps.applyUpdate(composer, setLocals, detailBoxLocals)
    if (composer.inserting || composer.rememberedValue() != detailBoxKey) {
        CompoundKeyApplier.apply(detailBoxKey, composer, detailBoxKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, detailBoxMaterialized)
    RecordParts.recordDetails(spoRecord, composer, 8)
    composer.endGroup(true)
    val labelBoxModifier = androidx.compose.foundation.layout.a_2.k(
        Borders.border(
            androidx.compose.foundation.layout.a_2.i(base, lineWidth, lineWidth), lineWidth,
            ColorResources.colorOf(R.color.textcolor, composer), rectangle
        ), innerPadding
    )
    val labelBoxPolicy = BoxPolicies.boxPolicy(boxTopStart, false)
    val labelBoxKey = composer.compoundKey
    val labelBoxLocals = composer.currentLocals()
    val labelBoxMaterialized = ModifierMaterializer.materialize(composer, labelBoxModifier)
    if (applier !is UiApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, labelBoxPolicy)
    RuntimeOps.applyUpdate(composer, setLocals, labelBoxLocals)
    if (composer.inserting || composer.rememberedValue() != labelBoxKey) {
        CompoundKeyApplier.apply(labelBoxKey, composer, labelBoxKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, labelBoxMaterialized)
    val labelColor = ColorResources.colorOf(R.color.textcolor, composer)
    Texts.text(
        spoRecord.label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 0, 0, 131066
    )
    GroupHelpers.closeNodes(composer, true, true, true)
    MaterialParts.verticalDivider(null, lineWidth, ColorResources.colorOf(R.color.textcolor, composer), composer, 48, 1)
    // DeviceInfo.isNarrow picks the status column weight: 0.2 on narrow devices and 0.35
    // otherwise.
    val statusModifier = androidx.compose.foundation.layout.c_2.b(
        if (DeviceInfo.isNarrow(composer)) RowWeights.weight(base, 0.2F) else RowWeights.weight(base, 0.35F), 1.0F
    )
    val statusPolicy = ColumnPolicies.columnPolicy(Arrangements.center, Alignments.columnCenter, composer, 54)
    val statusKey = composer.compoundKey
    val statusLocals = composer.currentLocals()
    val statusMaterialized = ModifierMaterializer.materialize(composer, statusModifier)
    if (applier !is UiApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, statusPolicy)
    RuntimeOps.applyUpdate(composer, setLocals, statusLocals)
    if (composer.inserting || composer.rememberedValue() != statusKey) {
        CompoundKeyApplier.apply(statusKey, composer, statusKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, statusMaterialized)
    StatusBadges.statusBadge(null, spoRecord, false, spoRecord.status, 0, false, composer, 64)
    composer.endGroup(true)
    composer.endGroup(true)
    MaterialParts.horizontalDivider(null, lineWidth, ColorResources.colorOf(R.color.textcolor, composer), composer, 48, 1)
    // The restart block is built from spoRecord, highlight, onClick and changed.
    val scope = GroupHelpers.closeAndRestart(composer, true, true)
    if (scope != null) {
        scope.block = RecordRowRestart(spoRecord, highlight, onClick, changed, 0)
    }
}

/**
 * Builds the offline search screen. A remembered query string filters trains by number, a title
 * row and an outlined text field show and edit the query, and a lazy column lists the matching
 * trains together with actions. The filter runs again on every composition of this group.
 */
fun offlineTrainSearch(trains: List<*>, actions: TrainActions?, composer: UiComposer, changed: Int) {
    composer.beginRestartGroup(-1211724449)
    composer.beginReplaceGroup(-1955894318)
    var rememberedQuery = composer.rememberedValue()
    val empty = Markers.empty
    // The query state starts as an empty string with the structural policy and is kept across
    // recompositions in the remembered slot.
    if (rememberedQuery === empty) {
        rememberedQuery = RuntimeOps.stateOf("", MarkerValue.structuralPolicy)
        composer.updateRememberedValue(rememberedQuery)
    }
    val query = rememberedQuery as MutableValue
    composer.endGroup(false)
    val matches = ArrayList<Any?>()
    // Every element must be an OfflineTrain, or the cast throws ClassCastException. Its number,
    // turned into a string, is tested with TextOps.containsText against the current query with the
    // flag set to true. Matches keep the order of trains.
    for (train in trains) {
        if (TextOps.containsText((train as OfflineTrain).number.toString(), query.value as String, true)) {
            matches.add(train)
        }
    }
    val base = BaseModifier.instance
    val headerModifier = androidx.compose.foundation.layout.c_2.d(
        androidx.compose.foundation.layout.a_2.m(base, 0.0F, 50f, 1), 1.0F
    )
    val center = Arrangements.center
    val rowTop = Alignments.rowTop
    val headerPolicy = RowPolicies.rowPolicy(center, rowTop, composer, 6)
    val headerKey = composer.compoundKey
    val headerLocals = composer.currentLocals()
    val headerMaterialized = ModifierMaterializer.materialize(composer, headerModifier)
    val constructor = NodeUpdaters.constructor
    // The applier type is checked once, and the result is reused for every node in this function.
    val hasApplier = composer.applier is UiApplier
    if (!hasApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    val setPolicy = NodeUpdaters.setMeasurePolicy
    RuntimeOps.applyUpdate(composer, setPolicy, headerPolicy)
    val setLocals = NodeUpdaters.setLocalMap
    RuntimeOps.applyUpdate(composer, setLocals, headerLocals)
    val setKey = NodeUpdaters.setCompoundKey
    if (composer.inserting || composer.rememberedValue() != headerKey) {
        CompoundKeyApplier.apply(headerKey, composer, headerKey, setKey)
    }
    val setModifier = NodeUpdaters.setModifier
    RuntimeOps.applyUpdate(composer, setModifier, headerMaterialized)
    val titleStyle = (composer.consume(TypeLocals.local) as TypeScale).titleStyle
    Texts.text(
        "Vyhled\u00e1n\u00ed Offline", null, ColorResources.colorOf(R.color.color_cd_dark_blue_to_white, composer), 0L,
        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 6, 0, 65530
    )
    composer.endGroup(true)
    val fieldModifier = androidx.compose.foundation.layout.c_2.p(base, 200f)
    val fieldPolicy = RowPolicies.rowPolicy(Arrangements.start, rowTop, composer, 0)
    val fieldKey = composer.compoundKey
    val fieldLocals = composer.currentLocals()
    val fieldMaterialized = ModifierMaterializer.materialize(composer, fieldModifier)
    if (!hasApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, fieldPolicy)
    RuntimeOps.applyUpdate(composer, setLocals, fieldLocals)
    if (composer.inserting || composer.rememberedValue() != fieldKey) {
        CompoundKeyApplier.apply(fieldKey, composer, fieldKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, fieldMaterialized)
    val queryText = query.value as String
    composer.beginReplaceGroup(2059149058)
    var rememberedUpdater = composer.rememberedValue()
    // QueryUpdater and QueryKeyAction are remembered without keys. Both wrap the single query
    // state remembered above, so each is built once per slot.
    if (rememberedUpdater === empty) {
        rememberedUpdater = QueryUpdater(5, query)
        composer.updateRememberedValue(rememberedUpdater)
    }
    val onQueryChange = rememberedUpdater as Action1
    composer.endGroup(false)
    val labelSlot = SearchFieldSlots.labelSlot
    val trailingSlot = SearchFieldSlots.trailingSlot
    val keyboardSpec = KeyboardSpec(3, 3, 115)
    composer.beginReplaceGroup(2059165316)
    var rememberedKeyAction = composer.rememberedValue()
    if (rememberedKeyAction === empty) {
        rememberedKeyAction = QueryKeyAction(1, query)
        composer.updateRememberedValue(rememberedKeyAction)
    }
    val onKeyAction = rememberedKeyAction as Action1
    composer.endGroup(false)
    // The field shows queryText and reports edits through onQueryChange. KeyboardHandlers routes
    // key actions to onKeyAction, which holds the same query state.
    TextFields.outlinedField(
        queryText, onQueryChange, null, false, false, null, labelSlot, null, null, trailingSlot, null, null, null,
        false, null, keyboardSpec, KeyboardHandlers(null, onKeyAction, 47), false, 0, 0, null, null, null, composer,
        806879280, 196608, 0, 8289724
    )
    composer.endGroup(true)
    SharedParts.sectionTitle("", composer, 6)
    // FilteredTrainList carries matches and actions as the lazy column's content.
    ScreenParts.lazyColumn(
        null, null, null, false, null, null, null, false, FilteredTrainList(matches, 0, actions), composer, 0, 255
    )
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = SearchListRestart(changed, 3, trains, actions)
    }
}

/**
 * Builds a row with a label cell on a coloured background, a button whose label shows buttonText,
 * and a divider below. When bit 4 of defaults is set, enabled becomes true. enabled also decides
 * the button colour.
 */
fun labeledButtonRow(
    labelText: String,
    buttonText: String?,
    enabled: Boolean,
    onButtonClick: Action0,
    composer: UiComposer,
    changed: Int,
    defaults: Int
) {
    var isEnabled = enabled
    composer.beginRestartGroup(713980346)
    // Slots: labelText 0xe, buttonText 0x70, enabled 0x380 and onButtonClick 0x1c00. A slot
    // without information is filled by asking the composer. A defaulted enabled is forced to
    // 0x180, which is value 6 in its slot.
    var dirty = if ((changed and 0xe) == 0) (if (composer.changed(labelText)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composer.changed(buttonText)) 32 else 16)
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composer.changedFlag(isEnabled)) 256 else 128)
    }
    val dirtyAll = if ((changed and 0x1c00) == 0) dirty or (if (composer.changedInstance(onButtonClick)) 2048 else 1024) else dirty
    // 0x16db tests bit 0 and, in each slot, the 2 and 8 bits; 1170 (0x492) requires every 2 bit
    // set and every 8 bit clear. Example: changed 0 with all four arguments unchanged gives 2 + 16
    // + 128 + 1024 = 1170, which passes when canSkip agrees.
    if ((dirtyAll and 0x16db) == 1170 && composer.canSkip()) {
        composer.skipToGroupEnd()
    } else {
        // The default is applied only when the body runs, so after a skip isEnabled still holds
        // the passed value.
        if (enabledDefault != 0) {
            isEnabled = true
        }
        val base = BaseModifier.instance
        val rowModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.d(base, 1.0F), 50f)
        val rowPolicy = RowPolicies.rowPolicy(Arrangements.spaceBetween, Alignments.rowCenter, composer, 54)
        val rowKey = composer.compoundKey
        val rowLocals = composer.currentLocals()
        val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
        val constructor = NodeUpdaters.constructor
        val hasApplier = composer.applier is UiApplier
        if (!hasApplier) {
            RuntimeOps.invalidApplier()
            throw NullPointerException()
        }
        composer.beginNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.reuseNode()
        }
        val setPolicy = NodeUpdaters.setMeasurePolicy
        RuntimeOps.applyUpdate(composer, setPolicy, rowPolicy)
        val setLocals = NodeUpdaters.setLocalMap
        RuntimeOps.applyUpdate(composer, setLocals, rowLocals)
        val setKey = NodeUpdaters.setCompoundKey
        if (composer.inserting || composer.rememberedValue() != rowKey) {
            CompoundKeyApplier.apply(rowKey, composer, rowKey, setKey)
        }
        val setModifier = NodeUpdaters.setModifier
        RuntimeOps.applyUpdate(composer, setModifier, rowMaterialized)
        val labelModifier = androidx.compose.foundation.a_2.b(
            androidx.compose.foundation.layout.c_2.b(RowWeights.weight(base, 1.0F), 1.0F),
            ColorResources.colorOf(R.color.svetleSedaMenu, composer), Shapes.rectangle
        )
        val labelPolicy = ColumnPolicies.columnPolicy(Arrangements.center, Alignments.columnStart, composer, 6)
        val labelKey = composer.compoundKey
        val labelLocals = composer.currentLocals()
        val labelMaterialized = ModifierMaterializer.materialize(composer, labelModifier)
        if (!hasApplier) {
            RuntimeOps.invalidApplier()
            throw NullPointerException()
        }
        composer.beginNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.reuseNode()
        }
        RuntimeOps.applyUpdate(composer, setPolicy, labelPolicy)
        RuntimeOps.applyUpdate(composer, setLocals, labelLocals)
        if (composer.inserting || composer.rememberedValue() != labelKey) {
            CompoundKeyApplier.apply(labelKey, composer, labelKey, setKey)
        }
        RuntimeOps.applyUpdate(composer, setModifier, labelMaterialized)
        val textPadding = androidx.compose.foundation.layout.a_2.n(base, 8f, 0.0F, 0.0F, 0.0F, 14)
        val textSize = SupportOps.sp(16)
        // Only the labelText slot (dirtyAll and 0xe) is forwarded to the text, combined with the
        // fixed bits 0xc30.
        Texts.text(
            labelText, textPadding, ColorResources.colorOf(R.color.textcolor, composer), textSize, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, dirtyAll and 0xe or 0xc30, 0, 131056
        )
        composer.endGroup(true)
        // Enabled buttons use color_cdt_blue and disabled ones colorDisabled. Each branch has its
        // own group key for the colour lookup.
        val buttonColor = if (isEnabled) GroupHelpers.groupedColor(composer, 942984464, R.color.color_cdt_blue, composer, false)
        else GroupHelpers.groupedColor(composer, 943048913, R.color.colorDisabled, composer, false)
        val buttonModifier = RowWeights.weight(base, 1.0F)
        val columnCenter = Alignments.columnCenter
        val buttonPolicy = ColumnPolicies.columnPolicy(Arrangements.top, columnCenter, composer, 48)
        val buttonKey = composer.compoundKey
        val buttonLocals = composer.currentLocals()
        val buttonMaterialized = ModifierMaterializer.materialize(composer, buttonModifier)
        if (!hasApplier) {
            RuntimeOps.invalidApplier()
            throw NullPointerException()
        }
        composer.beginNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.reuseNode()
        }
        RuntimeOps.applyUpdate(composer, setPolicy, buttonPolicy)
        RuntimeOps.applyUpdate(composer, setLocals, buttonLocals)
        if (composer.inserting || composer.rememberedValue() != buttonKey) {
            CompoundKeyApplier.apply(buttonKey, composer, buttonKey, setKey)
        }
        RuntimeOps.applyUpdate(composer, setModifier, buttonMaterialized)
        val noPadding = 0f
        // The flags remap this row's slots to the button's parameters. onButtonClick moves from
        // 0x1c00 down to 0xe, its first parameter, and enabled stays at 0x380, its third; the
        // remaining bits are fixed.
        MaterialParts.button(
            onButtonClick, null, isEnabled, null, null, null, null,
            PaddingSpec(noPadding, noPadding, noPadding, noPadding), null,
            ComposableLambdas.remembered(-118439828, ButtonLabel(buttonText, buttonColor), composer), composer,
            (dirtyAll shr 9 and 0xe) or 0x30c00000 or (dirtyAll and 0x380), 378
        )
        composer.endGroup(true)
        composer.endGroup(true)
        MaterialParts.horizontalDivider(null, 0.0F, 0L, composer, 0, 7)
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The restart block is built from the resolved isEnabled together with the original
        // changed and defaults.
        scope.block = LabeledButtonRestart(labelText, buttonText, isEnabled, onButtonClick, changed, defaults)
    }
}

/**
 * Draws a card for one train as a padded column. The top row holds the number and name in the
 * title weight over a grey subtitle, plus a cancelled label in the scheme's error colour when
 * item.cancelled is true. The bottom row holds the route labels in a weighted column, followed by
 * documentIcons.
 */
fun trainItemCard(item: TrainItem, actions: TrainActions?, modifier: UiModifier?, composer: UiComposer, changed: Int) {
    composer.beginRestartGroup(1781810030)
    val base = BaseModifier.instance
    val cardModifier = androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.a_2.k(base, 16f), 1.0F)
    val start = Arrangements.start
    val spacing = SpacingArrangement(0)
    val columnStart = Alignments.columnStart
    val cardPolicy = ColumnPolicies.columnPolicy(spacing, columnStart, composer, 6)
    val cardKey = composer.compoundKey
    val cardLocals = composer.currentLocals()
    val cardMaterialized = ModifierMaterializer.materialize(composer, cardModifier)
    val constructor = NodeUpdaters.constructor
    val hasApplier = composer.applier is UiApplier
    if (!hasApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    val setPolicy = NodeUpdaters.setMeasurePolicy
    RuntimeOps.applyUpdate(composer, setPolicy, cardPolicy)
    val setLocals = NodeUpdaters.setLocalMap
    RuntimeOps.applyUpdate(composer, setLocals, cardLocals)
    val setKey = NodeUpdaters.setCompoundKey
    if (composer.inserting || composer.rememberedValue() != cardKey) {
        CompoundKeyApplier.apply(cardKey, composer, cardKey, setKey)
    }
    val setModifier = NodeUpdaters.setModifier
    RuntimeOps.applyUpdate(composer, setModifier, cardMaterialized)
    val topRowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0F)
    val spaceBetween = Arrangements.spaceBetween
    val rowCenter = Alignments.rowCenter
    val topRowPolicy = RowPolicies.rowPolicy(spaceBetween, rowCenter, composer, 54)
    val topRowKey = composer.compoundKey
    val topRowLocals = composer.currentLocals()
    val topRowMaterialized = ModifierMaterializer.materialize(composer, topRowModifier)
    if (!hasApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, topRowPolicy)
    RuntimeOps.applyUpdate(composer, setLocals, topRowLocals)
    if (composer.inserting || composer.rememberedValue() != topRowKey) {
        CompoundKeyApplier.apply(topRowKey, composer, topRowKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, topRowMaterialized)
    val top = Arrangements.top
    val titlePolicy = ColumnPolicies.columnPolicy(top, columnStart, composer, 0)
    val titleKey = composer.compoundKey
    val titleLocals = composer.currentLocals()
    val titleMaterialized = ModifierMaterializer.materialize(composer, base)
    if (!hasApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, titlePolicy)
    RuntimeOps.applyUpdate(composer, setLocals, titleLocals)
    if (composer.inserting || composer.rememberedValue() != titleKey) {
        CompoundKeyApplier.apply(titleKey, composer, titleKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, titleMaterialized)
    val number = item.number
    // A null number shows as "N/A" and a null name as an empty string, joined by one space through
    // Outlined.concat3. A missing name therefore still leaves the trailing space.
    val shownNumber = number ?: "N/A"
    val name = item.name
    Texts.text(
        Outlined.concat3(shownNumber, " ", name ?: ""), null, 0L, SupportOps.sp(20), null, Weight.titleWeight, null,
        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030
    )
    val grayColor = ColorResources.colorOf(R.color.textcolorGray, composer)
    val smallSize = SupportOps.sp(12)
    Texts.text(
        item.subtitle, null, grayColor, smallSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
        composer, 3072, 0, 131058
    )
    composer.endGroup(true)
    // The cancelled label has its own replace group, so whether it is present or not does not move
    // the slots that follow it.
    composer.beginReplaceGroup(1965916385)
    if (item.cancelled) {
        Texts.text(
            "Zru\u0161en", null, (composer.consume(SchemeLocals.local) as SchemeColors).errorColor, 0L, null,
            Weight.alertWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131034
        )
    }
    composer.endGroup(false)
    composer.endGroup(true)
    val bottomRowModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0F)
    val bottomRowPolicy = RowPolicies.rowPolicy(spaceBetween, rowCenter, composer, 54)
    val bottomRowKey = composer.compoundKey
    val bottomRowLocals = composer.currentLocals()
    val bottomRowMaterialized = ModifierMaterializer.materialize(composer, bottomRowModifier)
    if (!hasApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, bottomRowPolicy)
    RuntimeOps.applyUpdate(composer, setLocals, bottomRowLocals)
    if (composer.inserting || composer.rememberedValue() != bottomRowKey) {
        CompoundKeyApplier.apply(bottomRowKey, composer, bottomRowKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, bottomRowMaterialized)
    val routeModifier = RowWeights.weight(base, 1.0F)
    val routePolicy = ColumnPolicies.columnPolicy(top, columnStart, composer, 0)
    val routeKey = composer.compoundKey
    val routeLocals = composer.currentLocals()
    val routeMaterialized = ModifierMaterializer.materialize(composer, routeModifier)
    if (!hasApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, setPolicy, routePolicy)
    RuntimeOps.applyUpdate(composer, setLocals, routeLocals)
    if (composer.inserting || composer.rememberedValue() != routeKey) {
        CompoundKeyApplier.apply(routeKey, composer, routeKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, setModifier, routeMaterialized)
    val startLabel = item.startLabel
    val shownStart = startLabel ?: ""
    val endLabel = item.endLabel
    // Null start and end labels become empty strings, while startDetail and endDetail are passed
    // as they are.
    CommonParts.routeLabels(shownStart, endLabel ?: "", item.startDetail, item.endDetail, composer, 0)
    composer.endGroup(true)
    // documentIcons receives the actions slot of changed (0x70) plus the fixed bit 8.
    documentIcons(item, actions, composer, changed and 0x70 or 8)
    val scope = GroupHelpers.closeAndRestart(composer, true, true)
    if (scope != null) {
        scope.block = TrainItemRestart(item, actions, base, changed)
    }
}

/**
 * Builds a row of document buttons for an item: a PDF icon for PDF or BOTH and an XML icon for XML
 * or BOTH, each preceded by a spacer. Any other document type leaves the row empty. PdfClick and
 * XmlClick carry the item and actions, with 0 and 1 as their second argument.
 */
fun documentIcons(item: TrainItem, actions: TrainActions?, composer: UiComposer, changed: Int) {
    composer.beginRestartGroup(920987926)
    val base = BaseModifier.instance
    val rowPolicy = RowPolicies.rowPolicy(Arrangements.start, Alignments.rowTop, composer, 0)
    val rowKey = composer.compoundKey
    val rowLocals = composer.currentLocals()
    val rowMaterialized = ModifierMaterializer.materialize(composer, base)
    val constructor = NodeUpdaters.constructor
    if (composer.applier !is UiApplier) {
        RuntimeOps.invalidApplier()
        throw NullPointerException()
    }
    composer.beginNode()
    if (composer.inserting) {
        composer.createNode(constructor)
    } else {
        composer.reuseNode()
    }
    RuntimeOps.applyUpdate(composer, NodeUpdaters.setMeasurePolicy, rowPolicy)
    RuntimeOps.applyUpdate(composer, NodeUpdaters.setLocalMap, rowLocals)
    val setKey = NodeUpdaters.setCompoundKey
    if (composer.inserting || composer.rememberedValue() != rowKey) {
        CompoundKeyApplier.apply(rowKey, composer, rowKey, setKey)
    }
    RuntimeOps.applyUpdate(composer, NodeUpdaters.setModifier, rowMaterialized)
    // Each icon lives in its own replace group with its own key, so the PDF-only, XML-only and
    // BOTH cases keep their slots separate.
    composer.beginReplaceGroup(-254091537)
    val pdf = DocumentType.PDF
    val documentType = item.documentType
    if (documentType == pdf || documentType == DocumentType.BOTH) {
        Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.o(base, 8f))
        CommonParts.iconButton(R.drawable.pdf_icon_sf, null, 0L, 0.0F, 0.0F, PdfClick(item, 0, actions), composer, 0)
    }
    composer.endGroup(false)
    composer.beginReplaceGroup(-254079546)
    if (documentType == DocumentType.XML || documentType == DocumentType.BOTH) {
        Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.o(base, 8f))
        CommonParts.iconButton(R.drawable.xml_icon, null, 0L, 0.0F, 0.0F, XmlClick(item, 1, actions), composer, 0)
    }
    // The restart block is built from changed, item and actions.
    val scope = GroupHelpers.closeAndRestart(composer, false, true)
    if (scope != null) {
        scope.block = DocumentRowRestart(changed, 1, item, actions)
    }
}
