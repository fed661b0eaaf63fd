package parsing

/**
 * A time of day of the timetable ("HH:mm" or "HH:mm:ss") in milliseconds from midnight; -1 when the
 * text is no such time (an empty column, a dash).
 */
fun str2ms(text: String?): Int {
    val parts = text?.trim()?.split(":") ?: return -1
    if (parts.size !in 2..3) return -1
    val numbers = parts.map { it.toIntOrNull() ?: return -1 }
    val seconds = if (numbers.size == 3) numbers[2] else 0
    return ((numbers[0] * 60 + numbers[1]) * 60 + seconds) * 1000
}
