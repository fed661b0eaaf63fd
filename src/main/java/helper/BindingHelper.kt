package helper

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date helpers for the admin (ZOB acquaintance) entities, whose dates come from the backend as
 * "yyyy-MM-dd'T'HH:mm:ss".
 */
object BindingHelper {
    private const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

    /** Milliseconds of a server date; 0 when it can't be read. */
    fun parseMillis(date: String): Long =
        try {
            SimpleDateFormat(SERVER_PATTERN, Locale.US).parse(date)?.time ?: 0L
        } catch (e: ParseException) {
            0L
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
