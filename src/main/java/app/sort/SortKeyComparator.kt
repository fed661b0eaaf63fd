package app.sort

import V.T_2
import kotlin.comparisons.compareValues
import java.io.File

/** Mode 0 compares the name prefixes of two files, any other mode compares the b values of two [T_2]. */
class SortKeyComparator(private val mode: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        when (mode) {
            0 ->
                run {
                    val fa = a as File
                    val fb = b as File
                    // Only the first FileSortKeys.prefixLength characters decide order, so files
                    // sharing that prefix compare equal; shorter names make substring throw.
                    fa.name
                        .substring(0, FileSortKeys.prefixLength)
                        .compareTo(fb.name.substring(0, FileSortKeys.prefixLength))
                }
            else -> {
                // Casts throw ClassCastException when the elements do not match the mode.
                val ta = a as T_2
                val tb = b as T_2
                // compareValues puts null before any non-null value.
                compareValues(ta.b, tb.b)
            }
        }
}
