/*
 * Gives one abstract base three uses, chosen by constructor, all sharing the same four fields.
 * Built from a ProtoMap, it walks the map's slots, skips those with negative keys and checks
 * modCount so that changes made elsewhere are caught. Its abstract methods declare a
 * protobuf-style field reader, with static helpers that open a length-limited decoder and undo
 * ZigZag encoding. Built from a class and ints, it reads and writes view tags, taking the platform
 * accessors from a given SDK level and using a keyed tag plus an accessibility delegate below it.
 */
package app.railway

import android.os.Build
import android.view.View
import app.collections.ProtoMap
import app.core2.MiscHelpers
import com.google.crypto.tink.shaded.protobuf.ArrayDecoder
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import java.nio.ByteBuffer
import java.util.ConcurrentModificationException

abstract class MapEntryIterator {
    /**
     * Holds whatever the constructor set: the ProtoMap being walked, the Class a view tag must
     * match, or, for readShort, a ByteBuffer.
     */
    var map: Any? = null
    /**
     * Next slot to visit during iteration; the tag helpers use it as the view tag key.
     */
    var cursor: Int = 0
    /**
     * Slot last returned, or -1 when nothing may be removed; the tag helpers read it as the lowest
     * SDK level for the platform accessors, and readShort as a base offset.
     */
    var lastIndex: Int = 0
    /**
     * The map's modCount at the last sync; also used as the accessibility change type and as
     * readShort's length bound.
     */
    var expectedModCount: Int = 0

    /**
     * Kind 3 only presets field values; every other kind creates the shared MiscHelpers instance
     * if none exists yet and leaves the fields at zero.
     */
    constructor(kind: Int) {
        when(kind) {
            3 -> {
                expectedModCount = Int.MAX_VALUE
                lastIndex = 100
            }
            else -> {
                if (MiscHelpers.instance == null) {
                    MiscHelpers.instance = MiscHelpers(8)
                }
            }
        }
    }

    constructor(map: ProtoMap) {
        this.map = map
        lastIndex = -1
        expectedModCount = map.modCount
        // Moves cursor to the first slot with a non-negative key, so hasNext does not report a
        // leading unused slot.
        advanceToValid()
    }

    operator fun hasNext(): Boolean {
        // Compares only against size, so it relies on cursor having already moved past slots with
        // negative keys.
        return cursor < (map as ProtoMap).size
    }

    fun remove() {
        checkForComodification()
        check(lastIndex != -1) { "Call next() before removing element from the iterator." }
        val n = map as ProtoMap
        n.checkMutable()
        n.removeAt(lastIndex)
        // Resetting to -1 makes a second remove without a newly returned element fail the check
        // above.
        lastIndex = -1
        // Resyncs so that this iterator's own removal is not treated as a concurrent change.
        expectedModCount = n.modCount
    }

    fun advanceToValid() {
        // Negative keys mark unused slots. Example: keys [-1, -1, 7] with cursor 0 stop at 2; if
        // every key is negative, cursor ends at size and hasNext is false.
        while (cursor < (map as ProtoMap).size && (map as ProtoMap).keys[cursor] < 0) {
            cursor++
        }
    }

    fun checkForComodification() {
        if ((map as ProtoMap).modCount != expectedModCount) {
            // Any change to the map not made through this iterator alters modCount and fails the
            // next checked call.
            throw ConcurrentModificationException()
        }
    }

    /**
     * Sets up the view tag helpers: cursor is the tag key, map the class a tag must belong to,
     * lastIndex the SDK level for the platform accessors, and expectedModCount the accessibility
     * change type.
     */
    constructor(cursor: Int, tagType: Class<*>, expectedModCount: Int, lastIndex: Int) {
        this.cursor = cursor
        map = tagType
        this.expectedModCount = expectedModCount
        this.lastIndex = lastIndex
    }

    abstract fun readInt32(): Int

    abstract fun readInt64(): Long

