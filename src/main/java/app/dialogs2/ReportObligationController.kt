/*
 * Routes report-obligation events to the warning presenter, the station lists and the server, and
 * publishes speed readings through a LiveData. The fragment-and-button constructor sends clicks
 * through a dispatcher with code 5, and update and setVisible act on that button. handleEvent
 * reads the module through callback, which only that constructor sets. The speedometer constructor
 * sets mode and speedLiveData, and updateSpeed unwraps both with !!.
 */
package app.dialogs2

import app.obligation.ObligationEvent
import app.ui.callbacks2.OnClickDispatcher
import app.obligation.AlertEvent
import app.alerts.AlertType as AlertState
import app.obligation.ButtonEvent
import app.obligation.DialogEvent
import app.obligation.EvaluateEvent
import app.obligation.StationEvent
import alert.Severity as AlertLevel
import app.model.rows.Speedometer
import app.model.rows.StationItem
import app.model.rows.SpeedometerType
import app.nightmode.ui.SpeedData
import state.StateHolder as StationListHolder
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel as SpeedometerHost

import android.widget.Button

import androidx.lifecycle.MutableLiveData

import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.model.network.requests.RequestFactory
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment

// Serves either the departure confirmation button of an XMLFragment or a speedometer feed,
// depending on which constructor created it.
class ReportObligationController {
    var currentSpeed: Speedometer? = null
    /** The station whose report obligation is on show (obligation mode). */
    var currentItem: StationItem? = null
    var confirmDialog: AgreementDialogFragment? = null
    var warningDialog: WarningDialogFragment? = null
    var previousSpeed: Speedometer? = null
    var hostFragment: XMLFragment? = null
    var speedometerHost: SpeedometerHost? = null
    var confirmButton: Button? = null
    var mode: SpeedometerType? = null
    var callback: XMLFragment? = null
    var source: List<Any?>? = null
    var speedLiveData: MutableLiveData<SpeedData>? = null

    constructor(
        hostFragment: XMLFragment,
        btnConfirmDeparture: Button,
        callback: XMLFragment
    ) {
        this.hostFragment = hostFragment
        this.confirmButton = btnConfirmDeparture
        this.callback = callback
        btnConfirmDeparture.setOnClickListener(OnClickDispatcher(5, this))
    }

    constructor(speedometerHost: SpeedometerHost) {
        this.speedometerHost = speedometerHost
        source = emptyList()
        mode = SpeedometerType.SPEEDOMETER_N_DOWN
        speedLiveData = MutableLiveData()
    }

    /**
     * Processing runs in order: a button event locks scrolling, the pending warning presenter
     * switches state, a station crossing or button press updates the lists, and then the server
     * request is sent.
     */
    fun handleEvent(event: ObligationEvent) {
        val fragment = callback!!
        val isButtonEvent = event is ButtonEvent
        if (isButtonEvent) {
            fragment.mainViewModel.scrollState.lockScroll.value = true
        }
        // Without a report obligation module the method returns here, although a button event has
        // already locked scrolling.
        val module = fragment.xmlViewModel.reportObligationModuleOrNull() ?: return
        val display = module.controller
        val presenter = display.pendingWarning
        // States change only while a warning is pending. For example, an AlertEvent at level ALERT
        // gives ALERT and at WARNING gives BUTTON, and any other level leaves the state as it is.
        // A DialogEvent switches to DIALOG only at level ALERT.
        if (presenter != null) {
            when (event) {
                is EvaluateEvent -> presenter.evaluateLevel()
                is StationEvent -> {
                    event.station.alertDistances.obligationStatus.isDepartureConfirm = true
                    presenter.setState(AlertState.NONE)
                }
                is AlertEvent -> {
                    val level = presenter.level
                    if (level == AlertLevel.ALERT) {
                        presenter.setState(AlertState.ALERT)
                    } else if (level == AlertLevel.WARNING) {
                        presenter.setState(AlertState.BUTTON)
                    }
                }
                is ButtonEvent -> presenter.setState(AlertState.NONE)
                is DialogEvent -> {
                    if (presenter.level == AlertLevel.ALERT) {
                        presenter.setState(AlertState.DIALOG)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // A crossed station is marked as confirmed and its sr70 value is published. It is then
        // taken out of both the checked list and the awaiting list, and its row is redrawn.
        if (event is StationEvent) {
            val station = event.station
            val item = station
            item.alertDistances.obligationStatus.isDepartureConfirm = true
            display.viewModel.crossedSr70.value = item.alertDistances.sr70
            val stationList = display.checkedStations
            StationListHolder.log("removeStation Station: " + station.columns.columnName.nameText + " removed from list")
            stationList.items.remove(station)
            stationList.awaitingStations.remove(station)
            // After pendingWarning is cleared, later events skip the presenter block until a new
            // warning is set.
            display.pendingWarning = null
            display.viewModel.rowRedrawer.refresh(station)
        } else if (isButtonEvent) {
            display.pendingWarning = null
        }
        val requests = module.requests
        // A station crossing sends the rensator with true and an alert sends it with false. Other
        // events send nothing.
        if (event is StationEvent) {
            requests.sendRequest(
                RequestFactory.getCrossRensatorRequest(
                    true,
                    event.station,
                    requests.userDataObject,
                    requests.fileName,
                    requests.isFileEnriched,
                    requests.fileVersion
                )
            )
        } else if (event is AlertEvent) {
            requests.sendRequest(
                RequestFactory.getCrossRensatorRequest(
                    false,
                    event.station,
                    requests.userDataObject,
                    requests.fileName,
                    requests.isFileEnriched,
                    requests.fileVersion
                )
            )
        }
    }

    /** The report button answers only while the driver may confirm ([gate]). */
    fun update(gate: Boolean) {
        // With the speedometer constructor confirmButton stays null, so this call does nothing.
        confirmButton?.isEnabled = gate
    }

    fun setVisible(visible: Boolean) {
        // GONE also removes the button's space from the layout, which INVISIBLE would keep.
        confirmButton?.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
    }

    /**
     * The old reading is moved to previousSpeed before the new one is stored. A null reading
     * publishes nothing, so observers keep the last SpeedData they received.
     */
    fun updateSpeed(newSpeed: Speedometer?) {
        previousSpeed = currentSpeed
        currentSpeed = newSpeed

        val finalSpeedText = if(currentSpeed != null) {
            // The mode's ordinal picks the text field: 0 speedD, 1 speedH, 2 speedH18, 3 speedNs.
            // For example, ordinal 2 produces the pair (speedH18, speedSignalR).
            when (mode!!.ordinal) {
                0 -> currentSpeed!!.speedD
                1 -> currentSpeed!!.speedH
                2 -> currentSpeed!!.speedH18
                3 -> currentSpeed!!.speedNs
                else -> throw NoWhenBranchMatchedException()
            } to currentSpeed!!.speedSignalR
        } else null

        finalSpeedText?.also {
        // Logging compares speedD in every mode, so a change only in speedH or speedNs is
        // published but not logged.
        if(currentSpeed?.speedD != previousSpeed?.speedD) Logger.i(
            "Speedometers",
            "speedometer: $currentSpeed  speed: ${it.second}"
        )

        // A null speed text is published as an empty string, while the R speed is passed on as it
        // is.
        speedLiveData!!.value = SpeedData(
            currentSpeed = it.first.orEmpty(),
            speedometerRSpeed = it.second
        )}

    }

    companion object {
        /**
         * JvmStatic lets Java callers call log as a plain static method.
         */
        @JvmStatic
        fun log(msg: String) {
            Logger.i("DisplayReportObligationUI", msg)
        }
    }
}
