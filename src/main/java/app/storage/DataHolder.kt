/*
 * Holds two untyped slots, first and second, whose contents depend on which constructor ran, and
 * kind records that choice. Most methods cast these slots to one layout and throw
 * ClassCastException if the object was built another way. Kind 6 wraps a RoomDatabase for the
 * dependency queries. Kind 4 keeps two synchronized weak maps for completeAll. Kind 3 keeps a
 * crash context and executor for then, kind 7 keeps a lock owner and entry for removeListener, and
 * kind 5 collects key=value text for toString. Kind 11 parses encoded content for getEncoded, and
 * the plain int constructor builds the lookup tables decodeHex reads.
 */
package app.storage

import android.util.Log
import androidx.room.B
import androidx.room.RoomDatabase
import app.alerts.MainActivityHost
import app.api.ApiError
import app.asn1.Asn1Value
import app.asn1.SearchUiState
import app.asn1.SwapState
import app.collections.CollectionUtils
import app.collections.EmptyList
import app.content.ContentException
import app.content.ContentUtils
import app.crash.ContextElement
import app.crash.CrashController
import app.db.DbQueries
import app.encoding.Encodable
import app.envelope.ContentInfo
import app.envelope.EnvelopeData
import app.flow2.FlowFactory
import app.holders.ControllerHolder
import app.main.AppDelegate
import app.main.ComponentHolder
import app.registry.VvHeaderData2Binding
import app.solver.GoalRow
import app.solver.Variable
import app.spo.cancelled.RecordMapper
import app.spo.ui2.SpoUiUtils
import app.taskresults.AssetHolder
import app.tasks.CompletionListener
import app.tasks.DetailBrakePercentSw500Binding
import app.tasks.SafeCallContinuation
import app.tasks.Task
import app.tasks.TaskSource
import app.text.Strings
import app.workdb.DependencyAdapter
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import java.io.IOException
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

