/*
 * Handles the start date picked in the date dialog. A day for which isOnOrAfterDay against toDate
 * returns true is rejected with a toast. Otherwise the day is shown as dd.MM.yyyy, the Date is
 * stored in the field's tag, and it is written as dateStart into the view model's input.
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
import search.BaseSearchViewModel

/**
 * Start date callback for [DatePickerDialog]
 */
class FromDateListener(private val toDate: Date?,private val fragment:BaseSearchFragment<*>,private val editText: TextView,private val viewModel: BaseSearchViewModel): DatePickerDialog.OnDateSetListener {

    /**
     * Validates the picked date, shows it in the text view and writes it to the view model
     */
    override fun onDateSet(datePicker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // Hour and minute become 0; seconds and milliseconds stay those of the moment getInstance
        // was called.
        calendar.set(year, monthOfYear, dayOfMonth, 0, 0)
        if (calendar.time.isOnOrAfterDay(toDate)){
            Toast.makeText(fragment.context, "Špatně zadané rozmezí", Toast.LENGTH_SHORT).show()
            return
        }
        //Formátování textu
        val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.forLanguageTag("cs-CZ"))
        editText.text = formatter.format(calendar.time)
        //Tagování textu
        editText.tag = calendar.time
        //zapsání do ViewModelu
        val date_from = calendar.time
        // Without a current input, the default has empty texts, a start thirty days back and an
        // end of now. copy then replaces only dateStart and keeps the other fields.
        val current = viewModel.input.value ?: SearchInput("", "", "", thirtyDaysAgo(Date()), Date())
        viewModel.mutableInput.value = current.copy(dateStart = date_from)
    }
}
