package app.core3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope as M_2
import app.snapshot.SnapshotAccess

/**
 * Schedules one prefetch request per configured item into the nested prefetch scope.
 */
@OptIn(ExperimentalFoundationApi::class)
class LazyItemAdder(@JvmField val state: PrefetchOwner, @JvmField val userItemsCount: Int) : (M_2) -> Unit {
    override fun invoke(into: M_2) {
        val config = state.config
        val snapshot = SnapshotAccess.current()
        val readObserver = snapshot?.readObserver()
        SnapshotAccess.restore(snapshot, SnapshotAccess.enterNonObservable(snapshot), readObserver)
        // Queue one prefetch request per item, starting at userItemsCount.
        for (index in 0 until config.itemCount) {
            // Indices continue after the user's items: userItemsCount 3 with itemCount 2 gives 3
            // and 4.
            val userItemIndex = userItemsCount + index
            into.schedulePrefetch(userItemIndex)
        }
    }
}
