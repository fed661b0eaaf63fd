package app.vv.ui

import androidx.lifecycle.MutableLiveData
import app.model.rows.RailItem

/**
 * The timetable's current row as the header shows it (next/current station): the row and the index
 * of its track. [kind] is the id of the merged holder class that the view model builds it as.
 */
class NextStationData(val kind: Int) {
    val xmlStationIndexData = MutableLiveData<Int?>()
    val xmlStationData = MutableLiveData<RailItem>()
}
