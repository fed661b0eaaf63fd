/*
 * Builds the Compose display of an SpoRecord's validity periods and computes a validity status
 * from the same data. renderSpoValidities and renderSpoRecord loop over the validities chosen by
 * SpoRecord.selectValidities for the filter. For each one they emit a date row through
 * renderDateRow, then one DateUtils.DailyValidityRow per daily entry. renderDateRow gets its texts
 * from getStartValidityText and getDisplayTime, which decide visibility by calendar day through
 * isTimestampWithinDay against the validity's currentTime. resolveValidityStatus works separately
 * against the device clock: it finds a period containing now, then checks that period's daily time
 * windows.
 */
package app.validity2

import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import components.DateTextContainer
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.model.SPOValidity
import app.search.ResultUtils
import spo.model.FilterType
import spo.model.SpoRecord
import spo.ValidityStatus
import app.tasks3.UiHelpers
import app.profile.DateUtils
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Renders one validity as a start and end text pair over a 150 dp divider. A missing validFrom
 * becomes 0 and a missing validTo becomes Long.MAX_VALUE, and the text helpers never show either
 * on any day. When both texts are empty the function returns before emitting anything, so neither
 * the row nor its divider appears.
 */
@Composable
fun renderDateRow(validity: SPOValidity,
                  displayMore: Boolean, isYesterday:Boolean, textHeight: Int) {
    val validFrom = validity.validFrom
    val validSince = if (validFrom != null) DateUtils.parseTimestamp(validFrom) else 0L

    val validTo = validity.validTo
    val validUntil = if (validTo != null) DateUtils.parseTimestamp(validTo) else Long.MAX_VALUE

    Log.d(
        "displayYesterday",
        "DateRowV2 rerender with time: " + ResultUtils.formatTimestamp(validSince) + " - " + ResultUtils.formatTimestamp(validUntil) + " yesterday: " + isYesterday
    )

    val startText = getStartValidityText(validity, displayMore)
    val endText = getDisplayTime(validity, displayMore, isYesterday)

    if (startText.isEmpty() && endText.isEmpty()) {
        val firstText = ResultUtils.formatTimestamp(validSince)
        val secondText = ResultUtils.formatTimestamp(validUntil)
        Log.d(
            "displayYesterday",
            "both are empty" + startText + " - " + endText + " - for date: " + firstText + " - " + secondText
        )
        return
    }

    DateTextContainer {
        Row {
            Text(text = startText, fontSize = textHeight.sp)
            Text(text = endText, fontSize = textHeight.sp)
        }
    }


    HorizontalDivider(modifier = Modifier.width(150.dp), 1.dp, UiHelpers.getColor(R.color.textcolor))

}

/**
 * Lays out every selected validity in a centered column, each followed by its daily time rows.
 * Tomorrow and day-after-tomorrow texts are enabled when the record is highlighted or the filter
 * is TOMORROW. Yesterday's end times show only under the YESTERDAY filter.
 */
@Composable
fun renderSpoRecord(

    modifier: Modifier = Modifier,
    spoRecord: SpoRecord,
    enabled: Boolean = false,
    filterType: FilterType,
    textHeight: Int = 16,
    forceHighlight: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (validity in spoRecord.selectValidities(filterType, spoRecord.isHighlighted)) {
            val showTomorrow = spoRecord.isHighlighted || filterType == FilterType.TOMORROW
            val displayYesterday = filterType == FilterType.YESTERDAY
            renderDateRow(validity, showTomorrow, displayYesterday, textHeight )

            validity.dailyValidityList?.forEach { dailyValidity ->
                DateUtils.DailyValidityRow(
                    validity = dailyValidity,
                    textHeight = textHeight,
                )
            }
        }
    }
}

