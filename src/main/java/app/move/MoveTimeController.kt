/*
 * Tracks which timetable row a moving train is at and when it should move on. A row click or an
 * update derives a delay from the row's times through DelayCalculator and keeps it in DelayStore.
 * It then highlights the next row through the view model and posts an AutoUpdateTask on the
 * scheduler's Handler for the moment that row should be left. In TIME mode, setting rows or
 * calling start places the ride by the clock, shifted by the stored delay. While a row is locked
 * after app navigation, RecalculationScheduler calls recalculate to keep the delay current, and a
 * row click stops it.
 */
package app.move

import android.os.Handler
import state.StateHolder
import app.core2.DelayCalculator
import common.UpdateScheduler
import app.components.AppUtils
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import cz.melterel.etd.xmlttp.model.Delay
import cz.melterel.etd.xmlttp.model.DelayType
import formatting.ResultUtils
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import parsing.str2ms
import app.registration2.RecalculationScheduler
import app.model.rows.StationItem
import app.stations.DelayMode
import store.DelayStore
import tasks.AutoUpdateTask

class MoveTimeController(
    val callback: XmlFragmentViewModel,
    val useStart: Boolean,
    val context: StateHolder,
    scope: CoroutineScope
) : RideDataListener {

    val scope: CoroutineScope = scope
    val delayStore = DelayStore(14, context)
    val timeCalculator = DelayCalculator
    val updateScheduler = UpdateScheduler(this)
    val delayType = DelayType.NONE
    /**
     * Holds the pending delayed rerun of a user update, so the next updateRow call can cancel it
     * before it runs.
     */
    var updateJob: Job? = null
    /** The station rows the ride moves over; in TIME mode a new set places the ride on them by the clock. */
    var rows: List<StationItem>? = null
        set(value) {
            field = value
            if (callback.locationState.callback == DelayMode.TIME) start()
        }
    /**
     * The row last highlighted by setRowByTime; a user update in updateRow highlights it again.
     */
    var currentRow: StationItem? = null
    var initialized = true
    /**
     * Set to true by an app-navigation updateRow and back to false by a row click; recalculate
     * does nothing while it is false.
     */
    var delayReset: Boolean = false
    /** Set while the driver holds a row locked (TIME mode): the automatic update leaves the rows alone. */
    var paused = false
    val autoUpdater = RecalculationScheduler(scope, this)

    /** Vrátí první řádek, který je označen jako vybraný. */
    fun findActiveRow(): StationItem? = rows?.firstOrNull { it.alertDistances.isLocked }

    /**
     * Returns the row after row in rows, or null when rows is unset or row is the last one: the
     * index past the end throws, and the catch turns that into null.
     */
    fun getNextRow(row: StationItem): StationItem? {
        val list = rows ?: return null
        val index = list.indexOf(row)
        val currentStationName = row.columns?.columnName?.nameText
        Logger.i("MoveTimeController", "getting nextrow from current: " + currentStationName + " on index: " + index)
        return try {
            Logger.i("MoveTimeController", "Next row index: " + (index + 1))
            val nrow = list[index + 1]
            nrow
        } catch (ex: Exception) {
            Logger.i("MoveTimeController", "Row not found returning null ")
            null
        }
    }

    fun logMessage(msg: String) {
        Logger.i("MoveTimeController", msg)
    }

    fun onRowClicked(row: StationItem, isAppNavigation: Boolean) {
        autoUpdater.stop()
        // The train left the row: no row is held locked any more, the automatic updates run again.
        paused = false

        if (isAppNavigation) {
            logMessage("onClickRowInvoked - app clicked on station " + row.columns.columnName.nameText)
        } else {
            logMessage("onClickRowInvoked - user clicked on row with station: " + row.columns.columnName.nameText)
        }

        val depMillis = row.stationDetails.departureTimeMillis
        val delay = timeCalculator.calculateDelay(depMillis)
        delayReset = false
        // A lead of 1 to 3 hours is handled here and returns early, so it never reaches the over-2
        // h conversion below. A user click applies it unchanged; app navigation rebuilds it
        // according to the delayType field.
        if (delay.delayType == DelayType.LEAD && delay.millis in 3600000..10800000) {
            val reversedDelay: Delay
            if (isAppNavigation) {
                if (delayType == DelayType.LEAD) {
                    val timeFromStartDay = 86400000 - delay.millis
                    logMessage("Time from start day: " + timeFromStartDay)
                    reversedDelay = Delay(true, timeFromStartDay)
                } else {
                    reversedDelay = Delay(false, delay.millis)
                }
                applyDelay(row, reversedDelay)
            } else {
                applyDelay(row, delay)
            }
            return
        }

        // Náskok delší než 2 h se přepočítá na čas od začátku dne
        val newDelay: Delay = if (delay.delayType == DelayType.LEAD && delay.millis > 7200000) {
            val timeFromStartDay = 86400000 - delay.millis
            Delay(true, timeFromStartDay)
        } else {
            delay
        }
        applyDelay(row, newDelay)
    }

    /**
     * Stores the delay, makes the row after row current and schedules leaving it. The wait depends
     * on whether the delay is a real delay over 59 s at a station with a stay.
     */
    fun applyDelay(row: StationItem, delayObj: Delay) {
        logMessage("setDelayAndUpdater called with param: " + delayObj)

        delayStore.setDelay(delayObj)

        // Nastav další řádek jako aktuální
        val nextRow = getNextRow(row)
        logMessage("Setting nextrow as current, nextrow station name: " + nextRow?.columns?.columnName?.nameText)
        nextRow?.let { next ->
            setRowByTime(next)
        }

        var time: Long
        // With no next row the comparison is null != -1, so hasStay is true.
        val hasStay = nextRow?.stationDetails?.stayTimeMillis != -1
        logMessage("Station " + nextRow?.columns?.columnName?.nameText + " has stay = " + hasStay)

        if (delayObj.delay && hasStay && delayObj.millis > 59000) {
            val displayDelay = delayObj.millis
            var averageStay = nextRow?.stationDetails?.stayTimeMillis ?: 0
            // A delay shorter than the stay is absorbed at the next station, so the wait runs
            // until its timetable departure by the clock.
            if (displayDelay < averageStay) {
                val departureTime = nextRow?.stationDetails?.departureTimeMillis
                val currentTime = AppUtils.currentTimeOfDayMillis()
                // departureTime is null only when nextRow is null, and then the calculator gets a
                // null row.
                time = if (departureTime != null) (departureTime - currentTime).toLong() else
                    timeCalculator.adjustDepartureTime(nextRow, delayObj)
            } else {
                val stationName = nextRow?.columns?.columnName?.nameText
                logMessage("Setting nextrow as current, nextrow station name: " + stationName)
                time = timeCalculator.adjustDepartureTime(nextRow, delayObj)
                nextRow?.let {
                    logMessage("getTimeToSwitchModified called with param delay: " + ResultUtils.formatMillis(
                        delayObj.millis
                    ))
                    // Times that str2ms cannot read (a negative result) become -1 seconds.
                    val arrivalTimeSecs = if (str2ms(it.columns.columnArrival.arrivText) < 0)
                        -1 else str2ms(it.columns.columnArrival.arrivText) / 1000
                    val departureTimeSecs = if (str2ms(it.columns.columnDeparture.departureText) < 0)
                        -1 else str2ms(it.columns.columnDeparture.departureText) / 1000
                    logMessage("getTimeToSwitchModified: arrival time in sec: $arrivalTimeSecs departuretime in sec:  $departureTimeSecs")
                    // Pobyt přes půlnoc se počítá přes konec dne
                    var stayTimeSecs = if (arrivalTimeSecs > departureTimeSecs)
                        (86400 - arrivalTimeSecs + departureTimeSecs) else
                        (departureTimeSecs - arrivalTimeSecs)
                    // Rounds the stay down to whole minutes in ms: arrival 36000 s and departure
                    // 36150 s give 150 s, so 150000 / 60000 = 2 and the stay is 120000 ms. Across
                    // midnight, 86000 s and 400 s give 800 s, which becomes 780000 ms.
                    stayTimeSecs = if (stayTimeSecs > 0) (1000 * stayTimeSecs / 60000) * 60000 else 0
                    averageStay = stayTimeSecs
                    logMessage("getTimeToSwitchModified: stay time calclated: $averageStay ms")
                    // The wait is shortened only when it exceeds the stay. It drops by the stay,
                    // or by the delay itself if subtracting the stay would leave more than the
                    // delay.
                    if (time > averageStay) {
                        logMessage("changing time to switch based on stay time in next station")
                        var newtime = time - averageStay
                        logMessage("old time to switch: " + time + "  new time to switch: " + newtime)
                        if (newtime > delayObj.millis && delayObj.millis > 59000) {
                            val rest = floor(delayObj.millis / 1000 / 60.0)
                            newtime = time - delayObj.millis
                            logMessage("stay time is bigger than delay. setting time to switch to" + ResultUtils.formatTime(time) + " - " + ResultUtils.formatMillis(
                                delayObj.millis
                            ) + " - result: " + newtime)
                        }
                        time = newtime
                    }
                }

                val switchOnTime = time + System.currentTimeMillis()
                logMessage("Calculated time to next switch: " + ResultUtils.formatTime(time) + " switch on time: " + ResultUtils.formatTime(switchOnTime))
            }
        } else {
            time = timeCalculator.adjustDepartureTime(nextRow, delayObj)
            val switchOnTime = time + System.currentTimeMillis()
            logMessage("Calculated time to next switch: " + ResultUtils.formatTime(time) + " switch on time:" + ResultUtils.formatTime(switchOnTime))
        }
        // Every branch ends here, so each applyDelay replaces any pending automatic update.
        schedule(time)
    }

    /** Schedules the automatic update (AutoUpdateTask) [time] ms from now: the current row is left then. */
    fun schedule(time: Long) {
        // Naplánuj automatickou aktualizaci
        val scheduler = updateScheduler
        // The task is posted one second after the computed switch moment.
        val delayMillis = 1000L + time
        Logger.i("AutomaticUpdate", "set invoked with time: " + delayMillis)
        // Cancelling first means a zero or negative time only clears the pending update, and
        // nothing new is posted.
        scheduler.cancel()
        if (time > 0L) {
            scheduler.task = AutoUpdateTask(3, scheduler)
            Logger.i("AutomaticUpdate", "update set to: " + delayMillis)
            val task = scheduler.task as AutoUpdateTask?
            if (task != null) {
                (scheduler.handler as Handler).postDelayed(task, delayMillis)
            }
        }
    }

    fun setRowByTime(row: StationItem) {
        logMessage("Set row by time called with station name: " + row.columns.columnName.nameText)
        currentRow = row
        callback.onRowHighlight(row, this)
    }

    fun updateRow(rowXmlStation: StationItem, isAppNavigation: Boolean) {
        updateJob?.cancel(null)
        if (isAppNavigation) {

            // Arrival is preferred; a zero or negative arrival falls back to the departure time.
            val depMillis = if (rowXmlStation.stationDetails.arrivalTimeMillis <= 0) {
                rowXmlStation.stationDetails.departureTimeMillis
            } else {
                rowXmlStation.stationDetails.arrivalTimeMillis
            }
            val delay = timeCalculator.calculateDelay(depMillis)
            // Same over-2 h conversion as onRowClicked, but without the 1 to 3 h special case.
            val newDelay: Delay = if (delay.delayType == DelayType.LEAD && delay.millis > 7200000) {
                val timeFromStartDay = 86400000 - delay.millis
                Delay(true, timeFromStartDay)
            } else {
                delay
            }
            delayStore.setDelay(newDelay)
            // The locked row's delay is recalculated every minute until another row is chosen.
            delayReset = true
            // Hands over to the per-minute recalculate loop, which needs delayReset set and a
            // locked row.
            autoUpdater.start()
        } else {
            currentRow?.let { callback.onRowHighlight(it, this) }
            // User updates rerun the click path inside the scope after 3 s, so the next call can cancel it.
            updateJob = scope.launch { DelayedRowCoroutine(this@MoveTimeController, rowXmlStation)() }
        }
    }

    /**
     * TIME mode comes into force: the ride is at the first station that the timetable's times, with
     * the delay held (none: on time), have not left yet, and moves on when it leaves.
     */
    fun start() {
        // Without rows nothing happens; the rows setter calls this again once they arrive.
        val list = rows ?: return
        // With no delay stored yet, the ride is treated as on time.
        val delay = delayStore.holder.liveData.value ?: Delay(true, 0)
        // A delay moves the compared clock back and a lead moves it forward: at 10:00 with a 5 min
        // delay, now is 9:55, so a row departing 9:58 is still ahead.
        val now = AppUtils.currentTimeOfDayMillis() + if (delay.delay) -delay.millis else delay.millis
        // The later of arrival and departure is compared, so a station whose arrival has passed
        // but whose departure has not is still chosen. If every row has passed, nothing is
        // highlighted or scheduled.
        val row = list.firstOrNull { maxOf(it.stationDetails.arrivalTimeMillis, it.stationDetails.departureTimeMillis) > now } ?: return
        setRowByTime(row)
        schedule(timeCalculator.adjustDepartureTime(row, delay))
    }

    /**
     * The per-minute recalculation (RecalculationScheduler): while a row is locked in TIME mode,
     * the delay follows the clock.
     */
    fun recalculate() {
        val controller = this
        controller.logMessage("recalculate call")
        val row = controller.findActiveRow()
        // Acts only while a row is locked and delayReset is set; the delay is recomputed from the
        // arrival, or from the departure when there is no positive arrival.
        if (controller.delayReset && row != null) {
            val details = row.stationDetails
            val arrival = details.arrivalTimeMillis
            val referenceTime = if (arrival <= 0) details.departureTimeMillis else arrival
            val delay = controller.timeCalculator.calculateDelay(referenceTime)
            controller.delayStore.update(delay)
            val scheduler = controller.autoUpdater
            // Restarts the per-minute scheduler if it has stopped, so the loop keeps running until
            // a row click.
            if (!scheduler.running && controller.delayReset) {
                scheduler.start()
            }
        }
    }
}
