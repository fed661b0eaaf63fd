/*
 * Turns each ride data update into a highlight of the rail item the train is nearest to.
 * onRideData starts a coroutine on the default dispatcher in the supplied scope. In it,
 * checkApproachingRow runs NearestItemFinder over the station rows with the shared approachTracker
 * and stores the found item's km position in the tracker's extra field. When an item is found,
 * ArrayRowUpdate runs in a child coroutine on the main dispatcher.
 */
package app.move

import app.model.rows.RailItem
import app.model.rows.StationItem
import app.ride.RideData
import app.vv.ui.VVResourceHolder
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import gps.NearestItemFinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArrayMoveController(
    private val rows: List<StationItem>,
    override val viewModel: XmlFragmentViewModel,
    contextScope: CoroutineScope
) : RideDataListener, MoveControl {

    private val scope: CoroutineScope = contextScope

    private val approachTracker = VVResourceHolder()

    init {
        Logger.i("MoveController", "Will move with ${this::class.java.simpleName}")
    }

    override fun onRideData(rideData: RideData) {
        scope.launch(Dispatchers.Default) {
            val approachingRow = checkApproachingRow(rideData)

            if (approachingRow != null) {
                launch(Dispatchers.Main) {
                    ArrayRowUpdate(this@ArrayMoveController, approachingRow)()
                }
            }
        }
    }

    private suspend fun checkApproachingRow(rideData: RideData): RailItem? {
        val approachedItem = withContext(Dispatchers.Default) {
            NearestItemFinder(rows, rideData, approachTracker)()
        }

        if (approachedItem != null) {
            // The comparison is made before extra is overwritten below, so the log fires only when
            // the km position differs from the one stored by the previous update that found an
            // item.
            if (approachTracker.extra != approachedItem.kmPosition) {
                Logger.i("MoveGPSController", "Train is approaching item on km: ${approachedItem.getTitle()}")
            }
            approachTracker.extra = approachedItem.kmPosition
        }

        return approachedItem
    }

}
