package dradera

import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2

/**
 * Pending items are copied before setStations so that the stations are set with them in place.
 */
class JalvoTroV2ListConsumer(private val fragment: JalvoTroFragmentV2, private val switchIndex: Int) : Function1<Any?, Unit> { override fun invoke(p1: Any?) { when (switchIndex) { 0 -> {
                (p1 as List<*>?)?.let { list ->
                    fragment.mainViewModel.timetableData.pendingItems?.let { start ->
                        fragment.jalvoTroViewModel.pending = start
                    }

                    fragment.jalvoTroViewModel.setStations(list)
                    // Scrolling happens only after the stations are set.
                    fragment.mainViewModel.rowData.currentRow.value?.let { item ->
                        fragment.trainSidePanelController?.scrollToCurrentRow(item)
                    }
                }
            }
            else -> {
    p1?.let {
        fragment.trainSidePanelController?.let { hm ->
            if (hm.nextItemsAdapter != null) {
                // p1 is an Int position; offset 0 aligns it with the top edge.
                hm.layoutManagerNextItems?.scrollToPositionWithOffset(it as Int, 0)
            }
        }

    }
            }
        } } }
