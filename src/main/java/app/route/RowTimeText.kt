package app.route

import cz.melterel.etd.xmlttp.model.ETDTimetable
import cz.melterel.etd.xmlttp.model.Note

/**
 * A "HH:mm:ss" time (or duration) of the timetable as milliseconds ("00:02:30" gives 150000);
 * -1 for a missing or malformed one.
 */
fun String?.toMillis(): Int {
    val parts = this?.trim()?.split(":")?.map { it.toIntOrNull() ?: return -1 } ?: return -1
    if (parts.isEmpty() || parts.size > 3) return -1
    return parts.fold(0) { acc, part -> acc * 60 + part } * (if (parts.size == 2) 60_000 else 1_000)
}

/** A time of day "HH:mm:ss" as milliseconds since midnight; -1 when missing. */
fun String?.toTimeValue(): Int = toMillis()

/** A "HH:mm:ss" time as a row shows it, "HH:mm" (the seconds have their own cell); "" when missing. */
fun String?.toTimeText(): String {
    val text = this?.trim() ?: return ""
    return if (text.length >= 5) text.substring(0, 5) else text
}

/** The note [id] of the timetable's shared attributes. */
fun findNote(etdTimetable: ETDTimetable, id: String): Note? =
    etdTimetable.sharedAttributes?.notes?.noteList?.find { it.id == id }
