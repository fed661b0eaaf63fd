package app.pdf.handlers

import app.core3.CountdownSource
import kotlinx.coroutines.delay

class ProgressCountdown(
    private val source: CountdownSource
) {
    // Publishes the remaining seconds once per second, then marks the countdown as finished.
    suspend fun run() {
        val seconds = source.durationSeconds
        source.secondsLeft.value = seconds
        for (i in 0 until seconds) {
            delay(1_000L)
            // For example, durationSeconds 3 publishes 3, then 2, 1, 0. A zero or negative
            // duration skips the loop.
            source.secondsLeft.value = source.durationSeconds - i - 1
        }
        source.isRunning.value = false
        source.secondsLeft.value = 0
    }
}
