package formatting

import java.util.Locale

/** Times of day and durations in milliseconds as HH:mm:ss.SSS, for the log. */
object ResultUtils {
    fun formatTime(millis: Int): String = formatMillis(millis)

    fun formatTime(millis: Long): String = formatMillis(millis)

    fun formatMillis(millis: Int): String = formatMillis(millis.toLong())

    fun formatMillis(millis: Long): String = String.format(
        Locale.UK, "%02d:%02d:%02d.%03d",
        millis / 3600000, millis / 60000 % 60, millis / 1000 % 60, millis % 1000
    )
}
