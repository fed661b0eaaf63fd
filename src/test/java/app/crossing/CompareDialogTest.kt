package app.crossing

import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.test.core.app.ApplicationProvider
import app.stations.MenuSpoTest
import app.stations.XmlFragmentActions
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.spo.ui.fragments.StoredSpoTimetable
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ride.RideData

/**
 * J46: the timetable menu's SPO test (XmlActivity with the stored train TR-61, two SPO instructions on
 * track 1) lists the SPO records near the ride's position and, on its second tab, the timetable XML's
 * records beside them, the XML records whose track the SPO side holds marked.
 */
@RunWith(RobolectricTestRunner::class)
class CompareDialogTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<XmlActivity>? = null
    private var dialog: CrossingChooseDialog? = null

    init {
        testing.closeDatabase()
        testing.installManagementApp(context)
    }

    @After
    fun tearDown() {
        testing.disposeCompositions(dialog?.dialog?.window?.decorView)
        testing.disposeCompositions(controller?.get()?.window?.decorView)
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        testing.closeDatabase()
    }

    private fun at(lat: Double, lon: Double) = Location("gps").apply { latitude = lat; longitude = lon }

    /** The weights of the rows' track names ("1"), as drawn. */
    private fun trackWeights(): List<FontWeight?> = compose.onAllNodesWithText("1").fetchSemanticsNodes().map { node ->
        val layouts = mutableListOf<TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        layouts.single().layoutInput.style.fontWeight
    }

    private fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theSpoTestComparesTheXmlRecordsWithTheSpoRecordsNearTheRide() {
        controller = StoredSpoTimetable.open(context)
        val activity = controller!!.get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment

        XmlFragmentActions(2, fragment).invoke(MenuSpoTest.SPO_TEST)
        shadowOf(Looper.getMainLooper()).idle()
        dialog = fragment.childFragmentManager.findFragmentByTag("DialogSPOTest") as CrossingChooseDialog

        // no position yet: the XML column lists both records, none marked, the SPO column nothing
        compose.onNodeWithText("V TJŘ").performClick()
        compose.waitUntil(5000) { shows("Pečky - Kolín") }
        assertEquals(1, compose.onAllNodesWithText("Úvaly - Klánovice").fetchSemanticsNodes().size)
        assertEquals(listOf(FontWeight.Normal, FontWeight.Normal), trackWeights())

        // the ride passes about 500 m from the first instruction's place: it is the SPO side's record,
        // and the XML records of its track are marked
        activity.viewModel.rideState.positionLive.value = RideData(at(50.0045, 14.6), at(50.0, 14.55), 60)
        compose.waitUntil(5000) { compose.onAllNodesWithText("Úvaly - Klánovice").fetchSemanticsNodes().size == 2 }
        assertEquals(1, compose.onAllNodesWithText("Pečky - Kolín").fetchSemanticsNodes().size)
        assertEquals(listOf(FontWeight.Bold, FontWeight.Bold, FontWeight.Bold), trackWeights())

        // the first tab lists that SPO record; the place tabs its segment and the distance to it
        compose.onNodeWithText("Vše").performClick()
        compose.waitUntil(5000) { shows("250828-0007  1") }
        assertEquals(false, shows("250828-0008  1"))
        compose.onNodeWithText("Dolní panel").performClick()
        compose.waitUntil(5000) { shows("250828-0008") }
        assertEquals(true, shows("250828-0007"))
    }
}
