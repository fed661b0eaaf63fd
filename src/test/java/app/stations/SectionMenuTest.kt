/*
 * Checks that the "Úseky" entry of the side-panel screen's floating menu shows a
 * `DialogSectionFragment` under the "SectionDialog" tag; a two-stop train is enough to open the
 * screen.
 */
package app.stations

import app.dialogsection.DialogSectionFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import testing.TimetableScreenTest
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
import testing.clickMenuEntry
import testing.waitFor

/** J55 from the side-panel timetable screen: the floating menu's "Úseky" entry opens the section dialog. */
@RunWith(RobolectricTestRunner::class)
class SectionMenuTest : TimetableScreenTest() {
    @Test
    fun theSectionEntryOpensTheSectionDialog() {
        val stops = listOf(
            Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(60)),
            Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(102), null))
        // `screen` picks the side-panel activity, whose floating menu carries the entry.
        val fragment = openTimetable(backend.timetableXml(Backend.Train("1234", "Os", stops)), screen = XmlTTPActivity::class.java)

        fragment.clickMenuEntry("Úseky")
        val fm = fragment.requireActivity().supportFragmentManager
        // The dialog is committed asynchronously, so the tag is polled before its type is checked.
        waitFor { fm.findFragmentByTag("SectionDialog") != null }
        assertTrue(fm.findFragmentByTag("SectionDialog") is DialogSectionFragment)
    }
}
