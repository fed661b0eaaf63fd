package app.spo.ui2

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBindings
import app.calendar.ui.LazyRowDateItems
import spo.model.FilterType
import java.time.LocalDate
import java.time.format.DateTimeFormatter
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

    /**
     * The SPO panel's day chips (app.calendar.ui.ItemListLambda): [selectedDate], the train's day,
     * and the next one ("(Dnes)" for today); a chosen chip hands its day to [onDateSelected], and
     * the chip of the day that [filter] names is chosen once the documents ([items]) are there,
     * again whenever [filter] is set from elsewhere (the midnight dialog, the menu).
     */
    @Composable
    fun DayPicker(items: List<*>, selectedDate: LocalDate, filter: FilterType, onDateSelected: (LocalDate) -> Unit) {
        val chosen = remember { mutableStateOf<LocalDate?>(null) }
        val hasAutoClicked = remember(filter) { mutableStateOf(false) }
        LazyRow(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp),
            content = LazyRowDateItems(listOf(selectedDate, selectedDate.plusDays(1)), LocalDate.now(), DateTimeFormatter.ofPattern("d. M."),
                filter, chosen, onDateSelected, hasAutoClicked, items))
    }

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
