/*
 * Holds one object in value, tagged by kind, and exposes the operations for whichever object that
 * is. These are protobuf field writers over n_2 (kind 8) and Y2_2 (kind 7), a bit-trie builder, a
 * reverse-brake event marker, speedometer settings in shared preferences, response bytes with
 * their status word, emoji input setup for an EditText, fling physics, a ContentInfo wrapper and
 * an analytics-to-breadcrumb bridge. Each constructor picks the kind and builds or stores the
 * value. The two writer constructors also point the writer back at this holder so nested groups
 * and messages go through it. Every method casts value to the one type it needs, so calling it on
 * a holder of another kind throws ClassCastException.
 */
package app.core3

import android.content.ClipData
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.widget.EditText
import app.codec.BitTrieNode
import app.crash.BreadcrumbRecorder
import app.crash.LogMessageTask
import app.crash.breadcrumbs.BreadcrumbSource
import app.crash.events.AnalyticsEventListener
import app.emoji.EmojiInputState
import app.emoji.text.EmojiInputEditableFactory
import app.emoji.text.EmojiInputWatcher
import app.model.rows.RailItem
import app.model.rows.SpeedometerType
import app.ui.fling.FlingPhysics
import app.ui.scroll.FlingDefaults
import app.ui.unit.DensitySource
import app.util.Checks
import app.view.ContentInfoBackend
import com.google.android.gms.internal.measurement.L3_2
import com.google.android.gms.internal.measurement.P2_2
import com.google.android.gms.internal.measurement.X2_2
import com.google.android.gms.internal.measurement.Y2_2
import com.google.crypto.tink.shaded.protobuf.C_2
import com.google.crypto.tink.shaded.protobuf.a_2
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.j
import com.google.crypto.tink.shaded.protobuf.n_2
import cz.melterel.etd.model.logger.Logger
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * kind only changes behaviour in toString. Which methods work is decided by the runtime type of
 * value.
 */
