/*
 * Gathers unrelated helpers behind one class whose integer kind selects get()'s configuration
 * value and toString()'s label. Instance methods parse a certificate-bearing byte stream, start
 * tracing spans, place children at the end of a layout, collapse repeated cycles in stack traces,
 * and answer component, bundle and failure callbacks. The companion validates a view tree, builds
 * navigation back-stack entries, and turns departures given as milliseconds since midnight into a
 * delay and into the time left before departure. Its last method deletes text around the cursor,
 * widening the range so atomic spans go whole.
 */
package app.core2

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.view.View
import android.view.inputmethod.InputConnection
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.p_2
import app.components.AppUtils
import app.model.rows.StationItem
import asn1.EncodedValue
import asn1.Encodable
import asn1.FileNameFormatter
import asn1.SearchUiState
import asn1.StringValue
import asn1.SwapState
import certs.CertificateHolder
import com.google.android.gms.internal.measurement.L4_2
import com.google.android.gms.internal.measurement.N4_2
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.c4_2
import com.google.android.gms.internal.measurement.e4_2
import com.google.android.gms.internal.measurement.h4_2
import com.google.android.gms.internal.measurement.j4
import com.google.android.gms.internal.measurement.k5_2
import com.google.android.gms.internal.measurement.m5_2
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar
import com.microsoft.identity.common.java.opentelemetry.OpenTelemetryHolder
import components.ComponentContainer
import components.ComponentFactory
import crash.StackTraceFilter
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.model.Delay
import events.BundleHandler
import io.opentelemetry.api.trace.Span
import io.opentelemetry.api.trace.Tracer
import layout.ArrangementHelper
import layout.VerticalArranger
import navigation.AppResources
import navigation.MainActivityHost
import navigation.NavBackStackEntry
import reporting.ResultReporter
import spans.AtomicSpan
import storage.CorruptionError
import storage.PermissionCallback
import units.ScreenDensity
import util.ResultUtils
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The byte-array constructor sets kind 4 and bind sets 11; get() and toString() read it.
 */
