/*
 * For each ride data update, finds the rail item the train is approaching and shows it through
 * ApproachingRowUpdate on the main dispatcher. A mutex wraps both the search and the UI update, so
 * updates are handled one after another. This keeps approachTracker, which ApproachingItemFinder
 * also receives, from being changed by two searches at once. The tracker's data field holds the km
 * position of the last item found and is compared so that logging happens only when that position
 * changes.
 */
package app.move

import app.model.rows.RailItem
import app.model.rows.StationItem
import app.ride.RideData
import app.vv.ui.VVResourceHolder
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import gps.ApproachingItemFinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class RowMoveController(
    private val rows: List<StationItem>,
    override val viewModel: XmlFragmentViewModel,
    contextScope: CoroutineScope
) : RideDataListener, MoveControl {

    private val scope: CoroutineScope = contextScope

    private val approachTracker = VVResourceHolder()

    private val rideDataMutex = Mutex()

    init {
        Logger.i("MoveController", "Will move with ${this::class.java.simpleName}")
    }

    override fun onRideData(rideData: RideData) {
        // UNDISPATCHED runs the coroutine in the calling thread until it first suspends, so each
        // update tries the lock before onRideData returns.
        scope.launch(start = CoroutineStart.UNDISPATCHED) { rideDataMutex.withLock {
            val approachingItem = checkApproachingItem(rideData)

            if (approachingItem != null) {
                withContext(Dispatchers.Main) {
                    ApproachingRowUpdate(this@RowMoveController, approachingItem)()
                }
            }
        } }
    }

    private suspend fun checkApproachingItem(rideData: RideData): RailItem? {
        val approachedItem = withContext(Dispatchers.Default) {
            ApproachingItemFinder(rows, rideData, approachTracker)()
        }

        if (approachedItem != null) {
            if (approachTracker.data != approachedItem.kmPosition) {
                val message = "Train is approaching item on km: ${approachedItem.kmPosition} - ${approachedItem.getTitle()}"
                Logger.i("MoveGPSController", message)
            }
            approachTracker.data = approachedItem.kmPosition
        }

        return approachedItem
    }

}
