/*
 * Runs collectRailwayState each time the view lifecycle reaches STARTED and cancels it below that
 * state. It suspends until the lifecycle is destroyed.
 */
package dradera

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2

internal suspend fun JalvoTroFragmentV2.launchRailwayStateCollection() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectRailwayState()
    }
}
