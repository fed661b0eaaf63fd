/*
 * Adds one dropdown item over all records to a lazy list, then one selector item per line name.
 * Both kinds of item report changes to the same onSelectionChange.
 */
package app.pdfdetail

import androidx.compose.foundation.lazy.LazyListScope
import app.settings.ui2.DropdownMenuContent
import spo.model.SpoRecord
import java.time.LocalDate

fun LazyListScope.LineSelectorRow(
    lineNames: List<String>,
    records: List<SpoRecord>,
    selectedId: String,
    onSelectionChange: (String) -> Unit,
    showAll: Boolean,
    selectedDate: LocalDate
) {
    item {
        DropdownMenuContent(
            records = records,
            selectedId = selectedId,
            onSelectionChange = onSelectionChange
        )
    }

    // The item value is ignored. Each selector gets the full lists plus its index.
    itemsIndexed(lineNames) { index, _ ->
        SpoSelectorItem(
            lineNames = lineNames,
            records = records,
            selectedId = selectedId,
            onSelectionChange = onSelectionChange,
            showAll = showAll,
            selectedDate = selectedDate,
            index = index
        )
    }
}
