package app.stations

import android.os.Looper
import app.callbacks.CallbackHandler
import app.dialogsection.ZstRatioFragment
import app.model.rows.StationItem
import app.station.XmlttpDialogFragment
import app.ui.callbacks2.CallbackDispatcher
import dialogsection.DialogRatio
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import testing.TimetableScreenTest
import testing.waitFor

/** J55 from the timetable menu: "Změna layoutu" (the layout ratio dialog) and "ŽST" (the station dialog). */
@RunWith(RobolectricTestRunner::class)
class LayoutRatioMenuTest : TimetableScreenTest() {
    private fun open() = openTimetable(backend.timetableXml(Backend.Train("1234", "Os", listOf(
        Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(60)),
        Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(102), null)))))

    @Test
    fun aChosenRatioIsStoredAndAppliedToTheScreen() {
        val fragment = open()
        assertEquals(DialogRatio.RATIO_60_40, fragment.mainViewModel.flowState.value)

        XmlFragmentActions(2, fragment).invoke(MenuLayout.LAYOUT_CHANGE)
        val fm = fragment.requireActivity().supportFragmentManager
        waitFor { fm.findFragmentByTag("LayoutRatioDialog") != null }
        val dialog = fm.findFragmentByTag("LayoutRatioDialog") as ZstRatioFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DialogRatio.RATIO_60_40, dialog.ratio)

        // the choice the dialog's list hands on
        CallbackDispatcher(2, dialog).invoke(DialogRatio.RATIO_50_50)
        assertEquals(DialogRatio.RATIO_50_50, fragment.mainViewModel.flowState.value)
        assertEquals("RATIO_50_50", fragment.layoutRatioPref.prefs.getString("layout_ratio", null))
        waitFor { fm.findFragmentByTag("LayoutRatioDialog") == null }
    }

    @Test
    fun theStationDialogListsTheStationsAndHandsOnTheChosenOne() {
        val fragment = open()
        XmlFragmentActions(2, fragment).invoke(MenuMap.ZST)
        val fm = fragment.requireActivity().supportFragmentManager
        waitFor { fm.findFragmentByTag("ZSTDialog") != null }
        val dialog = fm.findFragmentByTag("ZSTDialog") as XmlttpDialogFragment
        shadowOf(Looper.getMainLooper()).idle()

        // the list's click on Beroun
        val beroun = fragment.mainViewModel.crossingManager.rows.value!!.filterIsInstance<StationItem>().last()
        CallbackHandler(3, dialog).invoke(beroun)
        assertEquals(beroun, fragment.mainViewModel.timetableManager.selectedStation.value)
    }
}