    abstract fun readString(): String

    abstract fun readStringRequireUtf8(): String

    abstract fun readUInt32(): Int

    abstract fun readFixed32(): Int

    abstract fun readFixed64(): Long

    abstract fun isCompatibleTag(current: Any?, value: Any?): Boolean

    @Throws(InvalidProtocolBufferException::class)
    abstract fun checkLastTagWas(value: Int)
    abstract fun readTag(): Int
    abstract fun isAtEnd(): Boolean
    abstract fun setLimit(oldLimit: Int)
    abstract fun readBytes(): ByteString
    @Throws(InvalidProtocolBufferException::class)
    abstract fun pushLimit(byteLimit: Int): Int
    abstract fun readBool(): Boolean
    abstract fun readDouble(): Double
    abstract fun readSInt32(): Int
    abstract fun readEnum(): Int
    // Offsets beyond the stored length read as 0
    fun readShort(offset: Int): Int {
        // Reads at lastIndex + offset, so lastIndex acts as the base and expectedModCount as the
        // length.
        return if (offset < expectedModCount) {
            (map as ByteBuffer).getShort(offset + lastIndex).toInt()
        } else 0
    }
    abstract fun readUInt64(): Long
    abstract fun readFloat(): Float
    abstract fun readSFixed32(): Int
    abstract fun readSInt64(): Long
    abstract fun getTotalBytesRead(): Int
    abstract fun readSFixed64(): Long

    companion object {
        @JvmStatic
        fun newCodedInputStream(buf: ByteArray, off: Int, len: Int, delaysFreeze: Boolean): ArrayDecoder {
            val result = ArrayDecoder(buf, off, len, delaysFreeze)
            try {
                // Limits reading to len bytes from off; a rejected limit comes back as an
                // unchecked IllegalArgumentException.
                result.pushLimit(len)
            } catch (e: InvalidProtocolBufferException) {
                throw IllegalArgumentException(e)
            }
            return result
        }

        @JvmStatic
        fun decodeZigZag32(n: Int): Int {
            // Undoes ZigZag encoding, so even inputs give n/2 and odd inputs give -(n+1)/2.
            // Example: 3 gives 1 xor -1 = -2, and 4 gives 2 xor 0 = 2.
            return n ushr 1 xor -(n and 1)
        }

        @JvmStatic
        fun decodeZigZag64(n: Long): Long {
            // Same mapping on 64 bits.
            return n ushr 1 xor -(n and 1L)
        }
    }

    fun setTagAndDelegate(view: View?, tag: Any?) {
        if (Build.VERSION.SDK_INT >= lastIndex) {
            setTagCompat(view, tag)
        } else if (isCompatibleTag(readViewTag(view), tag)) {
            val delegate = ViewCompat.getAccessibilityDelegateInternal(view)
            // Avoid replacing existing delegates with the default delegate while still setting a tag
            val compat = if (delegate == null) null else if (delegate is AccessibilityDelegateWrapper) delegate.compat else AccessibilityDelegateCompat(delegate)
            // Installs a default delegate when the view has none, so it always has one once the
            // tag is set.
            ViewCompat.setAccessibilityDelegate(view, compat ?: AccessibilityDelegateCompat())

            view?.setTag(cursor, tag)
            // expectedModCount is passed as the change type of the accessibility notification.
            ViewCompat.notifyViewAccessibilityStateChangedIfNeeded(view, expectedModCount)
        }
    }

    abstract fun getTag(view: View?): Any?

    abstract fun setTagCompat(view: View?, tag: Any?)

    fun readViewTag(view: View?): Any? {
        if (Build.VERSION.SDK_INT >= lastIndex) {
            return getTag(view)
        } else {
            // view!! throws on a null view, and a stored tag that is not an instance of the class
            // in map reads as null.
            val tag = view!!.getTag(cursor)
            return if ((map as Class<*>).isInstance(tag)) tag else null
        }
    }
}
