package app.validity

import cz.melterel.etd.xmlttp.model.DailyValidity
import cz.melterel.etd.xmlttp.model.SPOValidity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/**
 * Returns a single-element list. The daily windows are added only when withDaily is true;
 * otherwise dailyValidityList is left as SPOValidity sets it.
 */
fun buildValidityList(startMillis: Long, endMillis: Long, withDaily: Boolean): List<SPOValidity> {
    val spoValidity = SPOValidity().apply {
        // "S" prints a single fraction digit, which is tenths of a second. The system zone is
        // used, so the same millis give different text in different zones.
        validFrom = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
            .withZone(ZoneId.systemDefault())
            .withLocale(Locale.US)
            .format(Instant.ofEpochMilli(startMillis))
        validTo = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.S")
            .withZone(ZoneId.systemDefault())
            .withLocale(Locale.US)
            .format(Instant.ofEpochMilli(endMillis))
        if (withDaily) {
            dailyValidityList = listOf(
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
    // Midnight of today plus days in the device zone. Negative days go back, and days = 0 gives
    // today's midnight.
    val zone = ZoneId.systemDefault()
    return LocalDate.now(zone)
        .plus(days.toLong(), ChronoUnit.DAYS)
        .atStartOfDay(zone)
        .toInstant()
        .toEpochMilli()
}
