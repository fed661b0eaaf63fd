package util

import java.util.Locale

/**
 * A km position as a timetable row shows it: three decimals with a dot, as the SPO records show
 * theirs ("12,3" and "12.3" give "12.300"). A text that is no number is shown as it is.
 */
fun String.formatForRow(): String =
    trim().replace(',', '.').toDoubleOrNull()?.let { String.format(Locale.US, "%.3f", it) } ?: this
