/*
 * Picks one of two composables at run time from loosely typed fields, casting payload, selection
 * and onChange to the types the chosen composable needs.
 */
package app.calendar.ui

import androidx.compose.runtime.Composable
import app.imagepicker.showRecordSelection
import app.spo.ui2.SpoUiUtils
import java.time.LocalDate
import spo.model.FilterType

// kind 0 shows the day filter buttons, any other kind shows the record selection
class SelectionContentLambda(
    private val kind: Int,
    private val payload: Any?,
    private val selection: Any?,
    private val flag: Boolean,
    private val onChange: (Any?) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            // Callers must match the types to kind: kind 0 needs a FilterType payload and a
            // LocalDate selection, and any other kind needs a List and a String, or the casts
            // throw ClassCastException.
            0 -> SpoUiUtils.FilterDayButtons(
                payload as FilterType,
                flag,
                selection as LocalDate,
                onChange as (LocalDate) -> Unit
            )
            else -> showRecordSelection(
                payload as List<*>,
                selection as String,
                flag,
                onChange as (String) -> Unit
            )
        }
    }
}
