/*
 * Works with times of day in milliseconds since midnight, each read from
 * AppUtils.currentTimeOfDayMillis. calculateDelay turns one departure time into a Delay, which
 * holds a delayed-or-ahead flag and a size. adjustDepartureTime takes such a Delay together with a
 * station and returns how long to wait until that station's departure. It shifts the current time
 * by the delay and wraps across midnight using the day length of 86400000 ms. Callers therefore
 * call calculateDelay first and pass its result on, and logMessage records each step under the
 * Time tag.
 */
package app.core2

import android.util.Log
import app.components.AppUtils
import app.model.rows.StationItem
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.model.Delay
import formatting.ResultUtils
import java.util.concurrent.TimeUnit

/**
 * The delay of the train against a departure time of day, and the time left until the next
 * station's departure with that delay (TIME mode of the ride, MoveTimeController).
 */
object DelayCalculator {
        @JvmStatic
        fun logMessage(msg: String) {
            Logger.i("Time", "TimeCalculator: $msg")
        }

        /**
         * Calculates delay between departure time and current time of day.
         */
        @JvmStatic
        fun calculateDelay(departure: Int): Delay {
            val currentTime = AppUtils.currentTimeOfDayMillis()
            val delay: Boolean
            val diffWithDelay: Int
            // Equal times count as ahead, not delayed, with a difference of zero.
            if (currentTime > departure) {
                delay = true
                diffWithDelay = currentTime - departure
                Log.d(
                    "calculateDelay",
                    "DELAY - calculateDelay called departure: " + ResultUtils.formatTime(departure) +
                            " current time: " + ResultUtils.formatTime(currentTime) + " diff: " + ResultUtils.formatTime(diffWithDelay)
                )
            } else {
                delay = false
                diffWithDelay = departure - currentTime
                Log.d(
                    "calculateDelay",
                    "LEAD calculateDelay called departure: " + ResultUtils.formatTime(departure) +
                            " current time: " + ResultUtils.formatTime(currentTime) + " diff: " + ResultUtils.formatTime(diffWithDelay)
                )
            }
            // One second is added to the difference. Departure 36000000 with now at 36059500 gives
            // delay true and 60500, which later floors to one whole minute instead of zero.
            return Delay(delay, diffWithDelay + 1000)
        }

        /**
         * Returns the milliseconds left until the station's departure, taking the given delay into account.
         */
        @JvmStatic
        fun adjustDepartureTime(station: StationItem?, delay: Delay): Long {
            val currentFromMidnight = AppUtils.currentTimeOfDayMillis()
            // The delay is floored to whole minutes, so 150000 ms becomes 2 minutes, that is
            // 120000.
            val timeToAdd = TimeUnit.MILLISECONDS.toMinutes(delay.millis.toLong()).toInt() * 60000
            var dateToCompare: Int
            logMessage("delay in millis: " + ResultUtils.formatMillis(timeToAdd))
            if (delay.delay) {
                // Here the subtraction would go below zero, so the time wraps into the previous
                // day. Now 600000 with a delay of 1200000 gives 86400000 - 1200000 + 600000 =
                // 85800000.
                if (currentFromMidnight < timeToAdd) {
                    val adjustedTime = 86400000 - timeToAdd
                    dateToCompare = currentFromMidnight + adjustedTime
                    logMessage(
                        "delay is bigger than time from midnight adding time: " +
                            ResultUtils.formatMillis(adjustedTime) +
                            " to current time from midnight result: " +
                            ResultUtils.formatMillis(currentFromMidnight)
                    )
                } else {
                    // The current time is moved back by the delay, staying within the same day.
                    dateToCompare = currentFromMidnight - timeToAdd
                    logMessage(
                        "delay < time from midnight => current time ${ResultUtils.formatMillis(currentFromMidnight)} minus delay time: ${ResultUtils.formatMillis(timeToAdd)} = ${ResultUtils.formatMillis(dateToCompare)} "
                    )
                }
            } else {
                // When the train is ahead, the time moves forward and the modulo keeps it under
                // one day: 86000000 + 600000 gives 200000.
                dateToCompare = (currentFromMidnight + timeToAdd) % 86400000
                logMessage(
                    "delay is not delay adding time ${ResultUtils.formatMillis(timeToAdd)} to current time - result: ${ResultUtils.formatMillis(currentFromMidnight)}"
                )
            }
            // A null station or missing details skips to the fixed fallback at the end.
            val timesDetail = station?.let { st: StationItem ->
                st.stationDetails
            }
            if (timesDetail != null) {
                var departureTimeMillis = timesDetail.departureTimeMillis
                // A departure earlier than the compared time is taken as the next day's, unless it
                // is less than 30 s away.
                if (departureTimeMillis < dateToCompare) {
                    logMessage(
                        "time to add is smaller then departure ${ResultUtils.formatMillis(
                            departureTimeMillis
                        )} time adding day to departure " +
                            ResultUtils.formatMillis(dateToCompare)
                    )
                    val timeDiff = Math.abs(departureTimeMillis - dateToCompare)
                    logMessage("difference: $timeDiff")
                    // Departure 36000000 against 36010000 differs by 10000, so 30000 is returned.
                    // Departure 30000000 against 36000000 instead becomes 116400000 and yields
                    // 80400000.
                    if (timeDiff < 30000) return 30000L
                    departureTimeMillis += 86400000
                } else {
                    logMessage(
                        "time to add is bigger then returning departure  ${ResultUtils.formatMillis(
                            departureTimeMillis
                        )} time minus timetoadd"
                    )
                }
                return (departureTimeMillis - dateToCompare).toLong()
            }
            // Without station details, a fixed 10000 ms is returned.
            return 10000L
        }

}
