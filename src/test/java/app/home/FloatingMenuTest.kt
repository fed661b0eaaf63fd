package app.home

import app.crossing.ChooseVdDialog
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import app.model.rows.DetailCallbacks
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import testing.TimetableScreenTest
import testing.click
import testing.menu
import testing.waitFor
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity

/** J48: the timetable list's floating menu opens from its button, and its entries start their jobs. */
@RunWith(RobolectricTestRunner::class)
class FloatingMenuTest : TimetableScreenTest() {
    /** Train 1234's timetable screen [screen], from Praha to Beroun (on a D3 line when [d3]). */
    private fun open(screen: Class<out XmlActivity> = XmlActivity::class.java, d3: Boolean = false): XMLFragment {
        val stops = listOf(
            Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(60)),
            Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(102), null))
        return openTimetable(backend.timetableXml(Backend.Train("1234", "Os", stops)).replace("D3=\"false\"", "D3=\"$d3\""), screen = screen)
    }

    /** J19 from the menu: its button opens the entries, and "Vlaková dokumentace" opens the train's documents. */
    @Test
    fun theMenuOpensAndItsEntryOpensTheTrainDocuments() {
        val fragment = open()
        // closed, the menu shows its row of buttons only
        val closed = fragment.menu()
        assertTrue(closed.keys.none { it.contains("Vlaková dokumentace") })

        closed.getValue("Menu").click()
        waitFor { fragment.menu().keys.any { it.contains("Vlaková dokumentace") } }
        fragment.menu().entries.first { it.key.contains("Vlaková dokumentace") }.value.click()
        waitFor { fragment.childFragmentManager.findFragmentByTag("DialogChooseVD") != null }
        assertNotNull(fragment.childFragmentManager.findFragmentByTag("DialogChooseVD") as ChooseVdDialog?)
        // the entry closed the menu
        assertTrue(fragment.menu().keys.none { it.contains("Vlaková dokumentace") })
    }

    /** The row's "Řazení" turns the list's order round, and back. */
    @Test
    fun theSortButtonTurnsTheListRound() {
        val fragment = open()
        val start = fragment.uiController.controller.direction
        val first = fragment.uiController.adapter

        fragment.menu().getValue("Řazení").click()
        waitFor { fragment.uiController.controller.direction != start }
        assertEquals(if (start == DetailCallbacks.ASC) DetailCallbacks.DSC else DetailCallbacks.ASC, fragment.uiController.controller.direction)
        assertNotSame(first, fragment.binding.rvXmlItems.adapter)
        assertEquals(fragment.uiController.controller.direction, fragment.mainViewModel.timetableManager.sortOrder.value)

        fragment.menu().getValue("Řazení").click()
        waitFor { fragment.uiController.controller.direction == start }
        assertEquals(start, fragment.uiController.controller.direction)
    }

    /** A D3 train's side-panel screen: the button opens the menu, with the side panel's entries that the list's actions handle. */
    @Test
    fun onAD3TrainsSidePanelScreenTheButtonOpensTheMenuWithThePanelsEntries() {
        val fragment = open(XmlTTPActivity::class.java, d3 = true)
        fragment.menu().getValue("Menu").click()
        waitFor { fragment.menu().keys.any { it.contains("Vlaková dokumentace") } }
        val entries = fragment.menu().keys
        for (entry in listOf("Úseky", "ŽST", "Změna layoutu", "Řazení Panel", "Přejezdy", "RELOAD")) {
            assertTrue("$entry in $entries", entries.any { it.contains(entry) })
        }
    }
}
