/*
 * Counts down once per second into source.secondsLeft and then clears isRunning. With totalSeconds
 * 3, it publishes 3, 2, 1 and 0.
 */
package app.pdf.handlers

import kotlinx.coroutines.delay

class CountdownTicker(
    private val source: TickerSource
) {
    suspend fun run() {
        val total = source.totalSeconds
        source.secondsLeft.value = total
        for (i in 0 until total) {
            delay(1_000L)
            source.secondsLeft.value = source.totalSeconds - i - 1
        }
        source.isRunning.value = false
        source.secondsLeft.value = 0
    }
}
