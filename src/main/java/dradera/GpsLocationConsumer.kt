/*
 * Handles one callback value according to switchIndex. Index 0 takes no action on a non-null
 * value. Any other index passes GPS ride data to the view model and shows its speed in the side
 * panel.
 */
package dradera

import ride.RideData
import app.stations.DelayMode

class GpsLocationConsumer(private val fragment: JalvoTroReverseFragment, private val switchIndex: Int) : Function1<Any?, Unit> { override fun invoke(p1: Any?) { when (switchIndex) { 0 -> {
                p1?.let {
                    fragment.binding.apply {

                    }
                }
            }
            else -> {
                p1?.let {
                    // Ride data is applied only while GPS is the chosen location source. Other
                    // sources drop it, and the cast fails unless the value is RideData.
                    if (fragment.jalvoTroViewModel.locationSource == DelayMode.GPS) {
                        fragment.jalvoTroViewModel.setRideData(it as RideData)
                        fragment.trainSidePanelController?.showSpeed(it)
                    }
                }
            }
        } } }
