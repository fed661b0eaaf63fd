/*
 * Signs in against the Backend stub, starts XmlActivity for train 1234 and opens the
 * train-documents dialog by calling the menu action on its XMLFragment, then waits until the
 * dialog's list holds its rows. Both tests share openDocuments, which hands back the activity and
 * the dialog's RecyclerView, and row, which lays that list out so a row's view exists before its
 * button is clicked. Each test then clicks a ZOB or VV button and reads the intent Robolectric
 * recorded as started, matching its extras against the records the backend holds.
 */
package app.ui.callbacks2

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.crossing.ChooseVdDialog
import app.stations.MenuDayDocs
import app.stations.XmlFragmentActions
import cz.melterel.etd.AppComponent
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.vv.VVActivity
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.IntentXmlData
import cz.melterel.etd.zob.ui.ZobActivity
import dagger.hilt.internal.GeneratedComponentManager
import extensions.EXTRA_INTENT_XML_DATA
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend
import testing.waitFor

/**
 * J19 from the timetable's list menu: the train's documents dialog (ChooseVdDialog, its list TrainDocumentationAdapter)
 * lists the brake report and the vehicle list that the backend stand-in holds for the train; a row's ZOB
 * button opens the brake report screen, its VV button the vehicle list, each through the timetable screen.
 */
@RunWith(RobolectricTestRunner::class)
class TrainDocumentsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Started when the test instance is built, so it answers every call made during the test;
     * tearDown closes it.
     */
    private val backend = Backend().start()
    private val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    /**
     * Kept so tearDown can end the activity; it stays null when a test fails before openDocuments
     * builds the activity.
     */
    private var controller: ActivityController<XmlActivity>? = null

    init {
        // JUnit builds a new instance for each test, so this runs before every test body and
        // before any activity starts.
        testing.installManagementApp(context)
    }

    @After
    fun tearDown() {
        // Only an activity that is not yet destroyed is driven through pause, stop and destroy.
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        backend.close()
        testing.closeDatabase()
    }

    /** The timetable screen of train 1234 with its documents dialog open from the list's menu ("Vlaková dokumentace"). */
    private fun openDocuments(): Pair<XmlActivity, RecyclerView> {
        // Sign-in comes first so the timetable screen's requests are made for a signed-in user.
        runBlocking { testing.signIn(graph, backend) }
        // "TR/1154/1234" is the value later expected as the ZOB intent's tr_ident, and via "Praha"
        // the VV intent's start_station.
        val data = IntentXmlData(1234, "PA", false, false, 0, false, false, "missing.xml", "TR/1154/1234", "54-5457",
            via = "Praha", destination = "Brno", departureTime = 0L)
        controller = Robolectric.buildActivity(XmlActivity::class.java, Intent(context, XmlActivity::class.java).putExtra(EXTRA_INTENT_XML_DATA, data)).setup()
        val activity = controller!!.get()
        val timetable = activity.supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment
        // Runs the train-documents menu action directly, without opening the menu itself.
        XmlFragmentActions(2, timetable).invoke(MenuDayDocs.TRAIN_DOCS)
        lateinit var list: RecyclerView
        // Polls until the dialog, found by its tag in the fragment's child manager, shows a list
        // of more than two rows: the header plus both documents.
        waitFor {
            val dialog = timetable.childFragmentManager.findFragmentByTag("DialogChooseVD") as ChooseVdDialog?
            list = dialog?.view?.findViewById(R.id.rv_vd) ?: return@waitFor false
            (list.adapter?.itemCount ?: 0) > 2
        }
        return activity to list
    }

    /** The list's row at [position], scrolled into view and laid out. */
    private fun RecyclerView.row(position: Int): View {
        // Without a measure and layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null; the fixed 1000 by 1000 box gives it
        // room to bind the scrolled-to row.
        scrollToPosition(position)
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 1000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun theDialogListsTheTrainsDocumentsAndOpensTheBrakeReport() {
        val (activity, list) = openDocuments()
        // the header, then the brake report and the vehicle list, each with the station it was written at
        assertEquals(3, list.adapter!!.itemCount)
        // Row 0 is the header, so row 1 is expected to be the backend's first brake report.
        val station = backend.brakeReports[0].station.name
        val report = list.row(1)
        assertEquals(station, report.findViewById<TextView>(R.id.tv_station_item_train_docuemntation)!!.text.toString())

        report.findViewById<Button>(R.id.btn_zob_item_train_documentation)!!.performClick()
        // Runs the work the click posted to the main looper before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ZobActivity::class.java.name, started.component!!.className)
        assertEquals(backend.brakeReports[0].id, started.getLongExtra("zob_id", 0))
        assertEquals("TR/1154/1234", started.getStringExtra("tr_ident"))
        // Opening the report also sets the view model's zobOpen flag and dismisses the documents
        // dialog, as the next line checks.
        assertTrue(activity.viewModel.state.zobOpen.value == true)
        assertTrue((activity.supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment).childFragmentManager.findFragmentByTag("DialogChooseVD") == null)
    }

    @Test
    fun aVehicleListRowOpensTheVehicleList() {
        val (activity, list) = openDocuments()
        // Scans every row after the header and takes the first whose VV button is visible; first
        // throws if no row has one.
        val vv = (1 until list.adapter!!.itemCount).map { list.row(it).findViewById<Button>(R.id.btn_vv_item_train_documentation)!! }
            .first { it.visibility == View.VISIBLE }
        vv.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals(VVActivity::class.java.name, started.component!!.className)
        assertEquals(backend.trainStatements[0].id, started.getLongExtra("vv_id", 0))
        // The vehicle list starts from the via station given in the intent data.
        assertEquals("Praha", started.getStringExtra("start_station"))
    }
}
