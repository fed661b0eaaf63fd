/*
 * Saves train 45's timetable, which has two level crossings, then opens XmlActivity on it with an
 * intent carrying IntentXmlData and drives the timetable fragment's menu. One test filters the
 * crossing chooser by kilometre, marks a row, and checks the mark in the crossing DAO, in the
 * orchestrator and on the row's button. The other test hides and shows the crossing rows through
 * the floating menu. The init block closes the database and installs the management app before any
 * activity exists. tearDown disposes compositions before destroying the activity and then closes
 * the database again.
 */
package app.crossing

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.AppComponent
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.IntentXmlData
import dagger.hilt.internal.GeneratedComponentManager
import extensions.EXTRA_INTENT_XML_DATA
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.clickMenuEntry
import testing.waitFor

/** J45: the timetable menu's crossing list shows the train's level crossings; one marked there is kept for the train. */
@RunWith(RobolectricTestRunner::class)
class CrossingListTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The application context is Hilt's generated component manager; its component gives the
     * repositories and the database that the test reads and writes directly.
     */
    private val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    private var controller: ActivityController<XmlActivity>? = null

    init {
        testing.closeDatabase()
        testing.installManagementApp(context)
    }

    @After
    fun tearDown() {
        // the screen's SPO panel is a Compose view
        testing.disposeCompositions(controller?.get()?.window?.decorView)
        // Only an activity not yet destroyed is taken down through pause, stop and destroy.
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        testing.closeDatabase()
    }

    /**
     * Every crossing becomes a TypPoint 2 point with a RailCross child; only the kilometre, the
     * name and the latitude vary.
     */
    private fun crossing(km: String, name: String, lat: Double) =
        """<TimetableEntry><Point TypPoint="2" KmPoloha="$km" GPSLatitude="$lat" GPSLongtitude="14.3"><RailCross RailCrossName="$name" Qualifier="0701"/></Point></TimetableEntry>"""

    /**
     * The two crossings at km 12.3 and 21.7 lie between the stations at km 0.0 and 28.4, and the
     * kind K1 resolves to the abbreviation Os.
     */
    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
<ETDTimetable TRIdent="TR-45" StartPoint="Praha hl.n." EndPoint="Beroun" RegularDeparture="08:00:00">
<Route><TrackSection LineName="171" D3="false" NumberOfTracks="1"><Track TrackName="1" TrackType="primary" TrackOrder="1">
<TimetableEntry><EntryHeader TrainNumber="45" kmPos="0.0" KindOfTrainId="K1"/><Station Name="Praha hl.n." Departure="08:00:00" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="0.0" GPSLatitude="50.08" GPSLongtitude="14.43"/></TimetableEntry>
${crossing("12.3", "P1201 Radotín", 50.01)}
${crossing("21.7", "P1215 Dobřichovice", 49.98)}
<TimetableEntry><EntryHeader TrainNumber="45" kmPos="28.4" KindOfTrainId="K1"/><Station Name="Beroun" Arrival="08:40:00" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="28.4" GPSLatitude="49.96" GPSLongtitude="14.07"/></TimetableEntry>
</Track></TrackSection></Route>
<SharedAttributes><KindsOfTrain><KindOfTrain Id="K1" Abbreviation="Os"/></KindsOfTrain></SharedAttributes>
</ETDTimetable>"""

    /** Train 45's timetable screen, its file stored. */
    private fun openScreen() {
        runBlocking {
            // The file is saved blocking, so the screen opened next finds the file named in the
            // intent.
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TR-45.xml", TrainIdent(45, "Os", null, null, null, null, null, null, "PA-45"), "PA-45", 1L, null, xml, false, 5L, 5L), false)
        }
        // The file name, TR ident and PA ident match the saved entity.
        val data = IntentXmlData(45, "PA-45", true, false, 0, false, false, "TR-45.xml", "TR-45", "54-5457", departureTime = System.currentTimeMillis())
        controller = Robolectric.buildActivity(XmlActivity::class.java, Intent(context, XmlActivity::class.java).putExtra(EXTRA_INTENT_XML_DATA, data)).setup()
    }

    @Test
    fun theListShowsTheCrossingsAndOneMarkedThereIsKeptForTheTrain() {
        openScreen()
        val activity = controller!!.get()
        // Rows appear asynchronously after setup, so the menu is used only after they do.
        waitFor { !(activity.viewModel.rideState.rows.value as List<*>?).isNullOrEmpty() }
        val list = activity.supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment

        // the timetable menu's "Seznam přejezdů"
        list.clickMenuEntry("Seznam přejezdů")
        waitFor { list.childFragmentManager.findFragmentByTag("DialogChooseCrossing") != null }
        val dialog = list.childFragmentManager.findFragmentByTag("DialogChooseCrossing") as CrossingChooserDialog
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.rv_choose_crossing)!!
        val adapter = rows.adapter as CrossingAdapter
        // Before any filter, both crossings are listed in the timetable's order.
        assertEquals(listOf("P1201 Radotín", "P1215 Dobřichovice"), adapter.shownItems.map { it.railCrossName })

        // the driver looks the second one up by its kilometre and marks it
        dialog.editText1.setText("21")
        // Typing 21 keeps only the crossing at km 21.7 and drops the one at 12.3.
        assertEquals(listOf("P1215 Dobřichovice"), adapter.shownItems.map { it.railCrossName })
        // The RecyclerView is measured and laid out by hand so that a view holder exists for
        // position 0.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1000, 1000)
        val row = rows.findViewHolderForAdapterPosition(0) as CrossingViewHolder
        row.actionButton.performClick()
        // Queries the crossings stored for TR-45 afresh on each call, so waitFor can poll while
        // the save runs in the background.
        val saved = { runBlocking { graph.providesApplicationDatabaseProvider.get().crossingDao.getAllByTrIdent("TR-45") }.map { it.crossingIdentification } }
        waitFor { saved().isNotEmpty() }

        assertEquals(listOf("P1215 Dobřichovice"), saved())
        // The mark reaches the fragment view model's orchestrator as well as the database.
        assertEquals(listOf<Any?>("P1215 Dobřichovice"), list.xmlViewModel.orchestrator.crossingIds)
        // Laid out again so that the rebound row shows its marked state.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1000, 1000)
        // Once the row is marked, its button reads Zrušit.
        assertEquals("Zrušit", (rows.findViewHolderForAdapterPosition(0) as CrossingViewHolder).actionButton.text.toString())
    }

    /** The floating menu's "Přejezdy" hides the crossing rows of the list, and shows them again. */
    @Test
    fun theMenuHidesAndShowsTheCrossingRows() {
        openScreen()
        val list = controller!!.get().supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment
        waitFor { list.uiController.adapter != null }
        // Counts the crossing items in the controller's current list; the stored timetable has
        // two.
        val shown = { list.uiController.controller.updatedListItecDoc!!.filterIsInstance<app.model.rows.RailCrossItem>().size }
        // Taken while the crossings are shown, so with them hidden the adapter holds all - 2
        // items.
        val all = list.uiController.adapter!!.itemCount
        assertEquals(2, shown())

        list.clickMenuEntry("Přejezdy")
        waitFor { shown() == 0 }
        assertEquals(all - 2, list.uiController.adapter!!.itemCount)

        // A second click of the same entry brings back both rows and the original count.
        list.clickMenuEntry("Přejezdy")
        waitFor { shown() == 2 }
        assertEquals(all, list.uiController.adapter!!.itemCount)
    }
}
