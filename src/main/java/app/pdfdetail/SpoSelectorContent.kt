/*
 * A composable that passes records, line names, the current selection and date, both show-all
 * flags and the date and selection callbacks unchanged to showLineSelection. It keeps no state of
 * its own.
 */
package app.pdfdetail

import androidx.compose.runtime.Composable
import app.imagepicker.showLineSelection
import spo.model.SpoRecord
import java.time.LocalDate

@Composable
internal fun SpoSelectorContent(
    records: List<SpoRecord>,
    lineNames: List<String>,
    selectedId: String,
    selectedDate: LocalDate,
    showAll: Boolean,
    showAllSwitch: Boolean,
    onSelectDate: (LocalDate) -> Unit,
    onSelectionChange: (String) -> Unit
) {
    showLineSelection(
        records = records,
        lineNames = lineNames,
        selectedId = selectedId,
        selectedDate = selectedDate,
        showAll = showAll,
        showAllSwitch = showAllSwitch,
        onSelectDate = onSelectDate,
        onSelectionChange = onSelectionChange
    )
}
