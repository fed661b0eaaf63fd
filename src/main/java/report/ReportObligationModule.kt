package report

import app.alerts.AlertPresenter
import app.model.rows.StationItem
import app.notice.AlertCallback
import app.notice.AlertStateHolder
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel

/**
 * The station report obligations of the ride as the timetable list keeps them: the stations
 * with an obligation that the train reached ([ObligationModel.checkedStations]), the alert shown for
 * one of them until the driver answers it, and the [requests] that tell the backend the answer (set
 * by the list once it is joined to its screen).
 */
class ReportObligationModule(viewModel: XmlFragmentViewModel) {
    val controller = ObligationModel(viewModel)
    lateinit var requests: ObligationRequests
}

/** The list's obligation state; its alert publishes each state it takes in the list's alertState. */
class ObligationModel(val viewModel: XmlFragmentViewModel) : AlertCallback {
    val checkedStations = CheckedStations()

    /** At most one alert is on show; the next one comes once this one is answered. */
    var pendingWarning: AlertPresenter? = null

    override val stateHolder: AlertStateHolder get() = viewModel.alertState
}

class CheckedStations {
    val items: MutableList<StationItem> = ArrayList()
    /** Stations with an obligation that the ride's positions reached, awaiting their alert. */
    val awaitingStations: MutableList<StationItem> = ArrayList()
}
