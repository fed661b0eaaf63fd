package dates

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * True when this date is the calendar day (in the device's time zone) of [dayMillis], a time in
 * milliseconds since the epoch.
 */
fun LocalDate.isToday(dayMillis: Long): Boolean =
    this == Instant.ofEpochMilli(dayMillis).atZone(ZoneId.systemDefault()).toLocalDate()
