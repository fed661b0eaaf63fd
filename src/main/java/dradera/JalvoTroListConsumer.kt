package dradera

import app.model.rows.RailItem
import spo.model.SpoRecord

/**
 * Index 0 merges the SPO records on view into the reverse view model; any other index hands the
 * timetable's rows to the panel.
 */
class JalvoTroListConsumer(private val fragment: JalvoTroReverseFragment, private val switchIndex: Int) : Function1<Any?, Unit> { override fun invoke(p1: Any?) { when (switchIndex) { 0 -> {
                fragment.reverseViewModel.mergeRecords(p1 as List<SpoRecord>)
            }
            else -> {
                (p1 as List<*>?)?.let { list ->
                    // The scroll to the current row follows the stations.
                    fragment.jalvoTroViewModel.setStations(list.filterIsInstance<RailItem>())
                    (fragment.mainViewModel.rideState.currentItem.value as? RailItem)?.let { item ->
                        fragment.trainSidePanelController?.scrollToCurrentRow(item)
                    }
                }
            }
        } } }
