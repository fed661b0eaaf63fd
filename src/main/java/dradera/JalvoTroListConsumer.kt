package dradera

import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel

/**
 * Index 0 casts reverseViewModel.value; any other value type throws.
 */
class JalvoTroListConsumer(private val fragment: JalvoTroReverseFragment, private val switchIndex: Int) : Function1<Any?, Unit> { override fun invoke(p1: Any?) { when (switchIndex) { 0 -> {
                (fragment.reverseViewModel.value as SPOCurrentByLocationsViewModel).mergeRecords(p1 as List<*>)
            }
            else -> {
                (p1 as List<*>?)?.let { list ->
                    fragment.mainViewModel.timetableData.pendingItems?.let { start ->
                        fragment.jalvoTroViewModel.pending = start
                    }

                    // Pending items are copied before the stations are set; the scroll to the
                    // current row follows.
                    fragment.jalvoTroViewModel.setStations(list)
                    fragment.mainViewModel.rowData.currentRow.value?.let { item ->
                        fragment.trainSidePanelController?.scrollToCurrentRow(item)
                    }
                }
            }
        } } }