class TimeCalculator(@JvmField val kind: Int) :
    VerticalArranger, ComponentFactory, StackTraceFilter, BundleHandler, PermissionCallback, ResultReporter {

    /**
     * Reads an encoded certificate and walks the elements of its second structure.
     */
    @Throws(IOException::class)
    constructor(bytes: ByteArray) : this(4) {
        val stream = SwapState(bytes)
        // The first element is parsed as a certificate and the object is not kept; no parsed
        // result in this constructor is stored in a field, and parse errors propagate out of it.
        CertificateHolder(stream.readNext().encoded)
        // The second element is optional: a null header skips the element walk entirely.
        val header = stream.readNext()
        if (header != null) {
            val enumeration = SearchUiState.from(header.encoded).elements()
            while (enumeration.hasMoreElements()) {
                val element = enumeration.nextElement() as Encodable
                // Each element is handled by its runtime type: sequences and tagged objects are
                // reparsed, strings are read, and any other type is skipped.
                if (element is SearchUiState) {
                    SearchUiState.from(element)
                    continue
                }
                if (element is FileNameFormatter) {
                    SearchUiState.fromTagged(element, false)
                    continue
                }
                if (element is StringValue) {
                    val candidate: Any? = element
                    val value: StringValue = if (candidate != null && candidate !is StringValue) {
                        val primitive = candidate as EncodedValue
                        if (primitive is StringValue) {
                            primitive
                        } else {
                            if (candidate !is ByteArray) {
                                throw IllegalArgumentException(
                                    "illegal object in getInstance: " + candidate.javaClass.name
                                )
                            }
                            try {
                                val expected = StringValue::class.java
                                val parsed = EncodedValue.fromBytes(candidate)
                                // A decoded object that is not a StringValue raises
                                // IllegalStateException, which the catch below rewraps, like any
                                // decoding failure, as IllegalArgumentException.
                                if (!expected.isInstance(parsed)) {
                                    throw IllegalStateException("unexpected object: " + parsed.javaClass.name)
                                }
                                parsed as StringValue
                            } catch (e: Exception) {
                                throw IllegalArgumentException("encoding error in getInstance: " + e.toString())
                            }
                        }
                    } else {
                        candidate as StringValue
                    }
                    // The string is read and discarded.
                    value.asString()
                }
            }
        }
    }

    /**
     * Reads the flag value selected by [kind].
     */
    override fun get(): Any? {
        // Same pattern as the other kind switch: the first call is only cast, and the second
        // supplies the value. Kinds 14 to 20 have branches; kinds 4 and 11, set by this class's
        // constructors, fall to the else branch. Branches 14, 16, 17 and 19 narrow a Long to Int.
        return when (kind) {
            14 -> {
                W3_2.e.get() as Y3_2
                (Y3_2.T.a() as Long).toInt()
            }
            15 -> {
                h4_2.e.get() as j4
                j4.b.a() as Boolean
            }
            16 -> {
                W3_2.e.get() as Y3_2
                (Y3_2.p.a() as Long).toInt()
            }
            17 -> {
                W3_2.e.get() as Y3_2
                (Y3_2.q.a() as Long).toInt()
            }
            18 -> {
                W3_2.e.get() as Y3_2
                Y3_2.h.a() as Long
            }
            19 -> {
                c4_2.e.get() as e4_2
                (e4_2.a.a() as Long).toInt()
            }
            20 -> {
                L4_2.e.get() as N4_2
                N4_2.a.a() as Boolean
            }
            else -> {
                k5_2.e.get() as m5_2
                m5_2.b.a() as Boolean
            }
        }
    }

    /**
     * The span is started here but not ended; under the OpenTelemetry API the caller must call
     * end() on it.
     */
    fun createSpan(name: String): Span {
        val tracer: Tracer = OpenTelemetryHolder.getTracer()
        val span: Span = tracer.spanBuilder(name).startSpan()
        return span
    }

    override fun onFailure(error: CorruptionError): Any? {
        // The corruption error is rethrown as is, so this callback never returns normally.
        throw error
    }

    override fun arrange(density: ScreenDensity, totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        // density is not passed on, and the false flag is forwarded unchanged.
        ArrangementHelper.placeAtEnd(totalSize, sizes, outPositions, false)
    }

    override fun create(container: ComponentContainer): Any? {
        // Delegates component creation for the container to the registrar's static lambda.
        return AnalyticsConnectorRegistrar.`_lambda$getComponents$0`(container)
    }

    /**
     * Collapses repeated cycles of frames; at most ten repeats of a cycle are kept.
     */
    override fun trim(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // positions maps each frame to the index where it was last seen, or where its latest
        // repeated block started, which is how a cycle start is found.
        val positions = HashMap<StackTraceElement?, Int>()
        val trimmed = arrayOfNulls<StackTraceElement>(elements.size)
        // repeats counts the copies of the current cycle kept so far; it resets to 1 whenever a
        // frame is copied singly.
        var repeats = 1
        var size = 0
        var nextIndex: Int
        var index = 0
        while (index < elements.size) {
            val element = elements[index]
            val previousIndex = positions[element]
            // The block yields the last index consumed in this step: index itself for a single
            // frame, or index + cycleLength - 1 after a whole repeated cycle.
            nextIndex = run scan@{
                if (previousIndex != null) {
                    val cycleLength = index - previousIndex
                    // A cycle is the run from the frame's earlier position up to here. It only
                    // counts as repeated when the equally long run starting at index fits in the
                    // array and matches it frame by frame.
                    if (index + cycleLength <= elements.size) {
                        var offset = 0
                        while (true) {
                            if (offset >= cycleLength) {
                                var copyLength = index - previousIndex
                                // Once repeats reaches 10, further matching cycles are still
                                // consumed but not copied. For example, [A,B,A,B,A,B,C] keeps
                                // every frame, since each A,B block matches the previous one and
                                // only three copies exist.
                                if (repeats < 10) {
                                    System.arraycopy(elements, index, trimmed, size, copyLength)
                                    size += copyLength
                                    repeats++
                                }
                                // Turns the cycle length into the offset of the block's last
                                // frame, so the outer nextIndex + 1 lands on the frame after the
                                // block.
                                copyLength--
                                return@scan copyLength + index
                            }
                            if (!elements[previousIndex + offset]!!.equals(elements[index + offset])) {
                                break
                            }
                            offset++
                        }
                    }
                }
                // No repeat here, so the frame is copied alone and the count starts again.
                trimmed[size] = elements[index]
                size++
                repeats = 1
                index
            }
            // Recording the current index, which is the start of a matched block, makes the next
            // cycle check compare against the most recent copy.
            positions[element] = index
            index = nextIndex + 1
        }
        val result = arrayOfNulls<StackTraceElement>(size)
        System.arraycopy(trimmed, 0, result, 0, size)
        // When nothing was dropped, the original array is returned rather than the copy: in the
        // A,B example size equals the length 7, so elements comes back.
        if (size < elements.size) {
            return result
        }
        return elements
    }

    override fun handle(bundle: Bundle?) {
        // Logs only when the fixed tag is loggable at DEBUG (level 3); the bundle is never read.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 1 gives a fixed label; every other kind uses the default Object text.
            1 -> "Arrangement#Bottom"
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Checks that the required child views exist and returns the matching variant.
         */
        @JvmStatic
        fun bind(view: View): TimeCalculator {
            // Same check as the other bind: id follows the view under test, so the exception names
            // the first missing one in the order left divider, right divider, textView30. When all
            // are present and the root is a ConstraintLayout, the result has kind 11.
            var id = R.id.divider_left
            if (ViewLookup.findChild<ImageView>(view, R.id.divider_left) != null) {
                id = R.id.divider_right
                if (ViewLookup.findChild<ImageView>(view, R.id.divider_right) != null) {
                    id = R.id.textView30
                    if (ViewLookup.findChild<TextView>(view, R.id.textView30) != null) {
                        view as ConstraintLayout
                        return TimeCalculator(11)
                    }
                }
            }
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        @JvmStatic
        fun createBackStackEntry(
            context: Context?,
            destination: AppResources,
            arguments: Bundle?,
            hostLifecycleState: p_2,
            viewModelStoreProvider: MainActivityHost?
        ): NavBackStackEntry {
            // Each call passes a fresh random UUID string, so two entries built from the same
            // arguments still differ in that value; the final argument is always null.
            return NavBackStackEntry(
                context,
                destination,
                arguments,
                hostLifecycleState,
                viewModelStoreProvider,
                UUID.randomUUID().toString(),
                null
            )
        }

        @JvmStatic
        fun logMessage(msg: String) {
            // Every message goes through Logger under the "Time" tag with a fixed prefix;
            // adjustDepartureTime uses it to trace each branch.
            Logger.i("Time", "TimeCalculator: $msg")
        }

        /**
         * Calculates delay between departure time and current time of day.
         */
        @JvmStatic
        fun calculateDelay(calculator: TimeCalculator, departure: Int): Delay {
            // currentTime and departure are compared as plain Ints with no wrap at midnight:
            // departure 100,000 against current 86,000,000 counts as a delay.
            val currentTime = AppUtils.currentTimeOfDayMillis()
            val delay: Boolean
            val diffWithDelay: Int
            // A delay when now is past departure, a lead otherwise; equal times count as a lead of
            // 0. For example, current 36,000,000 and departure 35,400,000 give delay true with
            // difference 600,000.
            if (currentTime > departure) {
                delay = true
                diffWithDelay = currentTime - departure
                Log.d(
                    "calculateDelay",
                    "DELAY - calculateDelay called departure: " + ResultUtils.formatTime(departure) +
                            " current time: " + ResultUtils.formatTime(currentTime) + " diff: " + ResultUtils.formatTime(diffWithDelay)
                )
            } else {
                delay = false
                diffWithDelay = departure - currentTime
                Log.d(
                    "calculateDelay",
                    "LEAD calculateDelay called departure: " + ResultUtils.formatTime(departure) +
                            " current time: " + ResultUtils.formatTime(currentTime) + " diff: " + ResultUtils.formatTime(diffWithDelay)
                )
            }
            // 1000 is added to every difference, so the example yields 601,000 and equal times
            // yield 1000.
            return Delay(delay, diffWithDelay + 1000)
        }

        /**
         * Returns the milliseconds left until the station's departure, taking the given delay into account.
         */
        @JvmStatic
        fun adjustDepartureTime(station: StationItem?, delay: Delay): Long {
            val currentFromMidnight = AppUtils.currentTimeOfDayMillis()
            // The delay is floored to whole minutes: 601,000 ms becomes 10 minutes, then 600,000
            // ms.
            val timeToAdd = TimeUnit.MILLISECONDS.toMinutes(delay.millis.toLong()).toInt() * 60000
            var dateToCompare: Int
            logMessage("delay in millis: " + ResultUtils.formatMillis(timeToAdd))
            // For a delay, the delay is subtracted from now, and 86,400,000, a full day in
            // milliseconds, keeps the result within the day. For example, now 300,000 with delay
            // 600,000 gives 300,000 + 85,800,000 = 86,100,000.
            if (delay.delay) {
                if (currentFromMidnight < timeToAdd) {
                    val adjustedTime = 86400000 - timeToAdd
                    dateToCompare = currentFromMidnight + adjustedTime
                    logMessage(
                        "delay is bigger than time from midnight adding time: " +
                            ResultUtils.formatMillis(adjustedTime) +
                            " to current time from midnight result: " +
                            ResultUtils.formatMillis(currentFromMidnight)
                    )
                } else {
                    dateToCompare = currentFromMidnight - timeToAdd
                    logMessage(
                        "delay < time from midnight => current time ${ResultUtils.formatMillis(currentFromMidnight)} minus delay time: ${ResultUtils.formatMillis(timeToAdd)} = ${ResultUtils.formatMillis(dateToCompare)} "
                    )
                }
            } else {
                // For a lead, the delay is added and wrapped modulo one day, so 86,000,000 +
                // 600,000 becomes 200,000.
                dateToCompare = (currentFromMidnight + timeToAdd) % 86400000
                logMessage(
                    "delay is not delay adding time ${ResultUtils.formatMillis(timeToAdd)} to current time - result: ${ResultUtils.formatMillis(currentFromMidnight)}"
                )
            }
            // A null station or null details skips the comparison and returns 10,000.
            val timesDetail = station?.let { st: StationItem ->
                st.stationDetails
            }
            if (timesDetail != null) {
                var departureTimeMillis = timesDetail.departureTimeMillis
                // A departure earlier than the compare time is taken as the next day's, unless it
                // lies within 30,000 ms, in which case 30,000 is returned directly. For example,
                // departure 86,000,000 against 86,100,000 differs by 100,000, so a day is added
                // and the result is 86,300,000.
                if (departureTimeMillis < dateToCompare) {
                    logMessage(
                        "time to add is smaller then departure ${ResultUtils.formatMillis(
                            departureTimeMillis
                        )} time adding day to departure " +
                            ResultUtils.formatMillis(dateToCompare)
                    )
                    val timeDiff = Math.abs(departureTimeMillis - dateToCompare)
                    logMessage("difference: $timeDiff")
                    if (timeDiff < 30000) return 30000L
                    departureTimeMillis += 86400000
                } else {
                    logMessage(
                        "time to add is bigger then returning departure  ${ResultUtils.formatMillis(
                            departureTimeMillis
                        )} time minus timetoadd"
                    )
                }
                // Otherwise the result is the plain gap: departure 36,000,000 against 35,400,000
                // returns 600,000.
                return (departureTimeMillis - dateToCompare).toLong()
            }
            return 10000L
        }

        /**
         * Deletes text around a collapsed cursor, widened so that no [AtomicSpan] is cut in half.
         * When [inclusive] is set the lengths count code points instead of chars.
         */
        @JvmStatic
        fun deleteSpansAroundCursor(
            connection: InputConnection?, editable: Editable?, beforeLength: Int, afterLength: Int,
            inclusive: Boolean
        ): Boolean {
            var deleted = false
            // Any null argument or negative length leaves the text alone and returns false.
            if (editable != null && connection != null && beforeLength >= 0 && afterLength >= 0) {
                var start = Selection.getSelectionStart(editable)
                var end = Selection.getSelectionEnd(editable)
                // Only a collapsed cursor is handled; a missing or non-empty selection returns
                // false.
                if (start != -1 && end != -1 && start == end) {
                    if (inclusive) {
                        // walk back by code points; -1 marks an unpaired surrogate
                        var before = Math.max(beforeLength, 0)
                        val textLength = editable.length
                        start = run backward@{
                            // A cursor outside the text or a negative count fails the walk with
                            // -1.
                            if (start < 0 || textLength < start || before < 0) {
                                return@backward -1
                            }
                            var index = start
                            var inSurrogate = false
                            while (before != 0) {
                                index--
                                if (index < 0) {
                                    // Reaching the start of the text stops at 0 with fewer code
                                    // points taken, unless the walk is in the middle of a pair.
                                    return@backward if (inSurrogate) -1 else 0
                                }
                                val ch = editable[index]
                                // Walking backward, a pair is met low surrogate first, so a lone
                                // high surrogate, or a low one not preceded by a high one, fails.
                                // For example, with "a" plus one surrogate pair and the cursor
                                // after the pair, a count of 1 moves index back two chars to the
                                // pair's start.
                                if (inSurrogate) {
                                    if (!Character.isHighSurrogate(ch)) {
                                        return@backward -1
                                    }
                                    inSurrogate = false
                                    before--
                                } else if (!Character.isSurrogate(ch)) {
                                    before--
                                } else if (Character.isHighSurrogate(ch)) {
                                    return@backward -1
                                } else {
                                    inSurrogate = true
                                }
                            }
                            index
                        }

                        // walk forward by code points; -1 marks an unpaired surrogate
                        var after = Math.max(afterLength, 0)
                        val length = editable.length
                        end = run forward@{
                            if (end < 0 || length < end || after < 0) {
                                return@forward -1
                            }
                            var index = end
                            var inSurrogate = false
                            while (after != 0) {
                                if (index >= length) {
                                    // Running past the end clamps to the text length, unless the
                                    // walk stops inside a pair.
                                    return@forward if (inSurrogate) -1 else length
                                }
                                val ch = editable[index]
                                // Going forward, the high surrogate comes first and must be
                                // followed by a low one; a lone low surrogate fails.
                                if (inSurrogate) {
                                    if (!Character.isLowSurrogate(ch)) {
                                        return@forward -1
                                    }
                                    inSurrogate = false
                                    after--
                                    index++
                                } else if (!Character.isSurrogate(ch)) {
                                    after--
                                    index++
                                } else if (Character.isLowSurrogate(ch)) {
                                    return@forward -1
                                } else {
                                    index++
                                    inSurrogate = true
                                }
                            }
                            index
                        }
                        // An invalid surrogate on either side returns false with nothing deleted.
                        if (start == -1 || end == -1) {
                            return deleted
                        }
                    } else {
                        // Without inclusive, the counts are chars, clamped to the text bounds.
                        start = Math.max(start - beforeLength, 0)
                        end = Math.min(end + afterLength, editable.length)
                    }
                    // Deletion happens only when at least one AtomicSpan lies in the range; with
                    // none, the method returns false and the text is unchanged.
                    val spans = editable.getSpans(start, end, AtomicSpan::class.java)
                    if (spans != null && spans.size > 0) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Each span widens the range to its own bounds: a range of 5 to 6 with
                            // a span over 3 to 8 deletes 3 to 8.
                            start = Math.min(spanStart, start)
                            end = Math.max(spanEnd, end)
                        }
                        val deleteStart = Math.max(start, 0)
                        val deleteEnd = Math.min(end, editable.length)
                        // The batch edit groups the deletion into one update for the connection.
                        connection.beginBatchEdit()
                        editable.delete(deleteStart, deleteEnd)
                        connection.endBatchEdit()
                        deleted = true
                    }
                }
            }
            return deleted
        }
    }

}
