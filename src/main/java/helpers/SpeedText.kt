package helpers

/** True for a missing or blank value and for a value that reads as zero ("0", "00", "0.0"). */
fun String?.isStringEmptyNullZero(): Boolean =
    isNullOrBlank() || trim().toDoubleOrNull() == 0.0

/**
 * A speed value as the speed-signal images show it: trimmed, with a letter that follows the
 * number set off by a space ("80L" gives "80 L", so the "L" images can drop " L").
 */
fun String.toSpeedText(): String =
    trim().replace(Regex("(\\d)\\s*([A-Za-z]+)"), "$1 $2")
