/*
 * A toggle button for a fixed option string. It is checked when label equals that string, and
 * clicking it selects that string through onSelectionChange.
 */
package app.pdfdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.spo.ui.model.SpoRecordItem
import app.ui.util.ToggleButton

@Composable
fun LazyItemScope.SpoAcquaintedItem(
    records: List<SpoRecordItem>,
    label: String,
    onSelectionChange: (String) -> Unit
) {
    // A record without response items counts as not acquainted
    val operator = records.all { record ->
        val responseItems = record.checkedItems ?: return@all false
        responseItems.all { it.acquainted }
    }
    val current = label == "V\u0161e"
    // Keying remember on the callback keeps the same lambda across recompositions until
    // onSelectionChange changes.
    val onToggle = remember(onSelectionChange) { { onSelectionChange("V\u0161e") } }
    ToggleButton(
        text = "V\u0161e",
        checked = current,
        hasAcquaintanceMark = operator,
        onClick = onToggle
    )
}
