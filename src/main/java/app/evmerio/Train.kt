/*
 * Holds one train's timetable and activation data, plus helpers that place the train relative to
 * the current local day. resolveResult picks a FilterType from the hours of arrival and departure
 * in the system time zone. checkValidForToday tests the validForDate epoch-millisecond entries
 * against the current local day. The mutable properties declared in the class body are not
 * constructor parameters, so equals, hashCode, copy and toString ignore them.
 */
package app.evmerio

import android.util.Log
import app.components.AppUtils
import app.main3.TrainValidity
import app.map4.ActivityType
import app.ui.callbacks2.TrainSearchResult
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import spo.model.FilterType

data class TrainInfo(
    val number: Int?,
    var type: String?,
    val validSince: Long,
    val validTill: Long,
    val via: String?,
    val destination: String?,
    val departTime: Long?,
    val arrivTime: Long?,
    val comp: String?,
    val validForDate: List<Long>?,
    val trainInfo: TrainInfo2?,
    val numberOrder: Int,
    var paIdent: String,
    val trIdent: String? = "",
    var source: DataSource,
    var fileName: String,
    var trainSource: ActivationStatus? = ActivationStatus.IS,
    val isActivationValid: Boolean = true,
    val paIdents: List<Any>? = emptyList(),
    val trainNumberString: String = "",
    val isMidnight: Boolean? = null,
    val isReplacementByBus: Boolean = false,
    val isTrainCanceled: Boolean = false,
    val busReplacement: ArrayList<String>? = null,
    val vdData: TrainSearchResult? = null,
    val isInternational: Boolean = false,
    var activityType: ActivityType = ActivityType.UNSPECIFIED,
    var downloadEnriched: Boolean = true,
    val hvNumber: String = "",
) {
    var filenamePDFOnline: String = ""
    /** Read by MainActivity.openXml for the timetable's intent; the activation data carries none of them. */
    var ufs: String? = null
    var unknownLeader: Boolean? = null
    var badRegistrationId: Long? = null
    var filenamePDFOffline: String = ""
    /**
     * A null arrivTime is formatted as Date(0) instead of failing; formatDepartTime does the same
     * for departTime.
     */
    fun formatArrivTime() = AppUtils.formatUtcTime(Date(arrivTime ?: 0L))
    fun formatDepartTime() = AppUtils.formatUtcTime(Date(departTime ?: 0L))
    private val locale = Locale("cs", "CZ")
    private val logTag = "FilterDebug"
    /**
     * Checks run in a fixed order. A null arrival gives NONE before departure is looked at, and
     * arrival hour 23 wins over an early departure: departing 01:30 and arriving 23:10 gives
     * TOMORROW, not YESTERDAY.
     */
    fun resolveResult(): FilterType {
        if (arrivTime == null) {
            Log.d(logTag, "Result: NONE (Reason: arrivTime is null)")
            return FilterType.NONE
        }
        if (departTime == null) {
            Log.d(logTag, "Result: YESTERDAY (Reason: departTime is null)")
            return FilterType.YESTERDAY
        }
        val arrivTimeOfDay = Instant.ofEpochMilli(arrivTime)
            .atZone(ZoneId.systemDefault())
            .hour
        // Hour 23 covers arrivals from 23:00 to 23:59 local time.
        if (arrivTimeOfDay == 23) {
            Log.d(logTag, "Result: TOMORROW (Reason: arrivTimeOfDay > 23:00)")
            return FilterType.TOMORROW
        }
        val departTimeOfDay = Instant.ofEpochMilli(departTime)
            .atZone(ZoneId.systemDefault())
            .hour
        // Departure hours 0, 1 and 2 qualify: 02:59 gives YESTERDAY, while 03:00 falls through to
        // NONE.
        if (departTimeOfDay < 3) {
            Log.d(logTag, "Result: YESTERDAY (Reason: departTimeOfDay < 03:00)")
            return FilterType.YESTERDAY
        }
        Log.d(logTag, "Result: NONE (Reason: No specific conditions met)")
        return FilterType.NONE
    }

    /**
     * Both a null list and an empty list give IN_FUTURE. One entry inside today's range is enough
     * for VALID.
     */
    fun checkValidForToday(): TrainValidity {
        validForDate ?: return TrainValidity.IN_FUTURE
        val tzOffard = TimeZone.getDefault().getOffset(Date().time)
        val cas = System.currentTimeMillis()
        val milisInDay = 86400000L
        // Start of the current local day up to one second before its end
        val dayStart = cas - (tzOffard + cas) % milisInDay
        // The range is inclusive. An entry later than dayStart + 86,399,000, such as one at
        // 23:59:30 local time, is outside the range and does not count as today.
        val today = dayStart..(milisInDay + dayStart - 1000)

        // The formatted bounds are only logged and do not affect the result.
        val startDate = Date(today.first)
        val dateFormat = SimpleDateFormat("yyyy.MM.dd HH:mm:SSS")
        val formattedStartDate = dateFormat.format(startDate)
        Log.d("TIMEDAY", formattedStartDate)

        val endDate = Date(today.last)
        val formattedEndDate = dateFormat.format(endDate)
        Log.d("TIMEDAY", formattedEndDate)

        for (validForDate in this.validForDate) {
            val vf = validForDate.toLong()
            if (vf in today) {
                return TrainValidity.VALID
            }
        }

        return TrainValidity.IN_FUTURE
    }

}
