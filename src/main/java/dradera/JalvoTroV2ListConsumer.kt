package dradera

import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import app.model.rows.RailItem

/**
 * Kind 0 hands the timetable's rows to the panel's view model and then shows the current row; kind 1
 * scrolls the objects ahead to a position.
 */
class JalvoTroV2ListConsumer(private val fragment: JalvoTroFragmentV2, private val switchIndex: Int) : Function1<Any?, Unit> { override fun invoke(p1: Any?) { when (switchIndex) { 0 -> {
                (p1 as List<*>?)?.let { list ->

                    fragment.jalvoTroViewModel.setStations(list.filterIsInstance<RailItem>())
                    // Scrolling happens only after the stations are set.
                    (fragment.mainViewModel.rideState.currentItem.value as? RailItem)?.let { item ->
                        fragment.trainSidePanelController?.scrollToCurrentRow(item)
                    }
                }
            }
            else -> {
    p1?.let {
        fragment.trainSidePanelController?.let { hm ->
            if (hm.xmlItemsAdapterNextItems != null) {
                // p1 is an Int position; offset 0 aligns it with the top edge.
                hm.layoutManagerNextItems?.scrollToPositionWithOffset(it as Int, 0)
            }
        }

    }
            }
        } } }
