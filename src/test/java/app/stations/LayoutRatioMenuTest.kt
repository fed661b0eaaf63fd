/*
 * Drives the floating menu of the side-panel timetable screen, finding entries by their text. The
 * ratio test opens the layout dialog, checks that it starts from the current 60/40 split and feeds
 * it a 50/50 choice. It then checks the view model's flow, the stored preference string and that
 * the dialog closes. The station test draws the station dialog's window so that Compose builds its
 * semantics. It then clicks the last "Příjezd" node and checks that Beroun is marked as arrived
 * and selected. `composeRoot` finds the Compose root in the dialog's view tree.
 */
package app.stations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.dialogsection.ZstRatioFragment
import app.model.rows.StationItem
import app.station.XmlttpDialogFragment
import app.ui.callbacks2.CallbackDispatcher
import dialogsection.DialogRatio
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import testing.TimetableScreenTest
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
import testing.clickMenuEntry
import testing.waitFor

/** J55 from the side-panel timetable screen's floating menu: "Změna layoutu" (the layout ratio dialog) and "ŽST" (the station dialog, its station cards). */
@RunWith(RobolectricTestRunner::class)
class LayoutRatioMenuTest : TimetableScreenTest() {
    /**
     * Passing `screen` opens the side-panel activity, which is the one that carries the floating
     * menu under test.
     */
    private fun open() = openTimetable(backend.timetableXml(Backend.Train("1234", "Os", listOf(
        Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(60)),
        Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(102), null)))), screen = XmlTTPActivity::class.java)

    @Test
    fun aChosenRatioIsStoredAndAppliedToTheScreen() {
        val fragment = open()
        assertEquals(DialogRatio.RATIO_60_40, fragment.mainViewModel.flowState.value)

        fragment.clickMenuEntry("Změna layoutu")
        val fm = fragment.requireActivity().supportFragmentManager
        // The fragment manager shows the dialog asynchronously, so the tag lookup is polled before
        // the cast.
        waitFor { fm.findFragmentByTag("LayoutRatioDialog") != null }
        val dialog = fm.findFragmentByTag("LayoutRatioDialog") as ZstRatioFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DialogRatio.RATIO_60_40, dialog.ratio)

        // the choice the dialog's list hands on
        CallbackDispatcher(2, dialog).invoke(DialogRatio.RATIO_50_50)
        assertEquals(DialogRatio.RATIO_50_50, fragment.mainViewModel.flowState.value)
        // The stored value is the enum's name, so the same ratio can be restored from the string
        // when the screen starts again.
        assertEquals("RATIO_50_50", fragment.layoutRatioPref.prefs.getString("layout_ratio", null))
        waitFor { fm.findFragmentByTag("LayoutRatioDialog") == null }
    }

    @Test
    fun theStationDialogListsTheStationsAndHandsOnTheChosenOne() {
        val fragment = open()
        fragment.clickMenuEntry("ŽST")
        val fm = fragment.requireActivity().supportFragmentManager
        waitFor { fm.findFragmentByTag("ZSTDialog") != null }
        val dialog = fm.findFragmentByTag("ZSTDialog") as XmlttpDialogFragment
        shadowOf(Looper.getMainLooper()).idle()

        // the driver marks Beroun's arrival on its card (the last of the list's cards)
        val beroun = fragment.mainViewModel.crossingManager.rows.value!!.filterIsInstance<StationItem>().last()
        val decor = dialog.dialog!!.window!!.decorView
        // Drawing the window forces layout and composition, so the semantics tree is populated;
        // `createBitmap` throws if the decor view has zero width or height.
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        // Merged semantics fold a button's text into its clickable node, so each node found by the
        // "Příjezd" text also carries `OnClick`.
        val arrivals = composeRoot(decor)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Příjezd" } == true }
        // Each station card has one arrival button: two stations give two nodes, in card order.
        assertEquals(2, arrivals.size)
        arrivals.last().config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(beroun._flags.isArrival)
        assertEquals(beroun, fragment.mainViewModel.timetableManager.selectedStation.value)
        // Disposing the dialog's compositions ends the Compose work it started.
        testing.disposeCompositions(decor)
    }

    /**
     * Depth-first search that returns the first `ViewRootForTest` found, or null when the tree has
     * none, in which case the `!!` in the caller fails.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }
}
