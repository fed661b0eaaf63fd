/*
 * Turns one GPS location into a track point on the IO dispatcher, then either sends it or decides
 * whether the log-earlier alert is shown. While the log-earlier controller does not allow sending,
 * only station points are sent. In that state the alert is raised just when a track point exists,
 * a departure time is set, the time of day is before it and the point is not a station point; each
 * other case hides the alert. Reaching the departure time turns on allowSend, so later calls send
 * each location.
 */
package app.map4

import android.location.Location
import app.components.AppUtils
import app.route.TrackPointData
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import gps.MoveEvent
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TrackPointCoroutine(
    private val viewModel: MainXMLTTPViewModel,
    private val location: Location,
) {
    suspend fun run() {
        var trackPointData: TrackPointData? = null

        // CurrentTrackPointSetter gets the view model's aesCmac and the location; its result may
        // be null, which the checks below handle.
        trackPointData = withContext(Dispatchers.IO) {
            CurrentTrackPointSetter(viewModel.aesCmac, location).run()
        }


        if (!viewModel.logEarlierController.allowSend) {
            // Station points are sent even while sending is blocked, before any of the time
            // checks.
            if (trackPointData?.point?.isStationPoint == true) {
                viewModel.moveSender.sendLocations(MoveEvent(
                    location = location,
                    trackPoint = trackPointData,
                ))
            }

            // Check if trackPointData is null
            if (trackPointData == null) {
                Logger.i("LogEarlierController", "trackPointData is null, returning.")
                viewModel.logEarlierController.hideAlert()
                return
            }

            // Check if departureTime is valid
            if (viewModel.logEarlierController.departureTime <= 0) {
                Logger.i("LogEarlierController", "Departure time is <= 0, returning.")
                viewModel.logEarlierController.hideAlert()
                return
            }

            // Both values are milliseconds since midnight; for example 08:20:00 is 30,000,000 ms,
            // and a departure of 31,000,000 ms makes isBeforeDeparture true.
            val time = AppUtils.currentTimeOfDayMillis()
            val departTimeSinceMidnight = (viewModel.logEarlierController.departureTime).toLong()

            // Log the comparison of currentTimeOfDay and departTimeSinceMidnight
            val isBeforeDeparture = time < viewModel.logEarlierController.departureTime
            // For LocalTime, 30,000,000 ms / 1000 gives 30,000 seconds of day, formatted as
            // 08:20:00; the strings are used only in the log line.
            val currentTimeOfDay = LocalTime.ofSecondOfDay(time / 1000L).format(DateTimeFormatter.ofPattern("HH:mm:ss"))
            val formattedDepartureTime = LocalTime.ofSecondOfDay(departTimeSinceMidnight / 1000).format(
                DateTimeFormatter.ofPattern("HH:mm:ss")
            )
            Logger.i(
                "LogEarlierController",
                "Checking if currentTime ($currentTimeOfDay) < departTimeSinceMidnight ($formattedDepartureTime): $isBeforeDeparture"
            )
            // At or after departure, allowSend becomes true, so the next calls take the else
            // branch below and send every location.
            if (!isBeforeDeparture) {
                Logger.i("LogEarlierController", "Current time is not before departure time, returning.")
                Logger.i("LogEarlierController", "Setting allowSend to true")
                viewModel.logEarlierController.allowSend = true
                viewModel.logEarlierController.hideAlert()
                return
            } else {
                // Check if it's a Station TUDU
                if (trackPointData!!.point?.isStationPoint == true) {
                    // A station point was already sent above, so the alert is hidden instead of
                    // raised.
                    Logger.i("LogEarlierController", "Track point is Station TUDU, returning.")
                    viewModel.logEarlierController.hideAlert()
                    return
                }
            }

            // If all conditions are met, show the alert
            Logger.i("LogEarlierController", "Alert set showAlert = true")
            // Reached only when the time of day is before departure and the point is not a station
            // point.
            viewModel.logEarlierController.alertState.value = true
        } else {
            // With sending allowed, every location is sent together with its track point, which
            // may be null here.
            viewModel.moveSender.sendLocations(MoveEvent(
                location = location,
                trackPoint = trackPointData,
            ))
        }
    }
}
