/*
 * Holds a class whose integer type picks what getValue returns and how toString names it, and
 * which answers several interfaces through short delegations. The companion object carries
 * stand-alone helpers. lookupSuffix binary-searches a sorted, newline-separated byte table for a
 * dotted name. getFloatBuffer lazily creates one shared float array. decodeHex, toByteString and
 * createLinePath each build a value from their arguments.
 */
package app.core2

import layout.Arrangement
import layout.ValueProvider
import bytes.ByteString
import hex.HexDigits
import charsets.CharsetHolder
import density.Density
import cache.FloatCache
import android.graphics.Path
import com.google.android.gms.internal.measurement.W3_2
import com.google.android.gms.internal.measurement.Y3_2
import com.google.android.gms.internal.measurement.Y4_2
import com.google.android.gms.internal.measurement.a5_2
import com.google.android.gms.internal.measurement.e5
import com.google.android.gms.internal.measurement.g5
import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import okhttp3.internal.publicsuffix.PublicSuffixDatabase
import reporting.ResultReporter
import state.StateListener
import resolver.AliasResolver

class Arrangement2(val type: Int) : ValueProvider, ResultReporter, StateListener, AliasResolver {

    /**
     * The three strings are not stored; every instance built this way has type 7, so getValue
     * takes the else branch.
     */
    constructor(length: String, time: String, speed: String) : this(7)

    /**
     * Each branch calls get() on one holder and discards the result, then reads a value. Types 11
     * to 13 return a Long, types 14 to 16 and any other type return an Int narrowed from a Long,
     * and 17 returns a Boolean.
     */
    override fun getValue(): Any {
        when (type) {
            11 -> {
                W3_2.e.get()
                return Y3_2.I.a() as Long
            }
            12 -> {
                W3_2.e.get()
                return Y3_2.W.a() as Long
            }
            13 -> {
                Y4_2.e.get()
                return a5_2.b.a() as Long
            }
            14 -> {
                W3_2.e.get()
                return (Y3_2.l.a() as Long).toInt()
            }
            15 -> {
                W3_2.e.get()
                return (Y3_2.Q.a() as Long).toInt()
            }
            16 -> {
                W3_2.e.get()
                return (Y3_2.O.a() as Long).toInt()
            }
            17 -> {
                e5.e.get()
                return g5.f.a() as Boolean
            }
            else -> {
                W3_2.e.get()
                return (Y3_2.L.a() as Long).toInt()
            }
        }
    }

    override fun accept(i: Int, serializable: Serializable) {
    }

