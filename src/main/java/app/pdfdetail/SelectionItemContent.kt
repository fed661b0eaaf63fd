/*
 * Draws a toggle button for each attachment in a lazy list by index, and marks it selected when
 * its track name equals lineName.
 */
package app.pdfdetail

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.util.ToggleButton
import cz.melterel.etd.spo.domain.SPOMetaData

class SelectionItemContent(
    private val items: List<AttachmentHolder>,
    private val acquaintedOnly: Boolean,
    private val selections: List<AttachmentHolder>,
    private val lineName: String,
    private val onSelect: (SPOMetaData) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val metaData: SPOMetaData = item.metadata

        ToggleButton(
            title = metaData.trackName,
            isSelected = lineName == metaData.trackName,
            hasAcquaintanceMark = if (acquaintedOnly) {
                // The first attachment with the same track name is used, whatever its date.
                val selection: AttachmentHolder? =
                    selections.firstOrNull { t -> t.metadata.trackName == metaData.trackName }
                // The mark shows when that attachment has no checked items or all of them are
                // acquainted. With no match, or null checkedItems, the mark is off.
                selection?.checkedItems?.let { c -> c.isEmpty() || c.all { it.acquainted } } ?: false
            } else false,
            onClick = CipherSuite(onSelect, item),
        )
    }
}
