/*
 * Click action that stores the date in the shared selection state first, so onDateSelected runs
 * with the selection already updated.
 */
package app.calendar.ui

import androidx.compose.runtime.MutableState
import java.time.LocalDate

class DateSelectAction(
    private val date: LocalDate,
    private val onDateSelected: (LocalDate) -> Unit,
    private val selectedDate: MutableState<LocalDate?>
) : () -> Unit {
    override fun invoke() {
        selectedDate.value = date
        onDateSelected(date)
    }
}
