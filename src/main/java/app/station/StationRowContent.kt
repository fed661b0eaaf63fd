package app.station

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import app.callbacks.CallbackHandler
import app.model.rows.StationItem
import selection.SelectableItem
import selectionui.SelectableItemViews

/**
 * Item content for the lazy lists of the station screens; [kind] picks the layout:
 *
 * - kind 0:    station row
 * - kind 1:    numbered stop with the target station selector
 * - otherwise: selectable item, marked when its key is in the set passed as [argument]
 *
 * Kind 1 waits in StationRowContentPending.kt.
 */
class StationRowContent(
    @JvmField val items: List<*>,
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // items must hold StationItem at every index when kind is 0, or this cast throws.
                val station = items[index] as StationItem
                StationCard(station, argument as CallbackHandler)
                HorizontalDivider()
            }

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
