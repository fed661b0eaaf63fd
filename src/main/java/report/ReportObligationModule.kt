package report

import app.model.rows.StationItem
import warning.ObligationWarning

/**
 * The station report obligations of the ride (J39) as the timetable list keeps them: the stations
 * with an obligation that the train reached ([ObligationModel.checkedStations]) and the warning
 * shown for one of them until it is reported.
 */
class ReportObligationModule {
    val controller = ObligationModel()
}

class ObligationModel {
    val checkedStations = CheckedStations()

    /** At most one warning is pending; the next one comes once this one is cleared. */
    var pendingWarning: ObligationWarning? = null
}

class CheckedStations {
    val items: MutableList<StationItem> = ArrayList()
}
