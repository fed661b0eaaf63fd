/*
 * Returns the list state's current first visible item index on each call.
 */
package app.pdfdetail

import androidx.compose.foundation.lazy.LazyListState

internal class ListStateFirstItemAction(
    private val listState: LazyListState
) : () -> Int {
    override fun invoke(): Int = listState.firstVisibleItemIndex
}
