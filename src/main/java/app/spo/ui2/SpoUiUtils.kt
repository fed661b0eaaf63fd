package app.spo.ui2

import android.view.View
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Small helpers of the screens: the views a binding looks up, the dates the searches show and
 * start from, and a numbered instruction step.
 */
object SpoUiUtils {
    /** The view with this id in root's tree (root included), or null. */
    @JvmStatic
    fun <T : View> findDescendantView(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)

    @JvmStatic
    fun <T : View> findChildViewById(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)

    /** The day of date as dd.MM.yyyy. */
    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date)

    /** The moment 30 days before date. */
    @JvmStatic
    fun thirtyDaysAgo(date: Date): Date = Calendar.getInstance().apply {
        time = date
        add(Calendar.DAY_OF_MONTH, -30)
    }.time

    /** One numbered step of an instruction: its number, then its text. */
    @Composable
    fun NumberedStep(number: Int, text: String) {
        Row(modifier = Modifier.padding(vertical = 4.dp)) {
            Text(text = "$number.", modifier = Modifier.padding(end = 8.dp))
            Text(text = text)
        }
    }
}

/**
 * Whether this date falls on the same calendar day as [other] or on a later one (the searches'
 * date ranges); false when either is missing.
 */
fun Date?.isOnOrAfterDay(other: Date?): Boolean {
    if (this == null || other == null) return false
    val day = { date: Date -> Calendar.getInstance().apply { time = date }.let { it.get(Calendar.YEAR) * 1000 + it.get(Calendar.DAY_OF_YEAR) } }
    return day(this) >= day(other)
}
