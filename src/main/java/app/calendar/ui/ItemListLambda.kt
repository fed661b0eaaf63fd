/*
 * Composable wrapper that passes its captured items, selected date, filter and callback unchanged
 * to SpoUiUtils.DayPicker; because the fields are fixed, changed inputs need a new instance.
 */
package app.calendar.ui

import androidx.compose.runtime.Composable
import app.spo.ui2.SpoUiUtils
import java.time.LocalDate
import spo.model.FilterType

class ItemListLambda(
    private val items: List<*>,
    private val selectedDate: LocalDate,
    private val filter: FilterType,
    private val onDateSelected: (LocalDate) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SpoUiUtils.DayPicker(
            items,
            selectedDate,
            filter,
            onDateSelected
        )
    }
}
