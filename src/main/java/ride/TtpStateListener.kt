package ride

import app.map4.ActivityType
import app.map4.RowsListener
import app.model.rows.StationItem

/** Keeps [ttpState] in step with the rows that the railway data model builds. */
class TtpStateListener(private val ttpState: TtpState) : RowsListener {
    override fun onDataUpdated(rows: List<Any>, activityType: ActivityType) {
        ttpState.stations.postValue(rows.filterIsInstance<StationItem>().filter { it.ttp != null })
    }
}
