/*
 * Checks NightModeManager with a Host stub that counts recreate requests instead of recreating an
 * activity. Night and day start times are set an hour before and an hour after the current minute,
 * and the automatic flag is stored in shared_pref_2. initializeNightMode must then choose night,
 * and one hand toggle must turn it off and ask the host to recreate once.
 */
package app.nightmode.ui

import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatDelegate
import androidx.test.core.app.ApplicationProvider
import app.daynight.DayNightPeriod
import app.ui.NightModeHost
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J13: night mode follows the day/night times when automatic, and the toolbar button flips it by hand. */
@RunWith(RobolectricTestRunner::class)
class NightModeManagerTest {
    private class Host : ContextWrapper(ApplicationProvider.getApplicationContext()), NightModeHost {
        var recreated = 0
        override fun recreateWithNightMode() { recreated++ }
    }

    @Test
    fun automaticByTimeThenByHand() {
        val host = Host()
        val manager = NightModeManager(host)
        // The current time as minutes since midnight, 0 to 1439.
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        // night began an hour ago and day comes in an hour (wrapping round midnight)
        manager.setAutoTime(DayNightPeriod.NIGHT, (now + 1380) % 1440 / 60, (now + 1380) % 60)
        // Adding 1380 is the same as subtracting 60 modulo 1440; e.g. at 00:30 (now = 30) night
        // starts at 1410 = 23:30 and day starts at 90 = 01:30.
        manager.setAutoTime(DayNightPeriod.DAY, (now + 60) % 1440 / 60, (now + 60) % 60)
        // commit writes the flag synchronously, so it is in place before initializeNightMode runs.
        host.getSharedPreferences("shared_pref_2", 0).edit().putBoolean("night_mode_auto_status", true).commit()

        manager.initializeNightMode()
        assertTrue(manager.isNightModeOn)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, manager.currentMode)

        manager.toggleNightMode()
        assertFalse(manager.isNightModeOn)
        assertEquals(1, host.recreated)
    }
}
