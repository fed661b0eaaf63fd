/*
 * Index 0 merges SPO records into the current SPO view model, which must be the by-locations kind
 * or the cast fails. Any other index updates the side panel's range.
 */
package dradera

import cz.melterel.etd.spo.ui.viewmodel.SPOCurrentByLocationsViewModel
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import spo.model.SpoRecord
import kotlin.ranges.IntRange

class SpoLocationsConsumer(private val fragment: JalvoTroFragmentV2, private val switchIndex: Int) : Function1<Any?, Unit> { override fun invoke(p1: Any?) { when (switchIndex) { 0 -> {
                (fragment.spoCurrentViewModel as SPOCurrentByLocationsViewModel).mergeRecords(p1 as List<SpoRecord>)
            }
            else -> {
    // The value must be a non-null IntRange, or the cast fails.
    fragment.trainSidePanelController?.updateSidePanelRange(p1 as IntRange)
            }
        } } }
