/*
 * Adds prefetch entries for the items that follow the user's items to the list held by the M_2 it
 * is invoked with. The reads of state happen between SnapshotAccess.enterNonObservable and
 * SnapshotAccess.restore.
 */
package app.core3

import androidx.compose.foundation.lazy.layout.M_2
import androidx.compose.foundation.lazy.layout.P
import androidx.compose.foundation.lazy.layout.e0_2
import app.snapshot.SnapshotAccess

class LazyItemAdder(@JvmField val state: PrefetchOwner, @JvmField val userItemsCount: Int) : (M_2) -> Unit {
    override fun invoke(into: M_2) {
        val config = state.config
        val snapshot = SnapshotAccess.current()
        val readObserver = snapshot?.readObserver()
        // The current read observer is captured before entering so that restore can hand it back
        // afterwards.
        val nonObservable = SnapshotAccess.enterNonObservable(snapshot)
        // Queue one prefetch request per item, starting at userItemsCount.
        for (index in 0 until config.itemCount) {
            // With userItemsCount 5 and itemCount 2, the entries get indices 5 and 6.
            val userItemIndex = userItemsCount + index
            val constraints = P.a
            val owner = into.b
            val providedItem = owner.c
            // When into.b.c is null, that index adds nothing, but the loop still runs to
            // itemCount.
            if (providedItem != null) {
                into.a.add(e0_2(providedItem, userItemIndex, constraints, owner.b))
            }
        }
        SnapshotAccess.restore(snapshot, nonObservable, readObserver)
    }
}
