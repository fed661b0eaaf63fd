/*
 * Checks under Robolectric that a freight train picked from the search opens in the cargo
 * timetable screen. The test sets the side-panel preference and stores the timetable XML in the
 * database. It then builds a SearchFragmentViewModel from the Hilt component's providers so that
 * its download manager can produce the file info for createXmlIntent. After launching the activity
 * from that intent, it checks the view model's type, the rail fragment and the station names bound
 * into the list rows. The database is closed both before each test and after it, so no test
 * inherits an open one.
 */
package cz.melterel.etd.xmlttp.activities

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.map4.ActivityType
import cz.melterel.etd.xmlttp.fragments.jalvotro.v2.JalvoTroFragmentV2
import intents.createXmlIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import android.app.Application
import app.databinding.TrainDetailBinding
import app.stations.ItemHolderX
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import kotlinx.coroutines.runBlocking
import testing.waitFor
import app.evmerio.DataSource
import app.evmerio.TrainInfo
import app.registration2.PreferencesHolder
import cz.melterel.etd.AppComponent
import cz.melterel.etd.main.fragments.search.SearchFragmentViewModel
import dagger.hilt.internal.GeneratedComponentManager

/** J16: a freight train (side panel set to "Nákladní") opens in the cargo timetable screen, from the HV download's stored timetable, its stations in the cargo rows. */
@RunWith(RobolectricTestRunner::class)
class XMLCargoActivityTest {
    /**
     * The application context also serves as the Hilt component holder that is cast below.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Stays null until the test builds the activity, so tearDown has to cope with a test that
     * failed before launch.
     */
    private var controller: ActivityController<XMLCargoActivity>? = null

    /**
     * JUnit creates a new instance for each test, so this runs before every test, ahead of any
     * database use.
     */
    init {
        testing.closeDatabase()
        testing.installManagementApp(context)
    }

    @After
    fun tearDown() {
        testing.disposeCompositions(controller?.get()?.window?.decorView)
        // The activity is destroyed only if it is still alive, stepping it through pause and stop
        // first in lifecycle order.
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        testing.closeDatabase()
    }

    /**
     * There is one track with two stations, Cheb at km 0 and Praha hl.n. at km 220. KindOfTrainId
     * K1 resolves through SharedAttributes to "Nex", the same kind the TrainInfo below carries.
     */
    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
<ETDTimetable TRIdent="TR-16" StartPoint="Cheb" EndPoint="Praha hl.n." RegularDeparture="08:00:00">
<Route><TrackSection LineName="170" D3="false" NumberOfTracks="2"><Track TrackName="1" TrackType="primary" TrackOrder="1">
<TimetableEntry><EntryHeader TrainNumber="16" kmPos="0.0" KindOfTrainId="K1" GPSLatitude="50.08" GPSLongitude="12.37"/><Station Name="Cheb" SR70="5437006" Departure="08:00:00" Track="1"/></TimetableEntry>
<TimetableEntry><EntryHeader TrainNumber="16" kmPos="220.0" KindOfTrainId="K1" GPSLatitude="50.08" GPSLongitude="14.43"/><Station Name="Praha hl.n." SR70="5457076" Arrival="11:00:00" Track="1"/></TimetableEntry>
</Track></TrackSection></Route>
<SharedAttributes><KindsOfTrain><KindOfTrain Id="K1" Abbreviation="Nex"/></KindsOfTrain></SharedAttributes>
</ETDTimetable>"""

    @Test
    fun cargoTrainOpensTheCargoScreenWithTheSidePanel() {
        // the side panel set to "Nákladní"; the HV download of a side-panel train hands on its stored timetable
        context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putInt("stg_side_panel_type", 1).commit()
        // Reaching the AppComponent this way gives the providers the app itself is wired with, so
        // the view model gets the same repositories the activity will use.
        val graph = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val search = SearchFragmentViewModel(context as Application, graph.providesApplicationDatabaseProvider.get(), PreferencesHolder(context),
            graph.providesCompanyRepositoryProvider.get(), graph.providesSettingsRepositoryProvider.get(),
            graph.providesHvHistoryRepositoryProvider.get(), graph.providesFileDaoProvider.get(), graph.providesETDRepositoryProvider.get())
        // The file name "TR-16.xml" and the ids "PA-16"/"TR-16" match the stored entity below, and
        // SIDE_PANEL is the activity type the download starts from.
        val train = TrainInfo(16, "Nex", 0L, 0L, "Cheb", "Praha", 0L, 0L, "CDC", listOf(System.currentTimeMillis()), null, 0,
            "PA-16", "TR-16", DataSource.XML, "TR-16.xml", activityType = ActivityType.SIDE_PANEL)
        // The file must be stored before the intent is built and the activity reads it, hence the
        // blocking call.
        runBlocking {
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TR-16.xml", TrainIdent(16, "Nex", null, null, null, null, null, null, "PA-16"), "PA-16", 1L, null, xml, false, 5L, 5L), false)
        }
        // This is the routing under test: with the side panel set to 1, the intent must name the
        // cargo activity.
        val intent = createXmlIntent(context, search.downloadManager.buildFileInfo(train, "TR-16.xml", false))
        assertEquals(XMLCargoActivity::class.java.name, intent.component!!.className)

        // setup() drives the activity through create, start and resume, so its fragments exist
        // when queried.
        controller = Robolectric.buildActivity(XMLCargoActivity::class.java, intent).setup()
        val activity = controller!!.get()
        // The screen has the cargo type and the side rail panel.
        assertEquals(ActivityType.CARGO, activity.viewModel.activityType)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("RAILWAY_FRAGMENT") is JalvoTroFragmentV2)
        // The timetable's stations in the cargo rows, each with its station row included.
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment
        // Rows are built asynchronously; the wait lasts until there is more than the first two
        // items, which are skipped below.
        waitFor { (fragment.uiController.adapter?.itemCount ?: 0) > 2 }
        val adapter = fragment.uiController.adapter!!
        // Holders are created and bound straight from the adapter for every position from 2
        // onward, without relying on the RecyclerView's own layout.
        val rows = (2 until adapter.itemCount).map { adapter.onCreateViewHolder(fragment.binding.rvXmlItems, adapter.getItemViewType(it)).apply { adapter.onBindViewHolder(this, it) } }
        // Only ItemHolderX rows are kept, and executePendingBindings applies the data binding
        // before the name text is read.
        val names = rows.filterIsInstance<ItemHolderX>().map { (it.binding.apply { executePendingBindings() }.toolbarBinding as TrainDetailBinding).seismicCenterView.text.toString() }
        // The expected order follows the XML, where Cheb comes before Praha hl.n.
        assertEquals(listOf("Cheb", "Praha hl.n."), names)
    }
}
