/*
 * Decides, each time onAction runs, whether the departure highlight in the station list should
 * move on, and moves it through stopHighlight. The mode given at construction picks the rule.
 * MANUAL does nothing. TIME works from currentStation's stay and departure times. GPS works from
 * closestStation, but only while not paused. In both rules a row with the T symbol stops the
 * highlight at once, and a triangle row stops it according to its arrival time. stopHighlight then
 * clears the selected row's flag and flips the next row's flag, using the view model's row manager
 * and redrawer.
 */
package app.stations

import android.util.Log
import app.components.AppUtils
import app.model.rows.StationItem
import app.components.AppUtils as TimeUtils
import common.ResultUtils
import java.util.Date
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import cz.melterel.etd.xmlttp.model.Delay
import cz.melterel.etd.xmlttp.model.DelayType
import cz.melterel.etd.xmlttp.model.SpecialSymbol
import kotlin.math.abs

class HighlightController(
    val viewModel: XmlFragmentViewModel,
    var startMode: DelayMode,
    val isMidnight: Boolean
) : ActionListener {

    /**
     * Read only in TIME mode, and nothing in this class assigns it.
     */
    var currentStation: StationItem? = null
    /**
     * Read only in GPS mode; when it is null, a call only logs.
     */
    var closestStation: StationItem? = null
    /**
     * Skips the GPS-mode checks while true; TIME mode ignores it.
     */
    var paused: Boolean = false
    /** Whether the trains' sound alert is on (the rows' delivery sets it, XmlFragmentActions kind 1). */
    var alertMode: Boolean = false

    /**
     * Started in init only for GPS mode, with this controller passed as its ActionListener.
     */
    val timer: EventPayload = EventPayload(this, 1000L)
    /**
     * width holds the key hash of the station whose long stay is being counted down, or 0 when
     * none is tracked. height holds the remaining countdown, which drops by 1000 on each TIME-mode
     * call for that station.
     */
    val blinkDelay = Size2()

    init {
        if (startMode == DelayMode.GPS) {
            Logger.i("HighlightController", "HighlightController start")
            timer.start()
        }
        logDebug("DepartureFieldHighlightController init with is midnight: $isMidnight")
    }

    override fun onAction() {
        if (startMode == DelayMode.MANUAL) {
            return
        }

        if (startMode == DelayMode.TIME) {
            currentStation?.let { station ->
                val matchesSymbol =
                    station.matchesSpecialSymbol(SpecialSymbol.SYMBOL_T) ||
                            station.matchesSpecialSymbol(SpecialSymbol.SYMBOL_TRIANGLE) ||
                            station.matchesSpecialSymbol(SpecialSymbol.SYMBOL_PLUS)
                val stationDetails = station.stationDetails

                if (matchesSymbol) {
                    logDebug("action based on symbol called")
                    when {
                        station.matchesSpecialSymbol(SpecialSymbol.SYMBOL_T) -> stopHighlight()
                        station.matchesSpecialSymbol(SpecialSymbol.SYMBOL_TRIANGLE) -> {
                            // An arrival time of 0 skips the triangle rule entirely.
                            stationDetails.arrivalTimeMillis.takeIf { it != 0 }?.let {
                                val currentTime = TimeUtils.currentTimeOfDayMillis()
                                val now = TimeUtils.currentTimeOfDayMillis()
                                val minusRule = now > stationDetails.departureTimeMillis
                                // The delay is the distance from departure to now plus 1000. The
                                // highlight stops once the arrival time plus the Delay's millis is
                                // earlier than the current time of day.
                                val delay = Delay(minusRule, abs(stationDetails.departureTimeMillis - now) + 1000)
                                if (delay.millis + it < currentTime) {
                                    stopHighlight()
                                }
                            }
                        }
                        station.matchesSpecialSymbol(SpecialSymbol.SYMBOL_PLUS) -> Unit
                    }
                } else if (stationDetails.stayTimeMillis <= 0) {
                    logDebug("stay time less then zero")
                } else {
                    val stayTime = stationDetails.stayTimeMillis
                    logDebug("setBlinkDelay called with time: $stayTime")

                    // Example: a newly seen station with a 25000 stay becomes the tracked key and
                    // gets a 30000 countdown. Each call then subtracts 1000, so the 31st call
                    // reaches -1000. Stays of 20000 or less clear the tracked key.
                    if (stayTime > 20000) {
                        if (blinkDelay.width != station.key.hashCode()) {
                            blinkDelay.width = station.key.hashCode()
                            Log.d("BlinkDelay", "setting time delay to 30s")
                            blinkDelay.height = 30000
                        }
                    } else {
                        Log.d("BlinkDelay", "clear row id called")
                        blinkDelay.width = 0
                    }
                    if (blinkDelay.width == station.key.hashCode()) blinkDelay.height = blinkDelay.height - 1000

                    val milis = TimeUtils.currentTimeOfDayMillis()
                    // departure time truncated to whole minutes
                    val departureMillis = stationDetails.departureTimeMillis - stationDetails.departureTimeMillis % 60000
                    // Example: a departure of 36125000 is truncated to 36120000, and a current
                    // time of 36130000 is later, so isDelay is true.
                    val isDelay = milis > departureMillis
                    if (isDelay) {
                        Log.d("calculateDelayHighlighter", "is delay: true -" + AppUtils.formatUtcTime(Date(departureMillis.toLong())))
                    } else {
                        Log.d("calculateDelayHighlighter", "is delay: false -" + AppUtils.formatUtcTime(Date(departureMillis.toLong())))
                    }
                    val departureDiff = Delay(isDelay, abs(milis - departureMillis) + 1000)

                    // Returns before the countdown check whenever the Delay reports LEAD.
                    if (departureDiff.delayType == DelayType.LEAD) {
                        logDebug("delay is lead")
                        return
                    }

                    // A key that hashes to 0 yields 0, which is not below zero, so such a station
                    // never stops the highlight by countdown.
                    val blinkMillis = if (station.key.hashCode() == 0) {
                        Log.d("BlinkDelay", "get blink delay: rowid = 0 returning 0")
                        0
                    } else {
                        Log.d("BlinkDelay", "get blink delay: returning " + blinkDelay.height)
                        blinkDelay.height
                    }
                    // The highlight stops only once the countdown is negative, never at exactly 0.
                    if (blinkMillis < 0) {
                        logDebug("highLightColumnDeparture called")
                        stopHighlight()
                    }
                }
            }
        } else if (startMode == DelayMode.GPS && !paused) {
            closestStation?.let { station ->
                val matchesSymbol =
                    station.matchesSpecialSymbol(SpecialSymbol.SYMBOL_T) ||
                            station.matchesSpecialSymbol(SpecialSymbol.SYMBOL_TRIANGLE) ||
                            station.matchesSpecialSymbol(SpecialSymbol.SYMBOL_PLUS)
                val stationDetails = station.stationDetails

                if (matchesSymbol) {
                    Log.d("GPSBLINK", "is special symbol")
                    when {
                        station.matchesSpecialSymbol(SpecialSymbol.SYMBOL_T) -> stopHighlight()
                        station.matchesSpecialSymbol(SpecialSymbol.SYMBOL_TRIANGLE) -> {
                            stationDetails.arrivalTimeMillis.takeIf { it != 0 }?.let {
                                val currentTime = TimeUtils.currentTimeOfDayMillis()
                                if (it < currentTime) {
                                    stopHighlight()
                                }
                            }
                        }
                        station.matchesSpecialSymbol(SpecialSymbol.SYMBOL_PLUS) -> Unit
                    }
                } else {
                    // A null stateInfo also counts as a nonzero ascentPosition here, so such rows
                    // return early unless they have a positive arrival time.
                    if (!(stationDetails.arrivalTimeMillis > 0) && station.stateInfo?.ascentPosition != 0) {
                        Log.d("GPSBLINK", "arrivTExt empty - not blink")
                        return
                    }
                    val milis = stationDetails.departureTimeMillis
                    val minus: Int = milis % 60000
                    val departure: Int = milis - minus
                    Log.d("GPSBLINK", AppUtils.formatUtcTime(Date(stationDetails.departureTimeMillis.toLong())))
                    Log.d("GPSBLINK", "Minus -$minus")
                    val now: Int = TimeUtils.currentTimeOfDayMillis()
                    // x is negative when the minute-truncated departure has already passed.
                    var x: Int = departure - now
                    Log.d("GPSBLINK", ResultUtils.formatDuration(x.toLong()))
                    if (isMidnight) x = abs(x)
                    val departureUsed = departure
                    // Example with isMidnight: a departure of 120000 and a current time of
                    // 86340000 give departure < now, but |x| = 86220000 exceeds 79200000, so the
                    // highlight is kept.
                    if (departureUsed < now) {
                        Log.d("GPSBLINK", "blinking")
                        // around midnight a difference above 22 hours does not blink
                        if (isMidnight && abs(x) > 79200000) {
                            return
                        }
                        stopHighlight()
                    }
                }
            } ?: Log.d("GPSBLINK", "not closest station")
        }
    }

    /**
     * Does nothing without a row manager. The selected row is cleared and redrawn only if it is a
     * StationItem whose flag is currently set.
     */
    fun stopHighlight() {
        val scroll = viewModel.currentRowManager
        if (scroll != null) {
            val currentRow = scroll.selectedRow
            val blinkCallback = viewModel.rowRedrawer
            if (currentRow != null && currentRow is StationItem) {
                val blinkState = currentRow.signalState
                if (blinkState.isDepartureHighLight) {
                    blinkState.isDepartureHighLight = false
                    blinkCallback.refresh(currentRow)
                }
            }

            // The next row's flag is flipped rather than set, so consecutive calls turn it on and
            // off. The last row of allRows is never changed.
            scroll.nextRow?.let {
                if (it != scroll.allRows.last()) {
                    it.signalState.isDepartureHighLight = !it.signalState.isDepartureHighLight
                    blinkCallback.refresh(it)
                }
            }
        }
    }

    fun logDebug(log: String) {
        Log.d("HighlightController", log)
    }
}
