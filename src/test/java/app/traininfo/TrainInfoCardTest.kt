package app.traininfo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.components.AppUtils
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.Backend
import testing.TimetableScreenTest

/** J54: the train info card on the timetable screen of a train that the search found. */
@RunWith(RobolectricTestRunner::class)
class TrainInfoCardTest : TimetableScreenTest() {
    @After
    fun closeCard() {
        ShadowDialog.getShownDialogs().forEach { testing.disposeCompositions(it.window?.decorView) }
    }

    private fun composeRoot(view: View): ViewRootForTest? = when {
        view is ViewRootForTest -> view
        view is ComposeView && view.childCount > 0 -> composeRoot(view.getChildAt(0))
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The texts the dialog's card shows, after its window is drawn once (Compose lays out on drawing). */
    private fun texts(dialog: AlertDialog): List<String> {
        val decor = dialog.window!!.decorView
        decor.draw(Canvas(Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)))
        return composeRoot(decor)!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }
    }

    /** J54 from the search: when the found train's departure comes, its info card shows over its timetable. */
    @Test
    fun theTrainInfoCardShowsWhenTheFoundTrainsDepartureComes() {
        val leaves = at(10)
        backend.trains["1234"] = Backend.Train("1234", "Os", listOf(
            Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, leaves),
            Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(30), null)), d3 = true)
        runBlocking { testing.signIn(graph, backend) }
        controller = Robolectric.buildActivity(XmlActivity::class.java, testing.foundTrainIntent(context, graph)).setup()
        val fragment = controller!!.get().supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment
        // the departure's timer starts once the start-up load is done
        testing.waitFor { fragment.uiController.adapter != null && fragment.mainViewModel.startupTask.isCompleted }
        val card = { ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { composeRoot(it.window!!.decorView) != null } }
        // no card before the departure
        assertNull(card())

        // the ten minutes to the departure pass
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        val shown = texts(card()!!)
        val trIdent = fragment.mainViewModel.railwayModel.timetable!!.tRIdent!!
        // the phone's portrait card: one header label, the train's values and its route
        assertEquals(
            listOf("Informace o vlaku", "1234", "Os", AppUtils.formatDateGerman(fragment.mainViewModel.intentData.validForDay), trIdent, "Praha hl.n.", "Beroun", "$leaves:00"),
            shown.filter { it.isNotEmpty() }.take(8))
    }
}
