/*
 * Tells whether a lazy list shows its end. The last visible item must be the final item and must
 * end inside the viewport. With no visible items the result is false.
 */
package app.pdfdetail

import androidx.compose.foundation.lazy.LazyListState

internal class ListStateLastItemAction(
    private val listState: LazyListState
) : () -> Boolean {
    override fun invoke(): Boolean = listState.layoutInfo.let { layoutInfo ->
        layoutInfo.visibleItemsInfo.lastOrNull()?.let { lastItem ->
            lastItem.index == layoutInfo.totalItemsCount - 1 &&
                    lastItem.offset + lastItem.size <= layoutInfo.viewportEndOffset
        } ?: false
    }
}
