package app.calendar.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import spo.model.FilterType
import java.time.LocalDate

/**
 * A date chip's start (DateChipItem's LaunchedEffect, keyed on the filter and [hasAutoClicked]):
 * the chip of the day that the date filter names (the first day, or the next one for TOMORROW) is
 * chosen as if clicked, once. The chips' [items] arrive later and start nothing again.
 */
class ContextWrapper2(
    private val filter: FilterType,
    private val index: Int,
    private val date: LocalDate,
    private val onDateSelected: (LocalDate) -> Unit,
    items: List<*>,
    private val hasAutoClicked: MutableState<Boolean>,
    private val selectedDate: MutableState<LocalDate?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val filterIndex = if (filter == FilterType.TOMORROW) 1 else 0
        if (!hasAutoClicked.value && index == filterIndex) {
            hasAutoClicked.value = true
            selectedDate.value = date
            onDateSelected(date)
        }
    }
}
