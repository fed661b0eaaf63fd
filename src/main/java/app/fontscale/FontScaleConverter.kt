/*
 * Converts between sp and dp sizes by interpolating over two parallel tables, where each sp entry
 * pairs with the dp entry at the same index; the two directions call Interpolation.interpolate
 * with the arrays swapped. Equality, hashing and the string form use the array contents, so
 * converters built from equal tables are interchangeable as map keys.
 */
package app.fontscale

import app.core2.Interpolation
import java.util.Arrays

class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray
) : ScaleConverter {
    init {
        // Rejects mismatched or empty tables at construction, so both conversions always receive
        // tables of equal length with at least one entry.
        require (fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) { "Array lengths must match and be nonzero" }
    }

    override fun convertDpToSp(dp: Float): Float {
        return Interpolation.interpolate(dp, toDpValues, fromSpValues)
    }

    override fun convertSpToDp(sp: Float): Float {
        return Interpolation.interpolate(sp, fromSpValues, toDpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null) {
            return false
        }
        if (other !is FontScaleConverter) {
            return false
        }
        return Arrays.equals(fromSpValues, other.fromSpValues) && Arrays.equals(toDpValues, other.toDpValues)
    }

    override fun hashCode(): Int {
        var result = Arrays.hashCode(fromSpValues)
        result = 31 * result + Arrays.hashCode(toDpValues)
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
                "fromSpValues=" + Arrays.toString(fromSpValues) +
                ", toDpValues=" + Arrays.toString(toDpValues) +
                '}'
    }
}
