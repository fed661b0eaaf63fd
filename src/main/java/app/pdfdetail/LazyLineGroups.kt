/*
 * Builds the body of a lazy list grouped by track. Records are grouped by track name, and the
 * known line names then set the order or add missing lines. Each group becomes either a single
 * placeholder row when it has no records, or a sticky header followed by one row per record.
 */
package app.pdfdetail

import android.util.Log
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import spo.model.FilterType
import spo.model.SpoRecord
import cz.melterel.etd.spo.model.SPOCheckedResponseItem

class LazyLineGroups(
    private val items: List<SpoRecord>,
    private val lineNames: List<String>,
    private val lineNamesState: List<SpoTrainListItem>,
    private val acquaintedOnly: Boolean,
    private val filterType: FilterType,
    private val onAction: (SpoRecord, SPOCheckedResponseItem) -> Unit,
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(lazyListScope: LazyListScope) {
        // Group records by track; known line names decide the order and add empty groups
        val map = items.groupBy { it.trackName }.toMutableMap()
        if (lineNames.isNotEmpty()) {
            val allKeysPresent = lineNames.toSet().containsAll(map.keys)
            // If every record track is a known name, the map is rebuilt in lineNames order, and
            // names without records get empty lists.
            if (allKeysPresent) {
                Log.d("Ordered", "allKeysPresent: ")
                val tmpMap = lineNames.associateWith { map[it] ?: emptyList() }
                map.apply {
                    clear()
                    putAll(tmpMap)
                }
            } else {
                Log.d("Ordered", "NOT allKeysPresent ")
                // Keys that already exist keep their position, and new names are added at the end.
                // Example: records on B and X with lineNames A, B give the order B, X, A.
                val tmpMap = lineNames.associateWith { map[it] ?: emptyList() }
                map += tmpMap
            }
        }
        map.forEach { (key, value) ->
            if (value.isEmpty()) {
                // An empty group can only come from a known name that has no records.
                lazyListScope.item(content = SettingsMixedItem(lineNamesState, 2, key))
            } else {
                lazyListScope.stickyHeader(content = TrainListLambda(value, 1, key))
                // A null key makes the list key each row by its position.
                lazyListScope.items(
                    count = value.size,
                    key = null,
                    contentType = ListItemGetter(6, value),
                    itemContent = SearchUiState(value, acquaintedOnly, filterType, onAction)
                )
            }
        }
    }
}
