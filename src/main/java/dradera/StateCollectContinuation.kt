package dradera

import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import app.ui.LoadingDialogCollector

// Collects the track state into the fragment
internal suspend fun JalvoTroFragmentV2.collectRailwayState() {
    // Suspends while the flow emits; returns only on completion or cancellation.
    jalvoTroViewModel.trackLiveData.state
        .flow
        .collect(LoadingDialogCollector(1, this))
}
