/*
 * Scrolls a station list back to the current row. scrollToCurrentRow posts a one-off
 * ScrollToRowRunnable, while scheduleScrollToStart keeps at most one delayed ScrollToStartRunnable
 * on the main-thread handler by removing any earlier one first. scrollListener (kind 0) calls
 * scheduleScrollToStart with 15000 ms when scrolling goes idle, throttled through lastScrollTime
 * to once per 5 s. autoScrollState and layoutManager decide whether scheduling is allowed at all.
 */
package app.stations

import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.model.rows.DetailCallbacks as ListSorting
import app.stations.DelayMode
import app.model.rows.PositionInList
import app.model.rows.RailItem
import cz.melterel.etd.model.logger.Logger
import gps.GpsStatus

class ScrollController(
    val recyclerView: RecyclerView,
    var listSorting: ListSorting
) {
    var autoScrollState:  GpsStatus? = null
    val handler = Handler(Looper.getMainLooper())
    var layoutManager: DelayMode? = null
    var runnable: ScrollToStartRunnable? = null
    var lastScrollTime: Long = 0
    var currentRow: PositionInList? = null
    var currentRowItems: RailItem? = null
    val scrollListener = ScrollListener(0, this)

    fun scrollToCurrentRow() {
        val row = currentRow ?: return
        // The target is two rows past the current row, or three when its pending list holds more
        // than two items; for example, position 10 with 3 pending items targets 13.
        var offset = 2

        currentRowItems?.let { rowItems ->
            if (rowItems.pendingList.size > 2) {
                offset = 3

                Logger.i(
                    "ScrollController",
                    "currRow.spoItemsFirst.size " + rowItems.pendingList.size + " offset: " + offset
                )
            }
        }
        // The scroll runs later on the view's thread. A null currentRow has already returned above
        // without posting anything.
        recyclerView.post(ScrollToRowRunnable(this, row, offset))
    }

    fun scheduleScrollToStart(delayMillis: Long) {
        // Odstraň předchozí runnable, pokud existuje
        runnable?.let {
            Log.d("ScrollController", "removing runnable")
            handler.removeCallbacks(it)
        }

        // Blocked only in DelayMode.GPS mode with BAD or SEARCHING status; a null status still
        // schedules.
        if ((autoScrollState == GpsStatus.BAD || autoScrollState == GpsStatus.SEARCHING) && layoutManager == DelayMode.GPS) {
            Logger.i("ScrollController", "setting auto scroll not allowed - GPS lost ")
            return
        }

        // Vytvoř nový runnable
        runnable = ScrollToStartRunnable(this)

        // Spusť nový runnable po zadaném zpoždění
        Logger.i("ScrollController", "setting scroll to start in: " + delayMillis + "ms")
        handler.postDelayed(runnable!!, delayMillis)
    }


}