class PayloadHolder(@JvmField val kind: Int, @JvmField var value: Any?) :
    ContentInfoBackend, AnalyticsEventListener, BreadcrumbSource {

    /**
     * output.c is set to this holder. measurementWriteGroup and measurementWriteMessage later pass
     * output.c to the schema.
     */
    constructor(output: Y2_2?) : this(7, output) {
        if (output == null) {
            throw NullPointerException("output")
        }
        output.c = this
    }

    /**
     * Kind 11 starts an empty trie root for addCode and addNode. Kind 12 starts the empty run
     * buffer for filterReverseBrakeEvents. Any other kind holds null.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            11 -> BitTrieNode()
            12 -> ArrayList<RailItem>()
            else -> null
        }
    )

    /**
     * Kind 14 keeps the Context itself. Every other kind opens the private preferences file that
     * getSpeedometerType and setSpeedometerType use.
     */
    constructor(context: Context, kind: Int) : this(
        kind,
        if (kind == 14) context else context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE)
    )

    constructor(density: DensitySource) : this(13, null) {
        val friction = FlingDefaults.friction
        val physics = FlingPhysics()
        physics.friction = friction
        // With density 1.0 this is 386.0878 × 160 × 0.84 ≈ 51890.2. It scales linearly with
        // density, so 2.0 gives about 103780.4.
        physics.physicalCoefficient = density.density() * 386.0878f * 160.0f * 0.84f
        value = physics
    }

    constructor(response: ByteArray) : this(4, null) {
        // getStatusWord reads the last two bytes, hence the minimum size. The copy keeps later
        // changes to the caller's array out of this holder.
        if (response.size < 2) {
            throw IllegalArgumentException("Invalid APDU response data")
        }
        value = response.copyOf(response.size)
    }

    /**
     * output.e becomes this holder. writeGroup and writeMessage hand output.e to the schema.
     */
    constructor(output: n_2) : this(8, output) {
        C_2.a(output, "output")
        output.e = this
    }

    constructor(editText: EditText) : this(9, null) {
        Checks.notNull(editText, "editText cannot be null")
        val state = EmojiInputState()
        state.editText = editText
        val watcher = EmojiInputWatcher(editText)
        state.textWatcher = watcher
        // The same watcher is both registered on the EditText and kept in state, which becomes
        // value.
        editText.addTextChangedListener(watcher)
        // The shared editable factory is created lazily, once per process.
        if (EmojiInputEditableFactory.instance == null) {
            // The second null test inside the lock stops two threads that both saw null from each
            // creating a factory.
            synchronized(EmojiInputEditableFactory.lock) {
                if (EmojiInputEditableFactory.instance == null) {
                    val factory = EmojiInputEditableFactory()
                    try {
                        // initialize=false looks the class up without running its static
                        // initializers. Any failure is swallowed and leaves watcherClass
                        // unchanged.
                        EmojiInputEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EmojiInputEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The watcher class is optional; the factory works without it.
                    }
                    EmojiInputEditableFactory.instance = factory
                }
            }
        }
        // Every EditText passed to this constructor shares this one factory instance.
        editText.setEditableFactory(EmojiInputEditableFactory.instance)
        value = state
    }

    constructor(info: ContentInfo) : this(1, info)

    companion object {
        @JvmStatic
        @Throws(JSONException::class)
        fun serializeEvent(bundle: Bundle, name: String?): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle.get(key))
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }
    }

    /**
     * ZigZag mapping as in protobuf sint64: -1 becomes 1, 1 becomes 2 and -2 becomes 3, because
     * shr 63 yields all ones for negatives.
     */
    fun writeSInt64(fieldValue: Long, fieldNumber: Int) {
        (value as n_2).S1((fieldValue shr 63) xor (fieldValue shl 1), fieldNumber)
    }

    /**
     * A tag with wire type 0 comes first, then the value goes through R1, the same writer that
     * writeSInt32 uses.
     */
    fun writeUInt32(fieldNumber: Int, fieldValue: Int) {
        val output = value as n_2
        output.Q1(fieldNumber, 0)
        output.R1(fieldValue)
    }

    fun writeUInt64(fieldValue: Long, fieldNumber: Int) {
        (value as n_2).S1(fieldValue, fieldNumber)
    }

    /**
     * Wire type 4 closes a group opened by measurementWriteStartGroup on the same field number, so
     * the two calls must be paired.
     */
    fun measurementWriteEndGroup(fieldNumber: Int) {
        (value as Y2_2).w(fieldNumber, 4)
    }

    /**
     * Raw bits keep NaN payloads unchanged. The long goes to g, the same writer that the fixed64
     * and sfixed64 methods use.
     */
    fun measurementWriteDouble(fieldNumber: Int, fieldValue: Double) {
        val output = value as Y2_2
        output.g(java.lang.Double.doubleToRawLongBits(fieldValue), fieldNumber)
    }

    fun measurementWriteFloat(fieldNumber: Int, fieldValue: Float) {
        val output = value as Y2_2
        output.e(fieldNumber, java.lang.Float.floatToRawIntBits(fieldValue))
    }

    fun measurementWriteEnum(fieldNumber: Int, fieldValue: Int) {
        (value as Y2_2).q(fieldNumber, fieldValue)
    }

    /**
     * Wire type 2 marks the length-delimited form, and h writes the bytes.
     */
    fun measurementWriteBytes(fieldNumber: Int, fieldValue: X2_2) {
        val output = value as Y2_2
        output.w(fieldNumber, 2)
        output.h(fieldValue)
    }

    /**
     * schema.g writes the body into output.c, which the kind-7 constructor set to this holder,
     * between start (3) and end (4) tags of the same field.
     */
    fun measurementWriteGroup(fieldNumber: Int, message: Any?, schema: L3_2) {
        val group = message as P2_2
        val output = value as Y2_2
        output.w(fieldNumber, 3)
        schema.g(group, output.c)
        output.w(fieldNumber, 4)
    }

    /**
     * A bool is one byte, 1 or 0, after a wire-type-0 tag.
     */
    fun measurementWriteBool(fieldNumber: Int, fieldValue: Boolean) {
        val output = value as Y2_2
        output.w(fieldNumber, 0)
        output.c(if (fieldValue) 1.toByte() else 0.toByte())
    }

    fun measurementWriteFixed64(fieldValue: Long, fieldNumber: Int) {
        (value as Y2_2).g(fieldValue, fieldNumber)
    }

    fun measurementWriteStartGroup(fieldNumber: Int) {
        (value as Y2_2).w(fieldNumber, 3)
    }

    fun measurementWriteFixed32(fieldNumber: Int, fieldValue: Int) {
        (value as Y2_2).e(fieldNumber, fieldValue)
    }

    /**
     * nested.a(schema) is written through v between the tag and the body, the position of the
     * length in protobuf's length-delimited encoding.
     */
    fun measurementWriteMessage(fieldNumber: Int, message: Any?, schema: L3_2) {
        val nested = message as P2_2
        val output = value as Y2_2
        output.w(fieldNumber, 2)
        output.v(nested.a(schema))
        schema.g(nested, output.c)
    }

    fun measurementWriteInt64(fieldValue: Long, fieldNumber: Int) {
        (value as Y2_2).s(fieldValue, fieldNumber)
    }

    fun measurementWriteInt32(fieldNumber: Int, fieldValue: Int) {
        (value as Y2_2).q(fieldNumber, fieldValue)
    }

    fun measurementWriteSFixed64(fieldValue: Long, fieldNumber: Int) {
        (value as Y2_2).g(fieldValue, fieldNumber)
    }

    fun measurementWriteSFixed32(fieldNumber: Int, fieldValue: Int) {
        (value as Y2_2).e(fieldNumber, fieldValue)
    }

    fun measurementWriteSInt64(fieldValue: Long, fieldNumber: Int) {
        (value as Y2_2).s((fieldValue shr 63) xor (fieldValue shl 1), fieldNumber)
    }

    /**
     * ZigZag for 32 bits: -3 gives (-1) xor (-6) = 5, and 3 gives 6.
     */
    fun measurementWriteSInt32(fieldNumber: Int, fieldValue: Int) {
        (value as Y2_2).z(fieldNumber, (fieldValue shr 31) xor (fieldValue shl 1))
    }

    fun measurementWriteUInt64(fieldValue: Long, fieldNumber: Int) {
        (value as Y2_2).s(fieldValue, fieldNumber)
    }

    fun measurementWriteUInt32(fieldNumber: Int, fieldValue: Int) {
        (value as Y2_2).z(fieldNumber, fieldValue)
    }

    /**
     * Nothing happens until registerBreadcrumbHandler has stored a recorder. The event is
     * serialized, prefixed with "$A$:" and submitted to controller.worker with its age in
     * milliseconds since core.startTime.
     */
    override fun onEvent(bundle: Bundle, name: String) {
        val handler = value as BreadcrumbRecorder?
        if (handler != null) {
            try {
                val jsonMessage = serializeEvent(bundle, name)
                val text = "\$A\$:$jsonMessage"
                val core = handler.core
                val now = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                val task = LogMessageTask(controller, now, text)
                controller.worker.submit(task)
            } catch (e2: JSONException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbRecorder?) {
        // The handler replaces whatever value held. Passing null makes onEvent a no-op again.
        value = handler

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /** Walks the bit trie along the top [width] bits of [gap], creating nodes; the last one holds [leafValue]. */
    @Throws(IOException::class)
    fun addCode(width: Int, gap: Int, leafValue: Int) {
        var para = value as BitTrieNode
        // With width 0 the loop never runs and nothing is added.
        val maxPara = width - 1
        for (depth in 0 until width) {
            // Bits are taken most significant first: width 3 and gap 0b101 walk right, left,
            // right.
            val getBit = (gap shr (maxPara - depth) and 1) == 1
            var subPara: BitTrieNode? = if (getBit) para.right else para.left
            // Reaching an existing leaf throws, so a duplicate code, or one extending a shorter
            // stored code, fails with IOException. A code that is a prefix of a longer stored one
            // only passes existing inner nodes and adds nothing.
            if (subPara == null) {
                subPara = BitTrieNode()
                if (depth == maxPara) {
                    subPara.symbol = leafValue
                    subPara.leaf = true
                }
                // Every node created along the path of code 0 gets zeroCode, not only the leaf.
                if (gap == 0) subPara.zeroCode = true
                if (!getBit) {
                    para.left = subPara
                } else {
                    para.right = subPara
                }
            } else if (subPara.leaf) {
                throw IOException("node is leaf, no other following")
            }
            para = subPara
        }
    }

    /**
     * This accessor and the other ContentInfoBackend accessors below apply only while value is a
     * ContentInfo, as set by the ContentInfo constructor.
     */
    override fun getClip(): ClipData = (value as ContentInfo).clip

    override fun getFlags(): Int = (value as ContentInfo).flags

    override fun getWrapped(): ContentInfo = value as ContentInfo

    /** Like [addCode] for a 12-bit code, attaching [leafNode] as the last node. */
    @Throws(IOException::class)
    fun addNode(code: Int, leafNode: BitTrieNode) {
        var para = value as BitTrieNode
        for (depth in 0 until 12) {
            // Only the low 12 bits of code choose the path, since depth runs from 0 to 11.
            val getBit = (code shr (11 - depth) and 1) == 1
            var subPara: BitTrieNode? = if (getBit) para.right else para.left
            if (subPara == null) {
                // The caller's leafNode is attached as-is, so its leaf flag and symbol come from
                // the caller. Inner nodes are fresh.
                subPara = if (depth == 11) leafNode else BitTrieNode()
                if (code == 0) subPara.zeroCode = true
                if (!getBit) {
                    para.left = subPara
                } else {
                    para.right = subPara
                }
            } else if (subPara.leaf) {
                throw IOException("node is leaf, no other following")
            }
            para = subPara
        }
    }

    override fun getSource(): Int = (value as ContentInfo).source

    fun getSpeedometerType(): SpeedometerType {
        val stored = (value as SharedPreferences).getString("speedometer_type", "SPEEDOMETER_N_DOWN")
        var type = SpeedometerType.SPEEDOMETER_N_DOWN
        try {
            // A null from getString becomes the empty string, which valueOf rejects like any
            // unknown name, so the result stays SPEEDOMETER_N_DOWN.
            type = SpeedometerType.valueOf(stored ?: "")
        } catch (e: IllegalArgumentException) {
            // Unknown stored values fall back to the default type.
        }
        Logger.i("SpeedometerSettings", "Getting speedometer type: $type")
        return type
    }

    /**
     * Big-endian from the last two bytes: 0x12 0x34 gives 0x1234 (4660), and 0xFF 0xFF gives -1
     * once narrowed to Short.
     */
    fun getStatusWord(): Short = (value as ByteArray).let { data ->
        (((data[data.size - 2].toInt() and 0xFF) shl 8) or
                (data[data.size - 1].toInt() and 0xFF)).toShort()
    }

    @Suppress("UNCHECKED_CAST")
    fun filterReverseBrakeEvents(eventList: ArrayList<RailItem>) {
        // Every event from a "0125" through the next "0126", both included, is marked selected,
        // with value's list as the run buffer. A new "0125" discards an unclosed run, and a lone
        // "0126" marks only itself. A run still open at the end stays in the held list into later
        // calls.
        var inReverseBrake = false

        for (event in eventList) {
            val pending = value as ArrayList<RailItem>
            if (event.qualifier == "0125") {
                pending.clear()
                inReverseBrake = true
            }

            if (event.qualifier == "0126") {
                pending.add(event)
                // isSelected is only ever set true here, never reset, so earlier marks survive.
                pending.forEach { it.isSelected = true }
                pending.clear()
                inReverseBrake = false
            }

            if (inReverseBrake) {
                pending.add(event)
            }
        }

        // This also logs events that an earlier call marked.
        eventList.filter { it.isSelected }.forEach { event ->
            Log.d("ReverseBrake", "Is set to true: ${event.kmPosition}")
        }

        Log.d("ReverseBrake", "ReverseBrakeController: $eventList")
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk asynchronously. The enum
     * name is stored so that getSpeedometerType can restore it with valueOf.
     */
    fun setSpeedometerType(value: SpeedometerType) {
        Logger.i("SpeedometerSettings", "Setting speedometer type: $value")
        (this.value as SharedPreferences)
            .edit()
            .putString("speedometer_type", value.name)
            .apply()
    }

    fun writeBool(fieldNumber: Int, fieldValue: Boolean) {
        val output = value as n_2
        output.Q1(fieldNumber, 0)
        // A bool is one byte after a wire-type-0 tag.
        output.H1(if (fieldValue) 1.toByte() else 0.toByte())
    }

    fun writeBytes(fieldNumber: Int, fieldValue: j) {
        val output = value as n_2
        output.Q1(fieldNumber, 2)
        output.J1(fieldValue)
    }

    fun writeDouble(fieldNumber: Int, fieldValue: Double) {
        val output = value as n_2
        output.M1(java.lang.Double.doubleToRawLongBits(fieldValue), fieldNumber)
    }

    /**
     * Enum and writeInt32 share the tag-then-O1 sequence.
     */
    fun writeEnum(fieldNumber: Int, fieldValue: Int) {
        val output = value as n_2
        output.Q1(fieldNumber, 0)
        output.O1(fieldValue)
    }

    fun writeFixed32(fieldNumber: Int, fieldValue: Int) {
        (value as n_2).K1(fieldNumber, fieldValue)
    }

    fun writeFixed64(fieldValue: Long, fieldNumber: Int) {
        (value as n_2).M1(fieldValue, fieldNumber)
    }

    fun writeFloat(fieldNumber: Int, fieldValue: Float) {
        val output = value as n_2
        output.K1(fieldNumber, java.lang.Float.floatToRawIntBits(fieldValue))
    }

    fun writeGroup(fieldNumber: Int, message: Any?, schema: f0_2) {
        val group = message as a_2
        val output = value as n_2
        output.Q1(fieldNumber, 3)
        // schema.i writes into output.e, which the kind-8 constructor set to this holder, between
        // the start (3) and end (4) tags.
        schema.i(group, output.e)
        output.Q1(fieldNumber, 4)
    }

    /**
     * Only kind 1 gets the ContentInfoCompat form, and it casts value, so a kind-1 holder must
     * hold a ContentInfo.
     */
    override fun toString(): String = when (kind) {
        1 -> "ContentInfoCompat{${value as ContentInfo}}"
        else -> super.toString()
    }

    fun writeInt32(fieldNumber: Int, fieldValue: Int) {
        val output = value as n_2
        output.Q1(fieldNumber, 0)
        output.O1(fieldValue)
    }

    fun writeInt64(fieldValue: Long, fieldNumber: Int) {
        (value as n_2).S1(fieldValue, fieldNumber)
    }

    fun writeMessage(fieldNumber: Int, message: Any?, schema: f0_2) {
        val nested = message as a_2
        val output = value as n_2
        output.Q1(fieldNumber, 2)
        // The value nested.b(schema) returns is written through R1 after the wire-type-2 tag and
        // before the body, where protobuf places the length.
        output.R1(nested.b(schema))
        schema.i(nested, output.e)
    }

    fun writeSFixed32(fieldNumber: Int, fieldValue: Int) {
        (value as n_2).K1(fieldNumber, fieldValue)
    }

    fun writeSFixed64(fieldValue: Long, fieldNumber: Int) {
        (value as n_2).M1(fieldValue, fieldNumber)
    }

    fun writeSInt32(fieldNumber: Int, fieldValue: Int) {
        val output = value as n_2
        output.Q1(fieldNumber, 0)
        // ZigZag for 32 bits, written like writeUInt32: -1 becomes 1, and 2 becomes 4.
        output.R1((fieldValue shr 31) xor (fieldValue shl 1))
    }
}
