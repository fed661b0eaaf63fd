/*
 * Index 0 sets the view model's location source from a DelayMode. Any other index redraws one
 * station. Both branches ignore null.
 */
package dradera

import app.model.rows.StationItem
import app.stations.DelayMode

class JalvoTroConsumer(private val fragment: JalvoTroReverseFragment, private val switchIndex: Int) : Function1<Any?, Unit> { override fun invoke(p1: Any?) { when (switchIndex) { 0 -> {
                p1?.let {
                    // This setting decides whether GpsLocationConsumer applies incoming ride data.
                    fragment.jalvoTroViewModel.locationSource = it as DelayMode
                }
            }
            else -> {
                p1?.let {
                    fragment.jalvoTroViewModel.redrawStation(it as StationItem)
                }
            }
        } } }