    override fun apply(
        density: Density,
        i: Int,
        sizes: IntArray,
        positions: IntArray,
    ) {
        // Only sizes and positions are passed on, with false as the third argument; density and i
        // do not affect the result.
        Arrangement.placeLeftOrTop(sizes, positions, false)
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun createInstance(s: String, provider: Provider?): Any {
        // With no provider the first registered provider supplying the algorithm is used; an
        // unknown algorithm name throws NoSuchAlgorithmException.
        return if (provider == null) KeyFactory.getInstance(s) else KeyFactory.getInstance(s, provider)
    }

    override fun reset() {
    }

    override fun toString(): String {
        return when (type) {
            // Only type 1 has a readable name; all other types fall back to the default identity
            // string.
            1 -> "Arrangement#Top"
            else -> super.toString()
        }
    }

    companion object {

        /**
         * Binary-searches the newline-separated entries in [bytes] for the one that equals the
         * labels from [labelIndex] on, joined by dots. Returns that entry or null.
         */
        fun lookupSuffix(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            val databaseBytes = PublicSuffixDatabase.e

            // low and high are byte offsets into bytes, not entry numbers; the open range is [low,
            // high).
            var low = 0
            var high = bytes.size
            while (low < high) {
                // Step back from the middle to the start of an entry.
                var mid = (low + high) / 2
                // Walking back to the previous newline moves mid onto an entry boundary, so
                // entries must be sorted and separated by single newlines.
                while (mid > -1 && bytes[mid] != bsLiteral('\n'.code)) {
                    mid--
                }
                val start = mid + 1

                // Find the end of that entry.
                var end = 1
                // This scan assumes every entry, the last included, ends with a newline.
                while (bytes[start + end] != bsLiteral('\n'.code)) {
                    end++
                }
                val limit = start + end
                val entryLength = limit - start

                // The name compared is labels[labelIndex] onward joined by dots, e.g. labels
                // "a","bc" from index 0 give "a.bc".
                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var byteIndex = 0
                var compareResult: Int
                while (true) {
                    val expected: Int
                    if (expectDot) {
                        expected = '.'.code
                        expectDot = false
                    } else {
                        // Masking to 0..255 makes the byte order unsigned, matching how the table
                        // is sorted.
                        expected = labels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    compareResult = expected - (bytes[start + byteIndex].toInt() and 0xff)

                    if (compareResult != 0) {
                        break
                    }

                    byteIndex++
                    labelByteIndex++
                    if (byteIndex == entryLength) {
                        // We've reached the end of this entry.
                        break
                    }

                    if (labels[currentLabel].size != labelByteIndex) {
                        continue
                    }

                    if (currentLabel == labels.size - 1) {
                        // We've reached the last label.
                        break
                    }
                    // Move to the next label.
                    currentLabel++
                    expectDot = true
                    // The value is -1 because the dot step that follows increments it to 0 before
                    // the next label byte is read.
                    labelByteIndex = -1
                }

                // A negative result means the name sorts before this entry, so control falls
                // through to search left.
                if (compareResult >= 0) {
                    if (compareResult > 0) {
                        // Not found, search right.
                        low = limit + 1
                        continue
                    }
                    // The compared bytes are all equal, so remaining lengths decide. For entry
                    // "a.b" and labels "a","bc", the entry runs out at byteIndex 3 with one label
                    // byte left, so the search goes right.
                    val entryBytesLeft = entryLength - byteIndex
                    var labelBytesLeft = labels[currentLabel].size - labelByteIndex
                    for (j in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[j].size
                    }

                    if (labelBytesLeft >= entryBytesLeft) {
                        if (labelBytesLeft <= entryBytesLeft) {
                            // Found a match.
                            return String(bytes, start, entryLength, StandardCharsets.UTF_8)
                        }
                        // More label bytes left, search right.
                        low = limit + 1
                        continue
                    }
                }
                // Not found, search left.
                high = mid
            }
            // No match found.
            return null
        }

        private fun bsLiteral(b: Int): Byte {
            return b.toByte()
        }

        fun getFloatBuffer(): FloatArray {
            // The array is stored in FloatCache.buffer on first use, so every caller then gets the
            // same 91-element array and sees what earlier callers wrote.
            var buf = FloatCache.buffer
            if (buf == null) {
                buf = FloatArray(91)
                FloatCache.buffer = buf
            }
            return buf
        }

        fun decodeHex(s: String): ByteString {
            // Each byte needs two characters, so a string of odd length is rejected.
            if (s.length % 2 != 0) throw IllegalArgumentException("Unexpected hex string: $s")
            val result = ByteArray(s.length / 2)
            for (i in result.indices) {
                // The first character gives the high four bits; digit values 1 and 15 give 16 + 15
                // = 31.
                val d1 = HexDigits.digitValue(s[i * 2]) shl 4
                val d2 = HexDigits.digitValue(s[i * 2 + 1])
                // toByte wraps values above 127, so 255 is stored as -1.
                result[i] = (d1 + d2).toByte()
            }
            return ByteString(result)
        }

        fun toByteString(text: String): ByteString {
            val bytes = text.toByteArray(CharsetHolder.charset)
            val byteString = ByteString(bytes)
            // The original text is kept on the result next to its bytes, which are encoded with
            // CharsetHolder.charset.
            byteString.utf8 = text
            return byteString
        }

        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path().apply {
                moveTo(startX, startY)
                lineTo(endX, endY)
            }
            return path
        }
    }
}
