/*
 * Measures elapsed monotonic time since a stored reading, taken in nanoseconds relative to
 * MonotonicClock.startNanos, and returns it as a Long duration value. The result saturates to
 * infinite instead of wrapping when the origin is already saturated or the subtraction overflows.
 */
package app.timing

import common.toDuration
import conversions.convertUnit

abstract class TimeMark : Comparable<TimeMark> {
    companion object {
        /**
         * Returns the time elapsed since [origin], a reading relative to [MonotonicClock.startNanos],
         * saturating instead of overflowing.
         */
        @JvmStatic
        fun elapsedSince(origin: Long): Long {
            // The current reading uses the same base as origin, so the two can be subtracted
            // directly.
            val now = System.nanoTime() - MonotonicClock.startNanos
            val unit = DurationUnit.NANOSECONDS
            val result: Long
            // origin is already saturated (Long.MIN_VALUE or Long.MAX_VALUE)
            if (((origin - 1L) or 1L) == Long.MAX_VALUE) {
                // Both saturated origins give an infinite result of the opposite sign, so an
                // origin at Long.MIN_VALUE is reported as infinitely long ago.
                result = Duration.negate(if (origin < 0L) Duration.NEG_INFINITE else Duration.INFINITE)
            } else {
                val diff = now - origin
                // the subtraction overflowed
                if (((diff xor now) and (diff xor origin).inv()) < 0L) {
                    val millis = DurationUnit.MILLISECONDS
                    if (unit < millis) {
                        val unitsInMilli = convertUnit(1L, millis, unit)
                        // Splitting both readings into whole milliseconds and a sub-millisecond
                        // remainder keeps each difference in range. The two parts are then added
                        // back together as durations.
                        val resultMs = now / unitsInMilli - origin / unitsInMilli
                        val resultUnit = now % unitsInMilli - origin % unitsInMilli
                        result = Duration.plus(toDuration(resultMs, millis), toDuration(resultUnit, unit))
                    } else {
                        result = Duration.negate(if (diff < 0L) Duration.NEG_INFINITE else Duration.INFINITE)
                    }
                } else {
                    result = toDuration(diff, unit)
                }
            }
            return result
        }
    }
}
