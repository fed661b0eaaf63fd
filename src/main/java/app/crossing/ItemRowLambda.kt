/*
 * Draws row index of the list, bold and tinted when its trackName is in commonIds; itemScope is
 * unused.
 */
package app.crossing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import spo.model.SpoRecord

class ItemRowLambda(val list: List<SpoRecord>, val commonIds: Set<*>) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        val record = list[index]
        ScreenContent.TrackItemRow(record, commonIds.contains(record.trackName))
    }
}
