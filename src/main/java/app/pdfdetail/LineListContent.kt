/*
 * Turns the record list parameters into a composable lambda that passes them unchanged to
 * BindingHelper.RecordList. Along the way the LazyListState field named modifier becomes
 * listState, multiSelect becomes hasButtons and isAtEnd becomes atEnd.
 */
package app.pdfdetail

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import cz.melterel.etd.spo.model.SPOCheckedResponseItem
import spo.model.FilterType
import spo.model.SpoRecord

class LineListContent(
    private val modifier: LazyListState,
    private val items: List<SpoRecord>,
    private val multiSelect: Boolean,
    private val lineNames: List<String>,
    private val isAtEnd: (Boolean) -> Unit,
    private val filterType: FilterType,
    private val lineNamesState: List<SpoTrainListItem>,
    private val onAction: (SpoRecord, SPOCheckedResponseItem) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        BindingHelper.RecordList(
            listState = modifier,
            records = items,
            hasButtons = multiSelect,
            lineNames = lineNames,
            atEnd = isAtEnd,
            filterType = filterType,
            lineNamesState = lineNamesState,
            onAction = onAction
        )
    }
}