@Composable
fun renderSpoValidities(
    modifier: Modifier,
    spoRecord: SpoRecord,
    enabled: Boolean,
    filterType: FilterType,
    textHeight: Int,
    forceHighlight: Boolean
) {

    // Highlighted records use the simpler layout of renderSpoRecord, with its default modifier and
    // a text height of 16.
    if (spoRecord.isHighlighted) {
        renderSpoRecord(spoRecord = spoRecord, filterType = filterType)
        return
    }

    // Non-highlighted layout: each validity gets its own start-aligned column holding the date
    // row, a full-width divider and then its daily rows, all at a fixed text height of 16.
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        for (validity in spoRecord.selectValidities(filterType, spoRecord.isHighlighted)) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier.weight(1.0f),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val displayMore =
                        spoRecord.isHighlighted || filterType == FilterType.TOMORROW
                    val displayYesterday = filterType == FilterType.YESTERDAY
                    renderDateRow(validity, displayMore, displayYesterday, 16)
                }
                HorizontalDivider(thickness = 1.dp, color = UiHelpers.getColor(
                    R.color.textcolor)
                )
                Column(
                    modifier = Modifier.weight(1.0f),
                    verticalArrangement = Arrangement.Center
                ) {
                    validity.dailyValidityList?.forEach { dailyValidity ->
                        DateUtils.DailyValidityRow(
                            validity = dailyValidity,
                            textHeight = 16,
                        )
                    }
                }

            }
        }
    }

}

/**
 * Maps category 5 and 6 to their parameter-set names; any other value throws
 * IllegalArgumentException.
 */
fun getQteslaParamSet(category: Int): String {
    return when (category) {
        5 -> "qTESLA-p-I"
        6 -> "qTESLA-p-III"
        else -> throw IllegalArgumentException("unknown security category: " + category)
    }
}

/**
 * Returns the formatted end of the validity, or an empty string when that end falls outside the
 * days allowed to show. Today and tomorrow always show, yesterday only when isYesterday is set,
 * and the day after tomorrow only when displayMore is set.
 */
fun getDisplayTime(
    validity: SPOValidity,
    displayMore: Boolean,
    isYesterday:Boolean
): String {
    val validFrom = validity.validFrom

    val validSince = if (validFrom != null) DateUtils.parseTimestamp(validFrom) else 0L

    val validTo = validity.validTo

    val validUntil = if (validTo != null) DateUtils.parseTimestamp(validTo) else Long.MAX_VALUE

    // The pattern gives two lines, for example "5.3.\n09:30" for 5 March at 09:30.
    val dateInMillis = SimpleDateFormat(
        "d.M.\nHH:mm",
        Locale.getDefault(),
    ).format(Date(validUntil))

    // An absent validTo becomes Long.MAX_VALUE, which lands in none of these day windows, so the
    // result is empty.
    if (isTimestampWithinDay(validity.currentTime, validUntil, 0)) {
        //Today endTime display
        return dateInMillis
    }

    if (isTimestampWithinDay(validity.currentTime, validUntil, 1)) {
        // tomorrow endTime display
        return dateInMillis
    }

    if (isYesterday && (isTimestampWithinDay(validity.currentTime, validUntil, -1))) {
        //if in displayYeasterday
        Log.d("displayYesterday", "is in yeasterday showing - $dateInMillis")
        return dateInMillis
    }


    if (isTimestampWithinDay(validity.currentTime, validUntil, 2) && displayMore) {
        // day after tomorrow if displayMore
        return dateInMillis
    }

    return ""
}

/**
 * Returns the formatted start when it falls today, or tomorrow if displayMore is set, and an empty
 * string otherwise. An absent validFrom becomes 0, which isTimestampWithinDay rejects, so such a
 * start never shows.
 */
