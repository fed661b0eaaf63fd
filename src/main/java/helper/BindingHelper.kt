package helper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date helpers for the admin (ZOB acquaintance) entities, whose dates come from the backend as
 * "yyyy-MM-dd'T'HH:mm:ss".
 */
object BindingHelper {
    private const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

    /** Milliseconds of a server date; 0 when it can't be read. */
    fun parseTime(date: String): Long =
        try {
            SimpleDateFormat(SERVER_PATTERN, Locale.US).parse(date)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }

    /**
     * A server date in its short form: "HH:mm" when it falls on today, "dd.MM HH:mm" on another day;
     * the text as given when it can't be read.
     */
    fun formatTimeIfToday(date: String): String =
        try {
            SimpleDateFormat(SERVER_PATTERN, Locale.US).parse(date)?.let {
                val day = SimpleDateFormat("yyyyMMdd", Locale.US)
                val pattern = if (day.format(it) == day.format(Date())) "HH:mm" else "dd.MM HH:mm"
                SimpleDateFormat(pattern, Locale("cs", "CZ")).format(it)
            } ?: date
        } catch (e: ParseException) {
            date
        }

    /** A server date as "dd.MM.yyyy HH:mm"; the text as given when it can't be read. */
    fun formatUpdated(updated: String): String =
        try {
            SimpleDateFormat(SERVER_PATTERN, Locale.US).parse(updated)
                ?.let { SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("cs", "CZ")).format(it) } ?: updated
        } catch (e: ParseException) {
            updated
        }
}
