package app.search.screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import cz.melterel.etd.model.database.tables.FavoriteTrain

/**
 * Emits one lazy item per favorite train, with no stable key, so Compose identifies each row only
 * by its position in the list.
 */
class TrainListBuilder(
    val trainList: ArrayList<FavoriteTrain>,
    val onNewSearchTrain: (FavoriteTrain) -> Unit,
    val trainSelected: ParcelableSnapshotMutableIntState,
    val density: Float
) : LazyListScope.() -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(
            count = trainList.size,
            key = null,
            contentType = TrainKeyLookup(0, trainList),
            itemContent = TrainItemContent(trainList, onNewSearchTrain, trainSelected, density)
        )
    }
}
