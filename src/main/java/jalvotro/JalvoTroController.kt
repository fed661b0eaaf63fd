/*
 * Drives two side-panel lists of map items during a ride: it wires their layout managers and
 * adapters, removes crossing rows and scrolls the main list to follow the train. The setup calls
 * must run first, because the adapters and layout managers are lateinit and most methods use them
 * without a guard. Ride updates go to scrollToClosestItem, which picks an item and turns its
 * distance into a pixel offset. It records each decision in a ScrollHistory, which can block
 * repeated scrolls. RailwayScrollListener is attached to the main list and reads this controller
 * back to sync track state, the tab selector binding and the visible-records callback.
 */
package jalvotro

import android.content.Context
import android.location.Location
import android.util.Log
import android.util.TypedValue
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TabSelectorBinding
import app.map.items.GapItem
import app.map.items.MapItem
import app.model.rows.RailCrossItem
import app.model.rows.RailItem
import app.process.ScrollHistory
import app.sidepanel.SidePanelAdapter
import app.sidepanel.SidePanelItemAdapter
import app.stations.DelayMode
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroViewModelV2
import ride.RideData
import spo.model.SpoRecord

/**
 * reverseLayout applies to both lists; visibleItemsListener receives the child records of the rows
 * currently on screen.
 */
class JalvoTroController(
    private val context: Context,
    val viewModel: JalvoTroViewModelV2,
    private val reverseLayout: Boolean,
    val trainSideItemPanel: TabSelectorBinding,
    val visibleItemsListener: (List<SpoRecord>) -> Unit,
) {

    lateinit var layoutManager: LinearLayoutManager
    lateinit var layoutManagerNextItems: LinearLayoutManager
    lateinit var sidePanelItemsAdapter: SidePanelAdapter
    lateinit var xmlItemsAdapterNextItems: SidePanelItemAdapter
    /**
     * Set at the end of every scrollToClosestItem pass that picks an item, blocked ones included;
     * while it is still null, onGpsLocation runs its nearest-item search.
     */
    private var lastRideData: RideData? = null
    private val scrollHistory: ScrollHistory = ScrollHistory()

    private val scrollListener = RailwayScrollListener(this)

    fun showSpeed(rideData: RideData) {
        // Converts km/h to m/s and takes half the pixels of one dp as a metre. At 36 km/h on a
        // density-2 screen this gives 10 m/s × 1 px = 10 px per second, which is only logged.
        val speedInMetersPerSeconds = rideData.speed / 3.6
        val pixelsPerMeter = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            1f,
            context.resources.displayMetrics
        ) / 2
        val pixelsPerSecond = speedInMetersPerSeconds * pixelsPerMeter
        android.util.Log.d(
            "SpeedPanel",
            "pixelsPerSecond: ${pixelsPerSecond.toInt()} speed in m/s: ${speedInMetersPerSeconds.toInt()} pixelsPerMeter: $pixelsPerMeter"
        )
    }

    fun setupObjectsInDistance(
        rvObjectsInDistance: RecyclerView,
        arrayList: ArrayList<MapItem>
    ) {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvObjectsInDistance.layoutManager = layoutManager
        // With the constructor flag set, the list is laid out from its end edge; the same flag
        // applies to the next-objects list.
        layoutManager.reverseLayout = reverseLayout
        sidePanelItemsAdapter = SidePanelAdapter(arrayList)
        rvObjectsInDistance.adapter = sidePanelItemsAdapter
        rvObjectsInDistance.addOnScrollListener(scrollListener)
        // Both views are raised in z-order with the panel last, so the tab selector stays above
        // the list.
        rvObjectsInDistance.bringToFront()
        trainSideItemPanel.root.bringToFront()
    }

    fun setupNextObjects(
        context: Context,
        rvNextObjects: RecyclerView,
        itemsNextInDistance: ArrayList<MapItem>
    ) {

        // Uses the context passed in, not the constructor's, and adds no scroll listener, so this
        // list never drives synchronisation.
        layoutManagerNextItems = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvNextObjects.layoutManager = layoutManagerNextItems
        layoutManagerNextItems.reverseLayout = reverseLayout
        xmlItemsAdapterNextItems = SidePanelItemAdapter(itemsNextInDistance)
        rvNextObjects.adapter = xmlItemsAdapterNextItems
    }

    fun removeItemForCrossing(rowXmlItemCrossing: RailCrossItem) {
        // Rows are matched by comparing their formatted km text with the crossing's stripped
        // value. Only the first match in each list is removed, and a missing match (index -1)
        // leaves that list unchanged.
        val itemIndex = sidePanelItemsAdapter.items.indexOfFirst {
            (it as MapItem).getFormattedKmPosition() == rowXmlItemCrossing.stripped
        }

        if (itemIndex>=0) {
            sidePanelItemsAdapter.removeAt(itemIndex)
        }

        val itemNextIndex = xmlItemsAdapterNextItems.items.indexOfFirst {
            it.getFormattedKmPosition() == rowXmlItemCrossing.stripped
        }

        if (itemNextIndex>=0) {
            xmlItemsAdapterNextItems.removeAt(itemNextIndex)
        }
    }

    fun updateSidePanelRange(range: IntRange) {
        // For example, a range of 3..7 notifies from position 3 with a count of 5, and an empty
        // range passes a count of 0.
        sidePanelItemsAdapter.notifyItemRangeChanged(range.first, range.count())
    }

    fun scrollToCurrentRow(currentRow: RailItem) {
        // Only manual mode aligns rows here; the row is found by its formatted km text and placed
        // at the start edge with zero offset.
        if (viewModel.locationSource != DelayMode.MANUAL) {
            return
        }
        val items: List<MapItem> = this.sidePanelItemsAdapter.items
        val modelItem = currentRow
        Log.d("CanvasFragment", "searching for km: ${modelItem.stripped}")
        val itemIndex = items.indexOfFirst { it.getFormattedKmPosition() == modelItem.stripped }
        Log.d("CanvasFragment", "founded index: $itemIndex")
        if (itemIndex >= 0) {
            android.util.Log.d("onCreateViewHolder", " scrolling to $itemIndex 0")
            layoutManager.scrollToPositionWithOffset(itemIndex, 0)

        }
    }

    fun onGpsLocation(location: Location) {
        // This method and scrollToClosestItem can be called before setup, so they return until the
        // adapter exists.
        if (!this::sidePanelItemsAdapter.isInitialized) return
        val items = ArrayList(sidePanelItemsAdapter.items)
        // The nearest-item search runs only before any ride data has been seen and only in GPS
        // mode. Because the comparison is strict, the first of several equal minima is kept.
        if (lastRideData==null && viewModel.locationSource == DelayMode.GPS) {
            var minDistance = Float.MAX_VALUE
            var centralItem: MapItem? = null
            items.forEach {
                val itemDistance = location.distanceTo(Location("").apply {
                    this.latitude = it.toLocation().latitude
                    this.longitude = it.toLocation().longitude
                })
                if (itemDistance < minDistance) {
                    centralItem = it
                    minDistance = itemDistance
                }
            }

            // An empty item list leaves centralItem null and returns here.
            val currentItem = centralItem ?: return

            val index = sidePanelItemsAdapter.items.indexOf(currentItem)

            val distance = location.let {
                when (val centralItemUnwrapped = currentItem) {
                    is GapItem -> {
                        location.distanceTo(centralItemUnwrapped.latLng.run {
                            Location("").apply {
                                latitude = this@run?.latitude ?: 0.0
                                longitude = this@run?.longitude ?: 0.0
                            }
                        })
                    }
                    else -> null
                }
            }
        }
    }

    fun scrollToClosestItem(rideData: RideData) {
        if (!this::sidePanelItemsAdapter.isInitialized) return
        val items = ArrayList(sidePanelItemsAdapter.items)
        var minDistance = Float.MAX_VALUE
        var closestItem: MapItem? = null
        var minDistanceByRail = Float.MAX_VALUE
        var closestItemByRail: MapItem? = null
        val currentLocation = rideData.location

        // Tracks two winners: the straight-line nearest item that is not closer to the current
        // position than to the previous one, and the item with the smallest distanceFrom value.
        // GapItems take part in neither.
        items.forEach {
            if (it !is GapItem) {
                val distanceFloat = currentLocation.distanceTo(Location("").apply {
                    this.latitude = it.toLocation().latitude
                    this.longitude = it.toLocation().longitude
                })
                val distanceByRail = it.distanceFrom(currentLocation)
                if (distanceFloat < minDistance) {
                    // Items for which isCloserToEnd holds are skipped as straight-line candidates
                    // but still compete by rail below.
                    if (isCloserToEnd(
                            Location("").apply {
                                this.latitude = it.toLocation().latitude
                                this.longitude = it.toLocation().longitude
                            },
                            rideData
                        )
                    ) {
                    } else {
                        minDistance = distanceFloat
                        closestItem = it
                    }
                }
                if (distanceByRail < minDistanceByRail) {
                    minDistanceByRail = distanceByRail
                    closestItemByRail = it
                }
            }
        }


        var resultItem: MapItem?
        if (rideData.getCurrentSpeed()<12) {
            Log.d("Speed_test", "speed is less than 10km per hours return closest item: ${closestItemByRail?.getName()}")
            resultItem = closestItemByRail ?: closestItem
        } else {
            resultItem = closestItemByRail
            Log.d("Speed_test", "speed is higher then 10km return ${closestItem?.getName()}")
            Log.d(
                "JalvoTroTest",
                "closest: ${closestItem?.getName()}-$minDistance by rail:  ${closestItemByRail?.getName()}-$minDistanceByRail"
            )

        }
        if(resultItem==null){
            return
        }
        val index = sidePanelItemsAdapter.items.indexOf(resultItem)
        // The item's straight-line distance in metres is treated as dp and halved: 300 m on a
        // density-2 screen gives 600 px / 2 = 300 px of offset.
        val distance = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                resultItem.toLocation().distanceTo(currentLocation),
                context.resources.displayMetrics
            ).toInt() / 2
        val newScrollData = SidePanelScrollData(rideData, index, distance)
        scrollHistory.entries.push(newScrollData)

        // The blocking check starts once the history holds 9 entries; above 10 entries, one entry
        // at index 0 is dropped per call.
        if (scrollHistory.entries.size >= 9) {
            if (scrollHistory.entries.size > 10) {
                scrollHistory.entries.removeAt(0)
            }
            // An earlier entry for the same item with a smaller offset suppresses the scroll
            scrollHistory.entries.forEach {
                // The entry just pushed has the same index and an equal offset, so it never blocks
                // itself. A blocked call still updates lastRideData.
                val callIsCloser = it.index == index
                val result = currentLocation.distanceTo(it.rideData.location)
                if (callIsCloser && distance > it.distance) {
                    this.lastRideData = rideData
                    return
                }
            }
        }
        Log.d("CanvasFragment", "saveScrollPosition: $index offset: $distance")
        // Offsets of 2000 px or more skip the scroll, but the history entry and lastRideData are
        // still kept.
        if (distance < 2000) {
            layoutManager.scrollToPositionWithOffset(index, distance)

        }
        this.lastRideData = rideData
    }

    /**
     * The item is nearer to the end of the ride step (the current position) than to its start (the
     * previous position); a tie counts as not closer to the end.
     */
    private fun isCloserToEnd(location: Location, rideData: RideData): Boolean {
        return location.distanceTo(rideData.previousLocation) > location.distanceTo(rideData.location)
    }
}
