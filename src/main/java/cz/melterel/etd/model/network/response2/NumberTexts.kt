package cz.melterel.etd.model.network.response2

import android.content.Intent
import android.content.res.Resources

/**
 * Strings shorter than 12 characters come back unchanged, and characters after the twelfth are
 * dropped. For example, "123456789012" becomes "12 34 5 678 901-2".
 */
fun String.ToHvStringNumbers(): String {
    if (this.length < 12) {
        return this
    } else {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append(this[0]).append(this[1]).append(" ")
        stringBuilder.append(this[2]).append(this[3]).append(" ")
        stringBuilder.append(this[4]).append(" ").append(this[5])
        stringBuilder.append(this[6]).append(this[7]).append(" ")
        stringBuilder.append(this[8]).append(this[9]).append(this[10]).append("-").append(this[11])
        return stringBuilder.toString()
    }
}

/**
 * Uses the same 12-character rule with a different grouping. For example, "123456789012" becomes
 * "12 34 56-78 901-2".
 */
fun String.ToNotHVStringNumbers(): String {
    if (this.length < 12) {
        return this
    } else {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append(this[0]).append(this[1]).append(" ")
        stringBuilder.append(this[2]).append(this[3]).append(" ")
        stringBuilder.append(this[4]).append(this[5]).append("-")
        stringBuilder.append(this[6]).append(this[7]).append(" ")
        stringBuilder.append(this[8]).append(this[9]).append(this[10]).append("-").append(this[11])
        return stringBuilder.toString()
    }
}

/**
 * A leading '9' selects the HV grouping, the same test getIsHv applies to sUIC. An empty string
 * stays empty, and any other string gets the non-HV grouping.
 */
fun String.getSeperateNumber(): String {
    return if (this.isEmpty()) {
        ""
    } else if (this[0] == '9') {
        this.formatStringHV()
    } else {
        this.ToNotHVStringNumbers()
    }
}

/**
 * Gives the same output as ToHvStringNumbers: "123456789012" becomes "12 34 5 678 901-2".
 */
fun String.formatStringHV(): String {
    if (this.length < 12) {
        return this
    } else {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append(this[0]).append(this[1]).append(" ")
        stringBuilder.append(this[2]).append(this[3]).append(" ")
        stringBuilder.append(this[4]).append(" ").append(this[5])
        stringBuilder.append(this[6]).append(this[7]).append(" ")
        stringBuilder.append(this[8]).append(this[9]).append(this[10]).append("-").append(this[11])
        return stringBuilder.toString()
    }
}

/**
 * Trailing zeros are stripped before hyphens are removed, so zeros in front of a final hyphen
 * survive. "12-3400" becomes "1234", but "120-0" becomes "120".
 */
fun String.fromSrToNumber(): String {
    return this.dropLastWhile { it == '0' }.replace("-", "")
}

/**
 * Converts the number to its binary digits, least significant digit first,
 * padded with zeros to 11 digits.
 * */

fun Int.decimalToBinaryArray(): Array<Int> {
    var number = this
    val binaryList = mutableListOf<Int>()

    while (number > 0) {
        val remainder = number % 2
        binaryList.add(remainder)
        number /= 2
    }

    // Reversing, padding at index 0 and then reversing again puts the filler zeros at the high end
    // while keeping the least-significant-first order. For example, 5 becomes
    // [1,0,1,0,0,0,0,0,0,0,0].
    binaryList.reverse()
    // Values above 2047 give more than 11 entries. Zero or negative values give eleven zeros,
    // because the division loop never runs.
    while (binaryList.size < 11) {
        binaryList.add(0, 0)
    }

    binaryList.reverse()
    return binaryList.toTypedArray()
}

/**
 * A null value yields 0.0 rather than null.
 */
fun Int?.divideByHundred(): Double {
    return this?.let { it.toDouble() / 100 } ?: 0.0
}

/**
 * Whole results drop the ".0": 250 becomes "25" and 255 becomes "25.5". Double.toString always
 * uses '.', whatever the locale.
 */
fun Int.divideByTenStr(): String {
    val value = this.toDouble() / 10
    return if (value % 1 == 0.0) value.toInt().toString() else value.toString()
}

/**
 * 2400 becomes "24" and 1234 becomes "12.34".
 */
fun Int.divideByHoundStr(): String {
    val value = this.toDouble() / 100
    return if (value % 1 == 0.0) value.toInt().toString() else value.toString()
}

/**
 * A null value yields 0.0 rather than null.
 */
fun Int?.divideByTen(): Double {
    return this?.let { it.toDouble() / 10 } ?: 0.0
}

fun Int.dpToPx(): Int {
    // Uses the system display density, not a particular window's configuration. The product is
    // truncated toward zero: 10 at density 2.75 gives 27.
    val density = Resources.getSystem().displayMetrics.density
    return (this * density).toInt()
}

/**
 * Each set bit, least significant first, adds one label in bit order. Bits 10 and above are
 * ignored. For example, 9 (bits 0 and 3) gives "Soupravový, Řádný". Null or 0 gives "".
 */
fun Int?.toRegimeString(): String {
    if (this == null) return ""
    val result = StringBuilder()
    val stringArray = this.decimalToBinaryArray()
    if (stringArray[0] == 1) result.append("Soupravový, ")
    if (stringArray[1] == 1) result.append("Správkový, ")
    if (stringArray[2] == 1) result.append("Vyrovnávka, ")
    if (stringArray[3] == 1) result.append("Řádný, ")
    if (stringArray[4] == 1) result.append("Vlakové vozidlo, ")
    if (stringArray[5] == 1) result.append("Přípřež, ")
    if (stringArray[6] == 1) result.append("Postrk, ")
    if (stringArray[7] == 1) result.append("Vložené, ")
    if (stringArray[8] == 1) result.append("OOR, ")
    if (stringArray[9] == 1) result.append("Zvláštní vůz, ")
    // Any appended label makes the length exceed 2, so this only trims the trailing ", ".
    if (result.length > 2) {
        result.deleteCharAt(result.length - 1)
        result.deleteCharAt(result.length - 1)
    }
    return result.toString()
}

fun Int?.getTextFromNumber(): String {
    // Null gives "". Only 0 maps to "NE"; every other value, including negatives, is "ANO".
    // getDiscBrakesText, by contrast, answers "ANO" only for exactly 1.
    return this?.let { if (this == 0) "NE" else "ANO" } ?: ""
}

fun Intent.extrasAsString(): String {
    // An intent with no extras bundle is reported as "No extras" instead of an empty string.
    val bundle = extras ?: return "No extras"
    return bundle.keySet()
        .joinToString(", ") { key ->
            "$key: ${bundle.get(key)}"
        }
}
