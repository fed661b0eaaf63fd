package utils

import android.content.SharedPreferences
import android.os.Bundle
import binding.Binding
import codec.Digest
import entries.IndexedEntry
import entries.ParsedEntry
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import token.Token

object ValueHelpers {

    /**
     * Example: value 5, fromMin 2, scale 3, toMin 1 gives (5 - 2) * 3 + 1 = 10.
     */
    fun scaleAndShift(value: Float, fromMin: Float, scale: Float, toMin: Float): Float =
        (value - fromMin) * scale + toMin

    /**
     * Int arithmetic wraps silently on overflow.
     */
    fun hashDouble(d: Double, seed: Int, prime: Int): Int =
        (seed + d.hashCode()) * prime

    fun parseCoords(hex: String): Digest =
        Digest(hex).normalize()

    // Creates both tokens and returns the second
    fun requireSecond(a: String, b: String): Token {
        Token(a)
        return Token(b)
    }

    // Creates all three tokens and returns the third
    fun requireThird(a: String, b: String, c: String): Token {
        Token(a)
        Token(b)
        return Token(c)
    }

    // ArrayList.get(size - offset)
    fun getFromEnd(offset: Int, list: ArrayList<*>): Any? =
        list[list.size - offset]

    // Checks the bundle and a value for null under the given names, then reads key from the bundle
    fun getBundleValue(bundle: Bundle, k0: String, k1: String, k2: String, key: String): Any? {
        // The second argument of each check is only the name used in the exception message.
        Intrinsics.checkNotNullParameter(bundle, k0)
        Intrinsics.checkNotNullParameter(k1, k2)
        return bundle.get(key)
    }

    // StringBuilder(prefix).append(n) -> String
    fun concatInt(n: Int, prefix: String): String =
        StringBuilder(prefix).append(n).toString()

    // s1 + s2
    fun concat2(s1: String, s2: String): String =
        s1 + s2

    // s1 + s2 + s3
    fun concat3(s1: String, s2: String, s3: String): String =
        s1 + s2 + s3

    // StringBuilder(a).append(b).append...(n strings)
    fun concat5(a: String, b: String, c: String, d: String, e: String): String =
        StringBuilder(a).append(b).append(c).append(d).append(e).toString()

    // StringBuilder chain - 3 appends, returns StringBuilder
    fun builder3(a: String, b: String, c: String): StringBuilder =
        StringBuilder(a).append(b).append(c)

    // StringBuilder chain - 5 appends, returns StringBuilder
    fun builder5(a: String, b: String, c: String, d: String, e: String): StringBuilder =
        StringBuilder(a).append(b).append(c).append(d).append(e)

    // New map holding a single entry for the class
    fun singletonMap(key: Class<*>, value: Binding): HashMap<Class<*>, Binding> =
        HashMap<Class<*>, Binding>().also { it[key] = value }

    // HashMap -> unmodifiableMap round-trip
    fun unmodifiableCopy(map: HashMap<*, *>): Map<*, *> =
        Collections.unmodifiableMap(HashMap<Any?, Any?>(map))

    // Throws NPE if value is 0
    fun throwIfZero(intValue: Int) {
        // Every non-zero value passes, negatives included.
        if (intValue == 0) throw NullPointerException()
    }

    // HashMap -> put(key, ParsedEntry(a, b, c))
    fun putEntry(a: Int, b: Int, c: Digest?, map: HashMap<Int, ParsedEntry>, key: Int) {
        // Any entry already stored under key is replaced.
        map[key] = ParsedEntry(a, b, c)
    }

    // StringBuilder -> appends string[idx0], string[idx1], then c
    fun appendChars(idx0: Int, idx1: Int, s: String, c: String, sb: StringBuilder) {
        // If idx1 is out of range, the first character is already appended when the exception is
        // thrown.
        sb.append(s[idx0])
        sb.append(s[idx1])
        sb.append(c)
    }

    /**
     * Throws NPE with message if value is 0
     */
    fun throwIfZeroWithDescription(i: Int, s: String) {
        if (i == 0) throw NullPointerException(s)
    }

    // HashMap -> put(key, IndexedEntry(index, value))
    fun putEntryValue(index: Int, value: String, map: HashMap<String, IndexedEntry>, key: String) {
        // Any entry already stored under key is replaced.
        map[key] = IndexedEntry(index, value)
    }

    // SharedPreferences - putBoolean(key, value).apply()
    fun putBooleanPref(prefs: SharedPreferences, key: String, value: Boolean) {
        // apply() writes in the background and reports no failure, unlike commit().
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * StringBuilder(s1).append(s2).toString()
     */
    fun concat(s1: String, s2: String): String {
        return StringBuilder(s1).append(s2).toString()
    }

    fun nameOfAlignment(alignment: Int): String {
        // Returns the name of an alignment constant.
        when (alignment) {
            1 -> return "NONE"
            2 -> return "LEFT"
            3 -> return "TOP"
            4 -> return "RIGHT"
            5 -> return "BOTTOM"
            6 -> return "BASELINE"
            7 -> return "CENTER"
            8 -> return "CENTER_X"
            9 -> return "CENTER_Y"
            else -> throw NullPointerException()
        }
    }
}
