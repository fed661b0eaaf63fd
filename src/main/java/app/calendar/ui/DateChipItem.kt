/*
 * Shows one date entry of a lazy row as a toggle that is checked when selectedDate equals this
 * date. Tablets get ToggleButton and other devices get ToggleChipButton. Clicks run
 * DateSelectAction, which writes the shared selectedDate state and then reports the date.
 */
package app.calendar.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.pdfdetail.FontResourceUtil
import app.ui.util.ToggleButton
import app.ui.util.ToggleChipButton
import java.time.LocalDate
import spo.model.FilterType

class DateChipItem(
    private val label: String,
    private val date: LocalDate,
    private val filter: FilterType,
    private val selectedDate: MutableState<LocalDate?>,
    private val onDateSelected: (LocalDate) -> Unit,
    private val hasAutoClicked: MutableState<Boolean>,
    private val index: Int,
    private val items: List<*>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Both branches compute the same checked flag and click action; only the button composable
        // differs.
        if (FontResourceUtil.isTablet(currentComposer)) {
            val a1 = selectedDate.value == date
            val m = DateSelectAction(date, onDateSelected, selectedDate)
            ToggleButton(label, a1, onClick = m)
        }
        // phones: the smallest side under 600 dp, the complement of the tablet check
        if (!FontResourceUtil.isTablet(currentComposer)) {
            val a1 = selectedDate.value == date
            val w = DateSelectAction(date, onDateSelected, selectedDate)
            ToggleChipButton(label, a1, onClick = w)
        }
        // Reading the flag here makes the item recompose when it flips. Passing it as a key
        // restarts the effect, as does a change of filter; index and items reach the effect only
        // through ContextWrapper2.
        val value = hasAutoClicked.value
        LaunchedEffect(
            filter,
            value,
            ContextWrapper2(
                filter,
                index,
                date,
                onDateSelected,
                items,
                hasAutoClicked,
                selectedDate
            )
        )
    }
}
