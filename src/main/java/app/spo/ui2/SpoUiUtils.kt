package app.spo.ui2

import android.view.View
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Small helpers of the screens: the views a binding looks up, and the dates the searches show and
 * start from.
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
}
