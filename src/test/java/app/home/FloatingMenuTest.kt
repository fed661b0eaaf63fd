package app.home

import android.os.Looper
import android.view.View
import androidx.compose.runtime.snapshots.Snapshot
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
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
import testing.waitFor

/** J48: the timetable list's floating menu opens from its button, and its entries start their jobs. */
@RunWith(RobolectricTestRunner::class)
class FloatingMenuTest : TimetableScreenTest() {
    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }

    /** The menu's clickable nodes by their text or description, after the menu is laid out. */
    private fun XMLFragment.menu(): Map<String, SemanticsNode> {
        // the next frames (a recomposition waits for one)
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val view = binding.composeView
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        return root(view)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .associateBy { (it.config.getOrNull(SemanticsProperties.Text) ?: emptyList()).joinToString { t -> t.text } +
                (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()).joinToString() }
    }

    /** Train 1234's timetable screen, from Praha to Beroun. */
    private fun open(): XMLFragment {
        val stops = listOf(
            Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(60)),
            Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(102), null))
        return openTimetable(backend.timetableXml(Backend.Train("1234", "Os", stops)))
    }

    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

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
}
