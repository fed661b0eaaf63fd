/*
 * Writes the picked date into selectedDate as text, then hides the picker.
 */
package app.norravex.ui

import androidx.compose.runtime.MutableState as f0_2
import android.app.DatePickerDialog
import android.widget.DatePicker

// Platform listener forwarding system selection events back into Compose state.
class DatePickerListener(
    val selectedDate: f0_2<String>,
    val showDatePicker: f0_2<Boolean>
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        view: DatePicker?, year: Int, month: Int, dayOfMonth: Int
    ) {
        // Months arrive zero-based, so day 5 with month 2 yields "5.3." followed by the year, with
        // no zero padding.
        selectedDate.value = "$dayOfMonth.${month + 1}.$year"
        showDatePicker.value = false
    }
}
