package app.ui

import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import ride.RideData

/**
 * Kind 1 of LoadingDialogCollector (the side panel's scroll to the ride), moved out of it until
 * JalvoTroFragmentV2 and dradera/StateCollectContinuation come into the build. Out of the build.
 */
internal fun loadingDialogCollectorPending(kind: Int, target: Any, value: Any?) {
        when (kind) {
            1 -> {
                // A null ride is ignored.
                val ride = value as RideData?
                if (ride != null) {
                    (target as JalvoTroFragmentV2).trainSidePanelController?.scrollToClosestItem(ride)
                }
            }
        }
}
