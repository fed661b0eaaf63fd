/*
 * Keeps track state, the tab selector and a visible-records callback in step with the main
 * side-panel list as it scrolls. On each scroll event it selects the next track, rail or crossing
 * item after the last fully visible row and pushes the top row's tracks into the binding. It also
 * reports the child records of every row on screen. It reads the controller's
 * sidePanelItemsAdapter without a guard, so it must only be attached to the list that
 * setupObjectsInDistance prepares.
 */
package jalvotro

import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.map.items.CrossingItem
import app.map.items.MapItem
import app.map.items.RailItem
import app.map.items.TrackItem
import spo.model.SpoRecord

class RailwayScrollListener(private val controller: JalvoTroController) : RecyclerView.OnScrollListener() {


    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // The cast holds because setupObjectsInDistance installs a LinearLayoutManager before
        // adding this listener.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()
        Log.d("RailwayFragUI", "vertical1: ${recyclerView.computeVerticalScrollOffset()}")
        Log.d("RailwayFragUI", "vertical2: ${recyclerView.computeVerticalScrollRange()}")
        Log.d("RailwayFragUI", "vertical3: ${recyclerView.computeHorizontalScrollExtent()}")
        controller.viewModel.trackState?.let {
            if (lastVisibleItem != -1) {
                val itemsList = it.items.toList()
                // Reaching the second-to-last track-state row sets the section position to the
                // first index of the last end item.
                if (lastVisibleItem == itemsList.size - 2) {
                    Log.d("ListSynchronizer", "is on end")
                    val endIndex = it.endItems.indexOf(it.endItems.last())
                    it.section.position.set(endIndex)
                }
                Log.d("ListSynchronizer", "Last position: $lastVisibleItem")
                var nextItem: MapItem? = null
                // Scans forward from just past the last fully visible row, passing over rows of
                // other types; nothing is selected if no such row follows.
                for ((index, item) in itemsList.withIndex()) {
                    if (index > lastVisibleItem && (item is TrackItem || item is RailItem || item is CrossingItem)) {
                        nextItem = item
                        break
                    }
                }
                if (nextItem is TrackItem) {
                    Log.d("ListSynchronizer", "NEXT: ${nextItem.name}")
                    it.select(nextItem)
                }
                if (nextItem is RailItem) {
                    Log.d("ListSynchronizer", "NEXT: ${nextItem.name}")
                    it.select(nextItem)
                }
                if (nextItem is CrossingItem) {
                    Log.d("ListSynchronizer", "NEXT: ${nextItem.name}")
                    it.select(nextItem)
                }
            }
        }
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        if (firstVisibleItem >= 0) {
            val headItem = controller.sidePanelItemsAdapter.items[firstVisibleItem]
            // invalidateAll followed by executePendingBindings applies the new tracks at once
            // rather than on the next frame.
            controller.trainSideItemPanel.pickerState = headItem.getTracks()
            controller.trainSideItemPanel.invalidateAll()
            controller.trainSideItemPanel.executePendingBindings()
        }

        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (firstVisible != -1 && lastVisible != -1) {
            val visibleItems = mutableListOf<SpoRecord>()
            // Partly visible rows count here, unlike the completely-visible test above; rows
            // without children add nothing.
            for (i in firstVisible..lastVisible) {
                val item = controller.sidePanelItemsAdapter.items[i]
                item.getChildren()?.forEach { row ->
                    visibleItems.add(row)
                }
            }
            val itemsListObserver = controller.visibleItemsListener
            itemsListObserver(visibleItems)
            Log.d("VisibleItems", visibleItems.toString())
        }

    }
}
