package app.stations

import app.alerts.AlertPresenter
import app.format.RowNameFormatter
import app.model.rows.RailItem
import app.model.rows.StationItem
import app.obligation.ReportObligationController
import app.ride.AlertState
import app.ride.RideData
import app.tracking.LocationConsumer
import app.warnings.StationWarningController
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.StationNameFormatter

/** Dispatch callback for XMLFragment: new ride data and rows to redraw. */
class ObligationRedrawCallback(
    private val kind: Int,
    private val fragment: XMLFragment,
) : (Any?) -> Unit {
    /**
     * Kind 0 takes ride data, and any other kind takes rows to redraw. Null ride data is ignored
     * entirely, including the location consumer.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val newLocation = value as RideData?

                if (newLocation != null) {
                    val viewModel = fragment.xmlViewModel
                    // Obligation checks run only while the module exists. The items flow still
                    // receives the location either way.
                    val reportObligationModule = viewModel.reportObligationModule
                    if (reportObligationModule != null) {
                        val controller = reportObligationModule.module as ReportObligationController
                        val nearestStationItem =
                            controller.stationLocator.findNearestStation(newLocation, controller.stations)
                        val stationWarningController = controller.stationWarningController

                        if (nearestStationItem != null) {
                            // Only stations that require a check are queued. A station that is
                            // already awaiting or confirmed is not added again, so the list holds
                            // no duplicates.
                            if (nearestStationItem.requiresCheck()) {
                                val awaitingStations =
                                    stationWarningController.awaitingStations as ArrayList<StationItem>
                                val stationInfo = nearestStationItem.stationInfo
                                if (awaitingStations.contains(nearestStationItem)) {
                                    StationWarningController.log("addStationToChecked Station: ${stationInfo.point.getNameText()} already in list - return")
                                } else if (nearestStationItem.isConfirmed()) {
                                    StationWarningController.log("addStationToChecked Station: ${nearestStationItem.isConfirmed()} already in list - return")
                                } else {
                                    StationWarningController.log("addStationToChecked Station: ${stationInfo.point.getNameText()} adding to list")
                                    awaitingStations.add(nearestStationItem)
                                }
                            }
                        }

                        // if some stations are already checked and the setting is MANUAL (confirm one by one)
                        if ((stationWarningController.checkedStations as ArrayList<*>).isNotEmpty() &&
                            controller.settings.mode == AlertLevel.MANUAL) {
                            Logger.i("ReportObligController", "stationWarningController station is checked manually and is manul mode - do nothing: ")
                        } else {
                            val alertEvaluator = controller.alertEvaluator
                            // A presenter is created only when none exists, so at most one alert
                            // is presented at a time.
                            if (controller.alertPresenter == null) {
                                val awaitingStations =
                                    stationWarningController.awaitingStations as ArrayList<StationItem>
                                if (awaitingStations.isNotEmpty()) {
                                    Logger.i("ReportObligController", "stationWarningController is not null and station to check controller not empty - " +
                                        awaitingStations.joinToString(transform = StationNameFormatter(1)))

                                    // take the first awaiting station that raises an alert
                                    var alertStation: StationItem? = null
                                    var alertState: AlertState? = null
                                    // Stations are evaluated in queue order, and the first state
                                    // other than NONE wins. Earlier-queued stations take
                                    // precedence.
                                    for (station in awaitingStations) {
                                        val state = alertEvaluator.evaluate(station, newLocation)
                                        if (state != AlertState.NONE) {
                                            alertStation = station
                                            alertState = state
                                            break
                                        }
                                    }

                                    if (alertStation != null && alertState != null) {
                                        Logger.i("ReportObligController", "checkStationInList initStationWarningController with obligationAlert: $alertState")
                                        // Confirmed stations never get a presenter.
                                        if (!alertStation.isConfirmed() && controller.alertPresenter == null) {
                                            controller.alertPresenter = AlertPresenter(alertStation, alertState, controller)
                                        }
                                    }
                                }
                            }

                            val presenter = controller.alertPresenter
                            if (presenter != null) {
                                // The presenter is re-evaluated on each update. A presenter just
                                // created yields the same state again, so it is not refreshed
                                // twice.
                                val alertState = alertEvaluator.evaluate(presenter.station as StationItem, newLocation)

                                if (alertState != AlertState.NONE) { // if the state is none - do nothing
                                    // NONE results are ignored, so the last non-NONE state is
                                    // kept. A change to ALERT refreshes the presenter. Once in
                                    // ALERT, this path never changes it.
                                    val oldState = presenter.alertState as AlertState

                                    // do not change anything for ALERT state
                                    if (oldState != AlertState.ALERT && alertState != oldState) {
                                        presenter.alertState = alertState
                                        presenter.refresh()
                                    }
                                }
                            }
                        }
                    }

                    // The location reaches the items flow after the awaiting list has been
                    // updated.
                    viewModel.itemsFlow?.let { itemsFlow ->
                        (itemsFlow.locationConsumer as LocationConsumer).onLocation(newLocation)
                    }
                }
            }
            else -> {
                // The cast is unchecked, so a value that is not a list throws.
                val itemsToRedraw = value as List<RailItem>

                Logger.i("StatBoundController", "itemsToRedraw list: " + itemsToRedraw.joinToString(transform = RowNameFormatter(3)))

                // Rows are queued one by one in list order.
                for (item in itemsToRedraw) {
                    fragment.xmlViewModel.redrawQueue.add(item)
                }
            }
        }
    }
}
