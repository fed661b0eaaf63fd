/*
 * Presses the menu's SPO_SHORT action three times and reads the view model's `timeSpoToggle`. The
 * first press turns time SPO on. With `locked` set, a press leaves the state as it is. Once
 * unlocked, the next press turns it off.
 */
package app.stations

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import testing.TimetableScreenTest

/** J48 from the timetable: the menu's time-SPO switch (SPO_SHORT) turns time SPO on, and off again; while it is locked it stays. */
@RunWith(RobolectricTestRunner::class)
class TimeSpoMenuTest : TimetableScreenTest() {
    @Test
    fun theTimeSpoSwitchTurnsTimeSpoOnAndOff() {
        val stops = listOf(
            Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(60)),
            Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(102), null))
        val fragment = openTimetable(backend.timetableXml(Backend.Train("1234", "Os", stops)))
        // `state` is read after each press; `locked` is set directly on the same object.
        val toggle = fragment.mainViewModel.timeSpoToggle
        val actions = XmlFragmentActions(2, fragment)

        actions(MenuSpoShort.SPO_SHORT)
        assertEquals(true, toggle.state.value)
        toggle.locked = true
        // While locked, the press leaves the state at true.
        actions(MenuSpoShort.SPO_SHORT)
        assertEquals(true, toggle.state.value)
        toggle.locked = false
        // Unlocked again, the same action turns time SPO off.
        actions(MenuSpoShort.SPO_SHORT)
        assertEquals(false, toggle.state.value)
    }
}
