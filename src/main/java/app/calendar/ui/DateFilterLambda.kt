/*
 * Captures filter type, enabled flag, start day and callback when built, and passes them unchanged
 * to SpoUiUtils.FilterDayButtons each time it composes, so new values need a new instance.
 */
package app.calendar.ui

import androidx.compose.runtime.Composable
import app.spo.ui2.SpoUiUtils
import java.time.LocalDate
import spo.model.FilterType

class DateFilterLambda(
    private val filterTypeAvailable: FilterType,
    private val isEnabled: Boolean,
    private val startDay: LocalDate,
    private val onDateSelected: (LocalDate) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SpoUiUtils.FilterDayButtons(
            filterTypeAvailable,
            isEnabled,
            startDay,
            onDateSelected
        )
    }
}
