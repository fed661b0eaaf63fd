package common

import cz.melterel.etd.model.logger.Logger
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Small formatting helpers shared by the app's logs.
 */
object ResultUtils {
    /** A duration in milliseconds as hours:minutes:seconds, e.g. 5400000 as "01:30:00". */
    fun formatDuration(millis: Long): String {
        val hours = TimeUnit.MILLISECONDS.toHours(millis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60
        return String.format(Locale.UK, "%02d:%02d:%02d", hours, minutes, seconds)
    }

    /** The items as strings, in order. */
    fun toStringList(items: List<*>): List<String> = items.map { it.toString() }

    /** A debug line of the app log. */
    fun log(msg: String) = Logger.d("ResultUtils", msg)

    fun debugLog(msg: String) = Logger.d("DEBUG", msg)

    /** An information line of the app log. */
    fun logInfo(msg: String) = Logger.i("ResultUtils", msg)
}
