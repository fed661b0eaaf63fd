/*
 * Reacts to XMLFragment dispatches, with the kind fixed at construction deciding what value is.
 * For kind 0, each non-null RideData queues the nearest station row in the controller's awaiting
 * list when that row has an unconfirmed report obligation. It then keeps at most one
 * AlertPresenter in pendingWarning and moves its level as the train position changes. These lists
 * and pendingWarning belong to the report obligation module that XmlFragmentActions creates on row
 * delivery. Any other kind redraws the given rows.
 */
package app.stations

import alert.Severity as AlertState
import app.alerts.AlertPresenter
import app.core2.StationObligation
import app.model.rows.StationItem
import app.model.rows.RailItem
import app.ride.RideData
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import report.CheckedStations
import report.ObligationModel
import state.StateHolder as StationWarningController

/**
 * Dispatch callback for XMLFragment: new ride data (kind 0, in GPS mode: a station with a report
 * obligation that the train approaches or leaves raises its alert); any other kind: rows to redraw.
 */
class ObligationRedrawCallback(
    private val kind: Int,
    private val fragment: XMLFragment,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null ride data skips the whole branch, including the move holder call.
                val newLocation = value as RideData?

                if (newLocation != null) {
                    val viewModel = fragment.xmlViewModel
                    // With no module, as when report obligation was disabled at row delivery, the
                    // alert steps are skipped but moveHolder still gets the location.
                    val reportObligationModule = viewModel.reportObligationModuleOrNull()
                    if (reportObligationModule != null) {
                        val controller = reportObligationModule.controller
                        // Only station rows count, ranked by distanceTo the ride location. A null
                        // or station-free list gives null, so nothing is queued, but stations
                        // already awaiting are still evaluated below.
                        val nearestStationItem = (fragment.mainViewModel.rideState.stationItems.value as List<*>?)
                            ?.filterIsInstance<StationItem>()?.minByOrNull { it.distanceTo(newLocation.location) }
                        val stationWarningController = controller.checkedStations

                        if (nearestStationItem != null) {
                            if (nearestStationItem.requiresCheck()) {
                                // The controller's own list is cast to ArrayList and changed in
                                // place, so the addition is seen wherever that list is read.
                                val awaitingStations =
                                    stationWarningController.awaitingStations as ArrayList<StationItem>
                                val stationInfo = nearestStationItem
                                // contains uses equals, so repeated updates near one station never
                                // queue it twice.
                                if (awaitingStations.contains(nearestStationItem)) {
                                    StationWarningController.log("addStationToChecked Station: ${stationInfo.getDisplayName()} already in list - return")
                                } else if (nearestStationItem.isConfirmed()) {
                                    StationWarningController.log("addStationToChecked Station: ${nearestStationItem.isConfirmed()} already in list - return")
                                } else {
                                    StationWarningController.log("addStationToChecked Station: ${stationInfo.getDisplayName()} adding to list")
                                    awaitingStations.add(nearestStationItem)
                                }
                            }
                        }

                        // if some stations are already checked and the setting is MANUAL (confirm one by one)
                        if ((stationWarningController.checkedStations as ArrayList<*>).isNotEmpty() &&
                            viewModel.locationState.callback == DelayMode.MANUAL) {
                            Logger.i("ReportObligController", "stationWarningController station is checked manually and is manul mode - do nothing: ")
                        } else {
                            val alertEvaluator = StationObligation
                            // A presenter is looked for only while pendingWarning is null, and
                            // this callback never sets it back to null.
                            if (controller.pendingWarning == null) {
                                val awaitingStations =
                                    stationWarningController.awaitingStations as ArrayList<StationItem>
                                if (awaitingStations.isNotEmpty()) {
                                    Logger.i("ReportObligController", "stationWarningController is not null and station to check controller not empty - " +
                                        awaitingStations.joinToString { it.getDisplayName() })

                                    // take the first awaiting station that raises an alert
                                    var alertStation: StationItem? = null
                                    var alertState: AlertState? = null
                                    // Stations are tried in list order, so the one queued earliest
                                    // wins. Example: with A then B awaiting, A evaluating NONE and
                                    // B another state, the presenter is made for B with that
                                    // state.
                                    for (station in awaitingStations) {
                                        val state = alertEvaluator.getStationObligation(station, newLocation)
                                        if (state != AlertState.NONE) {
                                            alertStation = station
                                            alertState = state
                                            break
                                        }
                                    }

                                    if (alertStation != null && alertState != null) {
                                        Logger.i("ReportObligController", "checkStationInList initStationWarningController with obligationAlert: $alertState")
                                        // A station confirmed after being queued gets no
                                        // presenter, though it stays listed.
                                        if (!alertStation.isConfirmed() && controller.pendingWarning == null) {
                                            controller.pendingWarning = AlertPresenter(alertStation, alertState, controller)
                                        }
                                    }
                                }
                            }

                            val presenter = controller.pendingWarning
                            if (presenter != null) {
                                // The pending station is re-evaluated on every update, including
                                // the one that created its presenter.
                                val alertState = alertEvaluator.getStationObligation(presenter.station as StationItem, newLocation)

                                if (alertState != AlertState.NONE) { // if the state is none - do nothing
                                    val oldState = presenter.level as AlertState

                                    // do not change anything for ALERT state
                                    if (oldState != AlertState.ALERT && alertState != oldState) {
                                        presenter.level = alertState
                                        presenter.evaluateLevel()
                                    }
                                }
                            }
                        }
                    }

                    // The location reaches the move layer after the awaiting list has been
                    // updated.
                    viewModel.moveHolder?.onRideData(newLocation)
                }
            }
            else -> {
                // The cast is unchecked, so elements that are not RailItem fail only when used. An
                // empty list redraws nothing.
                val itemsToRedraw = value as List<RailItem>

                Logger.i("StatBoundController", "itemsToRedraw list: " + itemsToRedraw.joinToString { it.kmPosition })

                for (item in itemsToRedraw) {
                    fragment.xmlViewModel.rowRedrawer.refresh(item)
                }
            }
        }
    }
}

// The stations checked by hand in the list's report obligation module, under the name this callback reads.
private val CheckedStations.checkedStations get() = items

/** The station has a report obligation (from the timetable or set by hand). */
private fun StationItem.requiresCheck() = alertDistances.obligationStatus.let { it.isReportObligation || it.isManuallyReportObligation }

/** The station's report is confirmed. */
private fun StationItem.isConfirmed() = isAlertActive
