package cz.melterel.etd.xmlttp.viewmodel

import androidx.lifecycle.MutableLiveData
import app.components.AppUtils
import app.model.rows.RailItem
import app.model.rows.StationItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The timetable menu's time-SPO switch (MenuSpoShort.SPO_SHORT): [state] is on or off (null: never
 * switched); while [locked] the menu leaves it as it is.
 */
class TimeSpoToggle {
    val state = MutableLiveData<Boolean>()
    var locked = false

    fun set(on: Boolean) {
        state.value = on
    }
}

/**
 * Moves the list's time bound with the clock: every interval (a minute; 5 s while time SPO is on)
 * the station rows whose departure the clock passed since the last move go to [redraw]
 * (ObligationRedrawCallback's rows kind, "StatBoundController").
 */
class StatBoundMover(
    private val scope: CoroutineScope,
    private val rows: () -> List<RailItem>?,
    private val redraw: (Any?) -> Unit
) {
    private var bound = AppUtils.currentTimeOfDayMillis()
    private var job: Job? = null

    init {
        setInterval(60000L)
    }

    fun setInterval(interval: Long) {
        job?.cancel()
        job = scope.launch {
            while (true) {
                delay(interval)
                move()
            }
        }
    }

    private fun move() {
        val now = AppUtils.currentTimeOfDayMillis()
        val passed = rows().orEmpty().filterIsInstance<StationItem>()
            .filter {
                val t = it.stationDetails.departureTimeMillis
                if (now >= bound) t in (bound + 1)..now else t > bound || t <= now
            }
        bound = now
        if (passed.isNotEmpty()) redraw(passed)
    }
}
