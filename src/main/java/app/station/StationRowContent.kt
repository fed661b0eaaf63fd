package app.station

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import selection.SelectableItem
import selectionui.SelectableItemViews

/**
 * Item content for the lazy lists of the station screens; [kind] picks the layout:
 *
 * - kind 0:    station row
 * - kind 1:    numbered stop with the target station selector
 * - otherwise: selectable item, marked when its key is in the set passed as [argument]
 *
 * Kinds 0 and 1 wait in StationRowContentPending.kt.
 */
class StationRowContent(
    @JvmField val items: List<*>,
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        when (kind) {
            else -> {
                val item = items[index] as SelectableItem
                val key = item.key
                // argument must be a Set for this kind; the row is marked exactly when it contains
                // item.key.
                SelectableItemViews.itemRow(item, (argument as Set<*>).contains(key))
            }
        }
    }
}
