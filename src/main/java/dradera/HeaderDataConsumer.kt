/*
 * Handles one callback value according to switchIndex. Index 0 removes a crossing row from the
 * side panel. Any other index derives header data from a timetable and stores it in the track
 * header data.
 */
package dradera

import cz.melterel.etd.model.network.response2.getHeaderData
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import cz.melterel.etd.xmlttp.model.ETDTimetable
import app.model.rows.RailCrossItem

class HeaderDataConsumer(private val fragment: JalvoTroFragmentV2, private val switchIndex: Int) : Function1<Any?, Unit> { override fun invoke(p1: Any?) { when (switchIndex) { 0 -> {
                p1?.let {
                    fragment.trainSidePanelController?.removeItemForCrossing(it as RailCrossItem)
                }
            }
            else -> {
                val v = fragment.jalvoTroViewModel
                // Unlike index 0, null is not skipped here, so the cast fails on a null value.
                val data = (p1 as ETDTimetable).getHeaderData()
                v.trackLiveData.header.setValue(data)
            }
        } } }
