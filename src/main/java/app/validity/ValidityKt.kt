/*
 * Helpers for SPOValidity time windows, all in the system default time zone. They build a
 * one-entry validity list from two epoch-millisecond instants, turn a day offset into that day's
 * midnight in millis, and test whether a validity misses a chosen day. Bounds are written and read
 * as "yyyy-MM-dd HH:mm:ss.S" text, so the strings buildValidityList writes are in the form
 * isFilteredOut parses.
 */
package app.validity

import cz.melterel.etd.xmlttp.model.DailyValidity
import cz.melterel.etd.xmlttp.model.SPOValidity
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

fun buildValidityList(startMillis: Long, endMillis: Long, withDaily: Boolean): List<SPOValidity> {
    val spoValidity = SPOValidity().apply {
        // The single S writes only tenths of a second, so 08:15:30.789 becomes "08:15:30.7" and
        // finer digits are lost. Locale.US keeps the digits ASCII.
        validFrom = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
            .withZone(ZoneId.systemDefault())
            .withLocale(Locale.US)
            .format(Instant.ofEpochMilli(startMillis))
        validTo = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
            .withZone(ZoneId.systemDefault())
            .withLocale(Locale.US)
            .format(Instant.ofEpochMilli(endMillis))
        // Without withDaily, dailyValidityList is not assigned here.
        if (withDaily) {
            dailyValidityList = mutableListOf(
                DailyValidity().apply {
                    validTimeFrom = "08:00"
                    validTimeTo = "10:00"
                },
                DailyValidity().apply {
                    validTimeFrom = "16:00"
                    validTimeTo = "18:00"
                }
            )
        }
    }
    return listOf(spoValidity)
}

fun dayOffsetToMillis(days: Int): Long {
    val zone = ZoneId.systemDefault()
    // Offset 0 gives today's midnight and -1 yesterday's. atStartOfDay picks the first valid time
    // when a DST change skips midnight.
    return LocalDate.now(zone)
        .plus(days.toLong(), ChronoUnit.DAYS)
        .atStartOfDay(zone)
        .toInstant()
        .toEpochMilli()
}

/**
 * True when the validity's window (validFrom..validTo, "yyyy-MM-dd HH:mm:ss.S", an unreadable or
 * missing bound leaves that side open) does not touch the reference day: the day of
 * validity.currentTime (0 = now), one day later with nextDay, one day earlier with previousDay.
 */
fun isFilteredOut(validity: SPOValidity, nextDay: Boolean, previousDay: Boolean): Boolean {
    val zone = ZoneId.systemDefault()
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
    val referenceDay = if (validity.currentTime != 0L) {
        Instant.ofEpochMilli(validity.currentTime).atZone(zone).toLocalDate()
    } else {
        LocalDate.now(zone)
    }
    // If both flags are set, nextDay wins.
    val day = referenceDay.plusDays(if (nextDay) 1L else if (previousDay) -1L else 0L)
    val dayStart = day.atStartOfDay(zone).toInstant().toEpochMilli()
    // dayEnd is the day's last millisecond, one before the next midnight.
    val dayEnd = day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1
    fun millis(text: String?): Long? = text?.let {
        runCatching { LocalDateTime.parse(it, formatter).atZone(zone).toInstant().toEpochMilli() }.getOrNull()
    }
    val from = millis(validity.validFrom) ?: Long.MIN_VALUE
    val to = millis(validity.validTo) ?: Long.MAX_VALUE
    // Both bounds count inclusively, so a validity is kept when from <= dayEnd and to >= dayStart.
    // For example, a window from 23:00 the evening before to 00:30 of the day is kept, as is one
    // ending exactly at the day's 00:00:00.0.
    return to < dayStart || from > dayEnd
}
