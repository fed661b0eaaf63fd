/*
 * Checks that PaIdentAdapter shows its tomorrow alert only for a route whose ident ends with
 * tomorrow's date. alertFor builds an adapter with one ActivationItem whose ident is "TR/1/" plus
 * the date as yyyyMMdd. It then creates and binds a view holder in a themed context and returns
 * the alert view's visibility.
 */
package app.pa.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.network.ActivationItem
import cz.melterel.etd.model.network.StationActivationData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The found train's routes (J15): a route valid for tomorrow carries the tomorrow alert. */
@RunWith(RobolectricTestRunner::class)
class PaIdentAdapterTest {
    /**
     * The app theme is applied so the adapter's item layout can be inflated with it.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)

    private fun alertFor(day: Calendar): Int {
        val station = StationActivationData("1", "54", "Praha", null, null)
        val adapter = PaIdentAdapter(object : PaIdentListener {})
        // The date is formatted with a fixed locale, so the ident's digits do not depend on the
        // device locale.
        adapter.items = listOf(ActivationItem("PA-1", "1234", "TR/1/" + SimpleDateFormat("yyyyMMdd", Locale.GERMAN).format(day.time),
            station, station, "Os", 1, false))
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0) as PaIdentViewHolder
        adapter.onBindViewHolder(holder, 0)
        // VISIBLE or GONE, straight from the bound view holder.
        return holder.tomorrowDateAlert.visibility
    }

    @Test
    fun onlyARouteValidTomorrowShowsTheTomorrowAlert() {
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // One year later with the same day and month must hide the alert, so the whole date, not
        // only the day, is compared.
        assertEquals(View.VISIBLE, alertFor(tomorrow))
        // the same day, a year later
        assertEquals(View.GONE, alertFor((tomorrow.clone() as Calendar).apply { add(Calendar.YEAR, 1) }))
    }
}
