package app.core2

import app.components.AppUtils
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J35 (TIME mode): the delay against a departure time of day, as MoveTimeController takes it. */
@RunWith(RobolectricTestRunner::class)
class DelayCalculatorTest {

    @Test
    fun departureInThePastIsADelayAndOneInTheFutureALead() {
        val now = AppUtils.currentTimeOfDayMillis()
        // Two and a half minutes late: a delay, one second added.
        val late = DelayCalculator.calculateDelay(now - 150_000)
        assertTrue(late.delay)
        assertTrue(late.millis in 151_000..153_000)
        // Ten minutes early: a lead, also one second added.
        val early = DelayCalculator.calculateDelay(now + 600_000)
        assertFalse(early.delay)
        assertTrue(early.millis in 599_000..601_000)
    }
}