class DataHolder : SafeCallContinuation, CompletionListener, Encodable {
    /**
     * Set once by every constructor; toString branches on it, and the single-int constructor also
     * uses it to choose how the slots are filled.
     */
    @JvmField
    val kind: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // Kind 4 wraps WeakHashMaps so keys can be dropped once nothing else refers to them;
        // completeAll locks these wrappers while copying them.
        when (kind) {
            4 -> {
                this.first = Collections.synchronizedMap(WeakHashMap<BasePendingResult<*>, Boolean>())
                this.second = Collections.synchronizedMap(WeakHashMap<TaskSource, Boolean>())
            }
            9 -> {
                // Kind 9 makes both slots the same state object.
                this.first = FlowFactory.stateOf(EmptyList.instance)
                this.second = this.first
            }
            else -> {
                // lowercase hex digits "0123456789abcdef" and the reverse lookup table used by decodeHex
                this.first = byteArrayOf(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102)
                // Indexed by character code; after the next loop every slot that no digit claims
                // stays -1, which decodeHex treats as invalid.
                this.second = ByteArray(128)
                val table = this.second as ByteArray
                for (i in table.indices) {
                    table[i] = -1
                }
                val digits = this.first as ByteArray
                for (i in digits.indices) {
                    // Each digit's character code maps to its position in first.
                    table[digits[i].toInt()] = i.toByte()
                }
                // uppercase letters decode like the lowercase ones
                table[65] = table[97]
                table[66] = table[98]
                table[67] = table[99]
                table[68] = table[100]
                table[69] = table[101]
                table[70] = table[102]
            }
        }
    }

    /**
     * The flag is ignored and both slots stay null.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * first is the database that findDependencyIds and hasNoPendingPrerequisites cast and query.
     */
    constructor(delegate: RoomDatabase) {
        this.kind = 6
        this.first = delegate
        this.second = DependencyAdapter(delegate, 0)
    }

    /**
     * IOException, ClassCastException and IllegalArgumentException raised while parsing are all
     * rethrown as ContentException, and a null top-level object gives "No content found.".
     */
    @Throws(ContentException::class)
    constructor(bs: ByteArray) {
        this.kind = 11
        val a = ContentUtils.state
        val swapState = SwapState(bs)
        var args: ContentInfo? = null
        try {
            val n = swapState.readObject()
            args =
                if (n != null) ContentInfo(SearchUiState.from(n)) else null
            if (args != null) {
                // second is set before the inner parse, and getEncoded later re-encodes this
                // ContentInfo.
                this.second = args
                try {
                    val k = EnvelopeData.fromObject(args.content as Asn1Value)
                    val header = k.header
                    val n = k.items
                    val body = k.body
                    val algorithm = body.algorithm
                    val trainserviceFactoryRouter = AppDelegate(body.payload.value)
                    // first holds the value built from the envelope items, the body algorithm and
                    // a holder around the body type and payload.
                    this.first = SpoUiUtils.build(n, algorithm, ComponentHolder(body.type, 7, trainserviceFactoryRouter))
                } catch (e: ClassCastException) {
                    throw ContentException("Malformed content.", e)
                } catch (e: IllegalArgumentException) {
                    throw ContentException("Malformed content.", e)
                }
            } else throw ContentException("No content found.")
        } catch (e: IOException) {
            throw ContentException("IOException reading content.", e)
        } catch (e: ClassCastException) {
            throw ContentException("Malformed content.", e)
        } catch (e: IllegalArgumentException) {
            throw ContentException("Malformed content.", e)
        }
    }

    /**
     * target is checked for null before it is stored; first starts as the empty list that addEntry
     * appends to and kind-5 toString prints.
     */
    constructor(target: Any?) {
        this.kind = 5
        val tmp = target
        MainActivityHost.checkNotNull(tmp)
        this.second = target
        this.first = ArrayList<Any?>()
    }

    constructor(context: ContextElement, executor: Executor) {
        this.kind = 3
        this.second = context
        this.first = executor
    }

    constructor(component: VvHeaderData2Binding, id: TaskSource) {
        this.kind = 7
        this.first = component
        this.second = id
    }

    companion object {
        @JvmStatic
        fun isWhitespace(c: Char): Boolean {
            // Only these four ASCII characters count; others, such as form feed or non-breaking
            // space, return false.
            return c == '\n' || c == '\r' || c == '\t' || c == ' '
        }
    }

    /**
     * The row goes in second and first stays null.
     */
    constructor(goalRow: GoalRow) {
        this.kind = 8
        this.second = goalRow
    }

    constructor(speedSignal: String, speedR: String) {
        // The order is swapped: speedSignal goes into second and speedR into first.
        this.kind = 10
        second = speedSignal
        first = speedR
    }

    fun addEntry(
        second: Any?,
        third: String?
    ) {
        // Builds "third=second", so third "speed" and second 40 give "speed=40"; a null second
        // becomes "null" through Kotlin's nullable toString.
        val entry = Strings.concat(third, "=", second.toString())
        (this.first as ArrayList<String>).add(entry)
    }

    /**
     * Returns the work_spec_id of every dependency row whose prerequisite_id is id, in cursor
     * order, or an empty list when none match.
     */
    fun findDependencyIds(id: String?): ArrayList<String> {
        val b = B.f(
            1,
            "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?"
        )
        // A null id and a non-null id take different calls on the statement at parameter index 1.
        if (id == null) {
            b.D(1)
        } else b.t(1, id)
        val database = this.first as RoomDatabase
        // Room's check runs before the query is issued.
        database.assertNotSuspendingTransaction()
        val c = DbQueries.query(
            database,
            b,
            false
        )
        try {
            // The list is sized from the cursor's row count, so it does not grow while rows are
            // read.
            val arrayList = ArrayList<String>(c.getCount())
            while (c.moveToNext()) {
                arrayList.add(c.getString(0))
            }
            return arrayList
        } finally {
            c.close()
            b.g()
        }
    }

    /**
     * The SQL yields 1 when none of id's prerequisites is in a workspec whose state is not 2. With
     * two prerequisites in states 2 and 0 the count is 1, so the query yields 0 and the method
     * returns false; with no dependency rows it returns true.
     */
    fun hasNoPendingPrerequisites(id: String?): Boolean {
        var r0: Boolean
        val b = B.f(
            1,
            "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)"
        )
        if (id == null) {
            b.D(1)
        } else b.t(1, id)
        val database = this.first as RoomDatabase
        database.assertNotSuspendingTransaction()
        val c = DbQueries.query(
            database,
            b,
            false
        )
        try {
            if (c.moveToFirst()) {
                val flag = c.getInt(0) != 0
                r0 = flag
            } else {
                // An empty cursor is reported as false.
                r0 = false
            }
            return r0
        } finally {
            c.close()
            b.g()
        }
    }

    /**
     * Both branches return the same completed AssetHolder. For non-null input the controller is
     * prepared first, then pending reports are sent on the stored executor, then reportsSent is
     * completed.
     */
    override fun then(task: Any?): DetailBrakePercentSw500Binding {
        val task1 = task
        val appSettings: DetailBrakePercentSw500Binding
        if (task1 == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            appSettings = AssetHolder.completed(null)
        } else {
            val context = second as ContextElement
            CrashController.prepare((context.holder as ControllerHolder).controller as CrashController)
            val holder = context.holder as ControllerHolder
            (holder.controller as CrashController).pendingReports.send(null, first as Executor)
            (holder.controller as CrashController).reportsSent.complete(null)
            appSettings = AssetHolder.completed(null)
        }
        return appSettings
    }

    @Throws(IOException::class)
    override fun getEncoded(): ByteArray {
        // Valid only for kind 11, whose second is the parsed ContentInfo.
        return (this.second as ContentInfo).getEncoded()
    }

    /**
     * The listener argument is not used; the TaskSource stored in second is removed under the
     * owner's lock.
     */
    override fun removeListener(listener: Task) {
        val listenerHolders = this.first as VvHeaderData2Binding
        synchronized(listenerHolders.lock) {
            listenerHolders.pending.remove(this.second as TaskSource)
        }
    }

    @Throws(IOException::class)
    fun decodeHex(i: Int, j: Int, hex: String): ByteArray {
        // Requires i ≥ 0, j ≥ 0 and i + j ≤ length, written as i > length - j so the sum cannot
        // overflow. For a length of 10, i 4 with j 6 passes and j 8 throws.
        if (!(i < 0 || j < 0 || i > hex.length - j))
        {
            if (j and 1 == 0) {
                // Two characters make one byte, so j 6 yields 3 bytes.
                val byteArray = ByteArray(j ushr 1)
                var pos = i
                var u = 0
                while (u < byteArray.size) {
                    val b2 = (this.second as ByteArray)[hex[pos++].code]
                    val value = b2.toInt() shl 4 or (this.second as ByteArray)[hex[pos++].code].toInt()
                    // An invalid character maps to -1, which makes the combined value negative
                    // whichever position it holds. Valid nibbles 10 and 3 give 10 shl 4 or 3 =
                    // 163, stored as byte -93.
                    if (value < 0) throw IOException("invalid characters encountered in Hex string")
                    byteArray[u] = value.toByte()
                    u++
                }
                return byteArray
            } else throw IOException("a hexadecimal encoding must have an even number of characters")
        } else throw IndexOutOfBoundsException("invalid offset and/or length specified")
    }

    fun hasPending(): Boolean {
        // Expects first to be a LinkedHashSet; true when it holds at least one element.
        return !(this.first as LinkedHashSet<*>).isEmpty()
    }

    fun completeAll(
        mayInterruptIfRunning: Boolean,
        status: Status
    ) {
        val result: Map<BasePendingResult<*>, Boolean?>
        val gson: Map<TaskSource, Boolean?>
        // Each map is copied while holding its own monitor, as iterating a synchronized map
        // requires, and the callbacks then run on the copies outside any lock.
        synchronized(this.first as Map<*, *>) { result = HashMap(this.first as Map<BasePendingResult<*>, Boolean?>) }
        synchronized(this.second as Map<*, *>) { gson = HashMap(this.second as Map<TaskSource, Boolean?>) }
        // An entry is acted on when mayInterruptIfRunning is true or its stored flag is true;
        // pending results receive the status and task sources receive an ApiError built from it.
        for (basePendingResult in result.entries) {
            if (mayInterruptIfRunning || basePendingResult.value!!) basePendingResult.key.y0(
                status
            )
        }
        for (entry in gson.entries) if (mayInterruptIfRunning || entry.value!!) entry.key.setError(
            ApiError(status)
        )
    }

    override fun toString(): String {
        when (kind) {
            // Kind 5 prints the target's simple class name and its entries, for example "Foo{a=1,
            // b=2}".
            5 -> {
                val a = StringBuilder(100)
                a.append(this.second!!::class.java.simpleName)
                a.append('{')
                val eventHandlers = this.first as ArrayList<String>
                val eventHandlerCount = eventHandlers.size
                var index = 0
                while (index < eventHandlerCount) {
                    a.append(eventHandlers[index])
                    if (index < eventHandlerCount - 1) a.append(", ")
                    ++index
                }
                return a.append('}').toString()
            }
            2 -> return CollectionUtils.joinToString(
                this.first as LinkedHashSet<String>,
                null,
                null,
                null,
                RecordMapper(
                    1
                ),
                31
            )
            // Prints strengths at indices 0 through 8, nine values, then the variable itself; a
            // null first gives "[ ] null".
            8 -> {
                var printArray = "[ "
                if (this.first as Variable? != null) {
                    for (printV in 0..8) {
                        printArray += (this.first as Variable).strengths[printV].toString() + " "
                    }
                }
                printArray += "] "
                printArray += this.first as Variable?
                return printArray
            }
            else -> {}
        }
        return super.toString()
    }
}
