package app.notice

import androidx.lifecycle.MutableLiveData
import app.alerts.AlertEvent
import app.alerts.AlertType
import androidx.lifecycle.map

/**
 * The receiver of a report-obligation presenter (app.alerts.AlertPresenter): each state the
 * presenter takes is published in [stateHolder] for the timetable list, which shows the dialog or
 * button it calls for.
 */
interface AlertCallback {
    val stateHolder: AlertStateHolder
}

/** The last report-obligation state, as the timetable list (XMLFragment) observes it. */
class AlertStateHolder {
    val alert = MutableLiveData<AlertEvent?>()
    /** The report button shows for an alert of type BUTTON. */
    val alertVisible = alert.map { it?.type == AlertType.BUTTON }
}
