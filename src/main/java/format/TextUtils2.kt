package format

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Text helpers of the document lists. */
object TextUtils2 {
    /**
     * A server date ("yyyy-MM-dd", optionally followed by a time) as the lists show it,
     * "dd.MM.yyyy"; text in another form is shown as it came.
     */
    fun formatDate(date: String): String = try {
        val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date.take(10))
        if (parsed == null) date else SimpleDateFormat("dd.MM.yyyy", Locale.US).format(parsed)
    } catch (e: ParseException) {
        date
    }
}