fun getStartValidityText(validity: SPOValidity, displayMore: Boolean): String {
    val validFrom = validity.validFrom
    val validSince = if (validFrom != null) DateUtils.parseTimestamp(validFrom) else 0L
    val dateInMillis = SimpleDateFormat(
        "d.M.\nHH:mm",
        Locale.getDefault(),
    ).format(Date(validSince))

    if (isTimestampWithinDay(validity.currentTime, validSince, 0)) {
        //Today startTime display
        return dateInMillis
    }

    Log.d("isTimestampWithinDay",
        "getStartValidityText - isTimestampWithinDay calling with: ${validity.currentTime}")

    // Reached only when the start is not today, so this picks a start on the next calendar day.
    if ((isTimestampWithinDay(validity.currentTime, validSince, 1)
        && !isTimestampWithinDay(validity.currentTime, validSince, 0)
                && displayMore)) {
        //if startTime is tomorrow and displayMore is true
        return dateInMillis
    }

    return ""
}

 /**
  * Classifies a validity list against the device clock, not each validity's currentTime.
  * OUT_OF_RANGE means no period contains now. IN_DAY_TIME means the matching period has no daily
  * list, or now falls in one of its daily windows. IN_RANGE means the period matches but none of
  * its daily windows does.
  */
 fun resolveValidityStatus(validList: List<SPOValidity>): ValidityStatus {

    var current = System.currentTimeMillis()

     Log.d("ValidityCheck", "Current time millis: $current")

    // Only the first period containing now is used, with both bounds inclusive; later overlapping
    // periods are ignored.
    val activeValidity = validList.firstOrNull { validity ->


        val validSince = validity.validFrom?.let { DateUtils.parseTimestamp(it) } ?: 0L
        val validUntil = validity.validTo?.let { DateUtils.parseTimestamp(it) } ?: Long.MAX_VALUE

        val inRange = current in validSince..validUntil
        Log.d("ValidityCheck", "Checking range: start=$validSince, end=$validUntil, inRange=$inRange")
        inRange

    }

    if(activeValidity == null) {
        Log.d("ValidityCheck", "No range matched → OUT_OF_RANGE")
        return ValidityStatus.OUT_OF_RANGE
    }

    val daily = activeValidity.dailyValidityList
    if (daily.isNullOrEmpty()) {
        Log.d("ValidityCheck", "No daily validity list → IN_DAY_TIME")
        return ValidityStatus.IN_DAY_TIME
    }
    Log.d("ValidityCheck", "dailyValidList " + daily.joinToString { "${it.validTimeFrom} - ${it.validTimeTo}" })

    val now = LocalTime.now()
    Log.d("ValidityCheck", "Current local time: $now")

    // One matching daily window is enough, and entries lacking from or to count as matching.
    val inDayRange = daily.any { dailyValidity ->
        val from = dailyValidity.validTimeFrom
        val to = dailyValidity.validTimeTo
        Log.d("ValidityCheck", "Checking daily validity: from=$from, to=$to")

        if (from != null && to != null) {
            // Times must be exactly HH:mm, otherwise LocalTime.parse throws DateTimeParseException
            // out of this function.
            val formatter = DateTimeFormatter.ofPattern("HH:mm")
            val start = LocalTime.parse(from, formatter)
            val end = LocalTime.parse(to, formatter)

            // Handle wrap-around midnight
            val isWithin = if (end.isAfter(start)) {
                now >= start && now <= end
            } else {
                // When end is not after start, the window crosses midnight. For 22:00–06:00, a now
                // of 23:30 or 05:00 is inside and 12:00 is not. Equal start and end match every
                // time.
                now >= start || now <= end
            }

            Log.d("ValidityCheck", "Parsed times: start=$start, end=$end, inside=$isWithin (wrap=${!end.isAfter(start)})")
            isWithin
        } else {
            Log.d("ValidityCheck", "from/to is null → always valid for this item")
            true
        }
    }

    Log.d("ValidityCheck", "Final inDayRange result: $inDayRange")

    val r = if (inDayRange) {
        ValidityStatus.IN_DAY_TIME
    } else {
        ValidityStatus.IN_RANGE
    }

     Log.d("ValidityCheck", "Returning $r")
     return r
}

 /**
  * Tells whether timestampMillis falls on the calendar day that is dayDifference days from
  * currentTimeMillis, in the default time zone. A currentTimeMillis of 0 uses the present moment
  * instead.
  */
 fun isTimestampWithinDay(
    currentTimeMillis: Long,
    timestampMillis: Long,
    dayDifference: Int
): Boolean {
    // Non-positive timestamps, such as the 0 put in for a missing validFrom, never match.
    if (timestampMillis <= 0L) {
        return false
    }

    val cal = Calendar.getInstance()

    if(currentTimeMillis != 0L) {
        cal.timeInMillis = currentTimeMillis
    }

    cal.set(Calendar.HOUR_OF_DAY, 0)
    cal.set(Calendar.MINUTE, 0)
    cal.set(Calendar.SECOND, 0)
    cal.set(Calendar.MILLISECOND, 0)

    // Calendar carries over month and year boundaries. For example, 31 Dec 14:00 with
    // dayDifference 1 gives a window starting 1 Jan 00:00:00.000.
    cal.add(Calendar.DAY_OF_YEAR, dayDifference)

    val startOfDay = cal.timeInMillis
    // The window spans a fixed 86,399,999 ms after midnight, inclusive at both ends.
    val endOfDay = startOfDay + (24 * 60 * 60 * 1000) - 1 // 23:59:59.999

    return timestampMillis in startOfDay..endOfDay
}
