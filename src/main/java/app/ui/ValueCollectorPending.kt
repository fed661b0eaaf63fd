package app.ui

import dradera.JalvoTroReverseFragment
import ride.RideData

/**
 * Kind 2 of ValueCollector (JalvoTroReverseFragment's scroll to the ride), moved out of it unchanged
 * until that screen is in the build; it then goes back into the when. Out of the build.
 */
internal suspend fun valueCollectorPending(kind: Int, outer: Any?, value: Any?) {
        when (kind) {
            2 -> {
                // A null ride ends the emit without scrolling.
                val ride : RideData = value as RideData? ?: return
                (outer as JalvoTroReverseFragment).trainSidePanelController?.scrollToClosestItem(ride)
            }
        }
}
