/*
 * Draws one toggle button for each line name, as the item content of a lazy list called with the
 * row index. Each name is matched to the first attachment with the same track name. A matched row
 * gets an acquaintance mark taken from that day's checked items and a DeviceCallback click. A row
 * with no match shows the plain name, sets its mark from multiSelect and gets a remembered
 * DeliveryAction click.
 */
package app.pdfdetail

import android.util.Log
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.util.ToggleButton
import java.time.LocalDate

class SelectionDialogContent(
    private val acqTrack: (String) -> Unit,
    private val selectedLine: String?,
    private val date: LocalDate,
    private val lineNames: List<String>,
    private val selections: List<AttachmentHolder>,
    private val multiSelect: Boolean,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index is used directly, so it must be less than lineNames.size.
        val item: String = lineNames[index]
        val selection = selections.firstOrNull { t -> t.metadata.trackName == item }
        val selectionName = selection?.metadata?.trackName
        val selectionDate = selection?.metadata?.validForDate
        Log.d("PDFSelectionDialog", "item: ${selectionName} - $selectionDate")

        if (selection != null) {
            val selName = selection.metadata.trackName
            ToggleButton(
                title = selName,
                isSelected = selectedLine == selName,
                hasAcquaintanceMark = if (multiSelect) {
                    // Only the selection for the same track and day counts
                    val innerSelection =
                        selections.firstOrNull {
                            // The outer match ignores the date, so this lookup searches again for
                            // an attachment that is valid on date.
                            it.metadata.trackName == selName &&
                                    DateUtils.isSameDay(it.metadata.validForDate, date)
                        }

                    // The mark is on when there are no checked items or all of them are
                    // acquainted. Example: acquainted true, false gives off, and an empty list
                    // gives on. With no same-day attachment it is off.
                    innerSelection?.checkedItems?.let { c ->
                        c.isEmpty() || c.all { it.acquainted }
                    } ?: false
                } else {
                    false
                },
                onClick = DeviceCallback(acqTrack, selection, 1)
            )
        } else {
            ToggleButton(
                title = item,
                isSelected = selectedLine == item,
                hasAcquaintanceMark = multiSelect,
                onClick = remember(acqTrack, item) { DeliveryAction(acqTrack, item, 0) }
            )
        }
    }
}
