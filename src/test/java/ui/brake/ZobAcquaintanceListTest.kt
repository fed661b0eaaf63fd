/*
 * Binds the ZOB brake-report adapter on one item under the app theme. It then creates and binds a
 * row for every position of the nested acquaintance list and compares the texts of the rows. The
 * item holds three records, so getting two rows shows which record is left out.
 */
package ui.brake

import android.content.Context
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.adminfragment.entity.Rensator
import cz.melterel.etd.main.fragments.adminfragment.entity.TrainBrakeItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The acquaintances of a brake report on the admin ZOB search (J20): a driver's "opened" record is left
 * out once the same driver has acquainted himself, and today's times show in their short form on a phone.
 */
@RunWith(RobolectricTestRunner::class)
class ZobAcquaintanceListTest {
    /**
     * The app theme is applied so that the adapters' layouts can resolve their theme attributes
     * when inflated.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)

    @Test
    fun anOpenedRecordIsHiddenOnceItsDriverIsAcquainted() {
        val now = Date()
        // The timestamp is in the server format without a zone and is made from now, so every
        // record falls on today.
        val server = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(now)
        // The records are A opened, A acquainted and B opened. A's opened record is expected to be
        // dropped because A has acquainted himself.
        val item = TrainBrakeItem(false, 501, false, "Praha", "54-5457", 1, false, listOf(
            Rensator("A", 1, server, "OPENED", null),
            Rensator("A", 2, server, "ACQUAINTANCE", null),
            Rensator("B", 3, server, "OPENED", null),
        ), "1234", 501L, server)
        val adapter = RensatorItemAdapter(listOf(item))
        val parent = FrameLayout(context)
        val holder = adapter.onCreateViewHolder(parent, 0)
        adapter.onBindViewHolder(holder, 0)

        val quittances = holder.binding.objectList.adapter as RensatorListAdapter
        // A fresh holder is created and bound for each position, as the list would do, and its
        // text is read.
        val rows = (0 until quittances.itemCount).map { position ->
            quittances.onCreateViewHolder(parent, 0).also { quittances.onBindViewHolder(it, position) }.textView.text.toString()
        }
        // Today's times are expected in the short HH:mm form, formatted with the Czech locale.
        val time = SimpleDateFormat("HH:mm", Locale("cs", "CZ")).format(now)
        // The expected order is A's acquaintance first, then B's opened record.
        assertEquals(listOf("$time - Seznámeno(A)", "$time - Otevřeno(B)"), rows)
    }
}
