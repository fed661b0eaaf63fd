/*
 * Performs the scroll that scrollToCurrentRow posted. It takes the row's ascending or descending
 * position by the controller's listSorting, adds the offset, and aligns that item with
 * scrollToPositionWithOffset. Any Exception, including a layout manager that is not linear, is
 * logged instead of propagating.
 */
package app.stations

import androidx.recyclerview.widget.LinearLayoutManager
import app.model.rows.DetailCallbacks as ListSorting
import app.model.rows.PositionInList
import cz.melterel.etd.model.logger.Logger

class ScrollToRowRunnable(
    val controller: ScrollController,
    val positionInList: PositionInList,
    val offset: Int
): Runnable {

    override fun run() {
      try {
      val list = controller.recyclerView.layoutManager as LinearLayoutManager
      // With ASC the item lands 150 px below the top; every other sorting value goes to the else
      // branch.
      when (controller.listSorting) {ListSorting.ASC ->run {
          Logger.i("ScrollController", "Scrolling to position: " + (positionInList.ascentPosition + offset))
          list.scrollToPositionWithOffset(positionInList.ascentPosition + offset, 150)
          }
          else -> run {
              Logger.i("ScrollController", "Scrolling to position: " + (positionInList.descentPosition + offset))
              // Descending order passes two thirds of the list's height instead of the fixed 150.
              list.scrollToPositionWithOffset(positionInList.descentPosition + offset, (list.height * 2) / 3) } }
      } catch (e: Exception) {
          Logger.e("scrollToCurrentRow", "Exception: " + e.message)
      }
    } }
