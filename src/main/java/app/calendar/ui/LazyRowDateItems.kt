/*
 * Fills a LazyRow with one DateChipItem per available date, in list order, all sharing one
 * selection state, auto-click flag, filter and item list. Each label is the date formatted with
 * dateFormatter.
 */
package app.calendar.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import spo.model.FilterType
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LazyRowDateItems(
    private val availableDates: List<LocalDate>,
    private val today: LocalDate,
    private val dateFormatter: DateTimeFormatter,
    private val filter: FilterType,
    private val selectedDate: MutableState<LocalDate?>,
    private val onDateSelected: (LocalDate) -> Unit,
    private val hasAutoClicked: MutableState<Boolean>,
    private val items: List<*>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        availableDates.forEachIndexed { i, date ->
            val s = if (date == today) " (Dnes)" else ""
            val s1 = date.format(dateFormatter) + s
            // Each date becomes its own lazy item, and its list position i is passed on as the
            // chip's index.
            lazyRow.item {
                DateChipItem(
                    s1,
                    date,
                    filter,
                    selectedDate,
                    onDateSelected,
                    hasAutoClicked,
                    i,
                    items
                ).run { invoke() }
            }
        }
    }
}
