/*
 * Handles the end date picked in the date dialog. The day is rejected with a toast when fromDate
 * isOnOrAfterDay it. Otherwise it is shown as dd.MM.yyyy, the field is tagged with the Date, and
 * it is written as dateEnd into the controller's defaults, which SearchTabFragment observes to
 * refresh its date texts.
 */
package app.search

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast
import app.spo.ui2.isOnOrAfterDay
import app.spo.ui2.SpoUiUtils.thirtyDaysAgo
import cz.melterel.etd.main.fragments.adminfragment.entity.SearchInput
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import search.UserRangeSearchViewModel

class ToDateListener(private val fromDate: Date?,private val fragment:BaseSearchFragment<*>,private val editText: TextView, private val viewModel: UserRangeSearchViewModel): DatePickerDialog.OnDateSetListener {

    override fun onDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // Hour and minute become 0, while seconds and milliseconds keep the values of the current
        // moment.
        calendar.set(year, monthOfYear, dayOfMonth, 0, 0)
        // fromDate may be null here; isOnOrAfterDay is called on the nullable receiver.
        if (fromDate.isOnOrAfterDay(calendar.time)){
            Toast.makeText(fragment.context, "Špatně zadané rozmezí", Toast.LENGTH_SHORT).show()
            return
        }
        //Formátování textu
        val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.forLanguageTag("cs-CZ"))
        editText.text = formatter.format(calendar.time)
        //Tagování textu
        editText.tag = calendar.time
        //zapsání do ViewModelu
        val date_to = calendar.time
        val date_from = fromDate ?: thirtyDaysAgo(Date())
        // fromDate, or thirty days before now when it is null, only matters when defaults has no
        // value yet; otherwise copy keeps the existing start and replaces only dateEnd.
        val current = viewModel.defaults.value ?: SearchInput("", "", "", date_from, date_to)

        viewModel.mutableDefaults.value = current.copy(dateEnd = date_to)
    }
}
