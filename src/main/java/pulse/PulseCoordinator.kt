package pulse

import java.util.Timer
import kotlin.concurrent.timerTask

/** Receives the ride's pulse: one call each period while the pulse timer runs. */
fun interface PulseListener {
    fun onPulse()
}

/**
 * The timer behind the ride's pulse. A cancelled java.util.Timer cannot be scheduled again, so
 * each start takes a new one.
 */
class PulseController {
    var isRunning = false
    var timer = Timer("pulse", true)
    var pulseListener: PulseListener? = null

    fun startPulse(periodMs: Long) {
        if (isRunning) return
        timer = Timer("pulse", true)
        timer.schedule(timerTask { pulseListener?.onPulse() }, 0L, periodMs)
        isRunning = true
    }

    fun stopPulse() {
        if (!isRunning) return
        timer.cancel()
        isRunning = false
    }
}

/** Drives the ride's time ticks (the time mode and the header clock) through its listener. */
class PulseCoordinator(listener: PulseListener) {
    val pulseController = PulseController().also { it.pulseListener = listener }

    fun start() = pulseController.startPulse(PERIOD_MS)

    fun stop() = pulseController.stopPulse()

    companion object {
        const val PERIOD_MS = 1000L
    }
}
