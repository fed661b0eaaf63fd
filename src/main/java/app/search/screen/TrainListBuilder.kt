/*
 * Fills a lazy column with one item per favorite train. Each invocation builds a single
 * TrainItemContent that draws every index, and TrainKeyLookup supplies the content types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.search.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import cz.melterel.etd.model.database.tables.FavoriteTrain

class TrainListBuilder(
    val trainList: ArrayList<FavoriteTrain>,
    val onNewSearchTrain: (Int) -> Unit,
    val trainSelected: ParcelableSnapshotMutableIntState,
    val density: Float
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        val row = TrainItemContent(trainList, onNewSearchTrain, trainSelected, density)
        lazyColumn.items(
            count = trainList.size,
            key = null,
            contentType = TrainKeyLookup(0, trainList),
            itemContent = { index -> row(this, index) }
        )
    }
}
