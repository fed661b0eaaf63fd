/*
 * Robolectric tests that store a three-station timetable (Praha, Beroun, Plzeň) in the app's
 * database, open XmlTTPActivity on it and check the side panel fragment tagged RAILWAY_FRAGMENT.
 * The first test checks the panel's rows and objects ahead, then feeds simulated GPS fixes and
 * checks that the panel scrolls to Beroun. The second test adds a crossing to the timetable and
 * checks that clicking the crossing in the timetable list removes it from the objects ahead. Each
 * test stores its screen in `controller` so that tearDown can destroy it. Loading is asynchronous,
 * so every check first polls with waitFor.
 */
package cz.melterel.etd.xmlttp.fragments.jalvotro.v2

import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.location.Location
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import app.map.items.CrossingItem
import app.map.items.GapItem
import app.map.items.TrackItem
import app.model.rows.RailCrossItem
import app.model.rows.StationItem
import app.stations.DelayMode
import cz.melterel.etd.AppComponent
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.IntentXmlData
import dagger.hilt.internal.GeneratedComponentManager
import extensions.EXTRA_INTENT_XML_DATA
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.waitFor

/** J43: the side rail panel of the timetable screen lists the objects of the route ahead and follows the ride of the phone's GPS. */
@RunWith(RobolectricTestRunner::class)
class SidePanelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The Hilt-generated component, reached by casting the application; the test writes the
     * timetable through its repositories.
     */
    private val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    /**
     * Stays null until a test opens the screen; tearDown then skips the activity and only closes
     * the database.
     */
    private var controller: ActivityController<XmlTTPActivity>? = null

    init {
        // The database is closed here and again in tearDown, so each test instance opens it anew.
        testing.closeDatabase()
        testing.installManagementApp(context)
        // the phone's GPS, on and allowed
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The GPS mode that the first test asserts takes its fixes from this enabled provider.
        shadowOf(context.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    @After
    fun tearDown() {
        // Runs before the destroy below, while the activity's decor view still exists.
        testing.disposeCompositions(controller?.get()?.window?.decorView)
        // A test may already have destroyed the activity; otherwise it goes through pause, stop
        // and destroy in lifecycle order.
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        testing.closeDatabase()
    }

    /**
     * Each station entry is followed by a type-1 point at the same km and coordinates; the second
     * test rewrites the identifier and appends a crossing entry through string replacement.
     */
    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
<ETDTimetable TRIdent="TR-43" StartPoint="Praha hl.n." EndPoint="Plzeň hl.n." RegularDeparture="08:00:00">
<Route><TrackSection LineName="170" D3="false" NumberOfTracks="2"><Track TrackName="1" TrackType="primary" TrackOrder="1">
<TimetableEntry><EntryHeader TrainNumber="43" kmPos="0.0" KindOfTrainId="K1" GPSLatitude="50.08" GPSLongitude="14.43"/><Station Name="Praha hl.n." SR70="5457076" Departure="08:00:00" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="0.0" GPSLatitude="50.08" GPSLongtitude="14.43"/></TimetableEntry>
<TimetableEntry><EntryHeader TrainNumber="43" kmPos="28.4" KindOfTrainId="K1" GPSLatitude="49.96" GPSLongitude="14.07"/><Station Name="Beroun" SR70="5453014" Arrival="08:20:00" Departure="08:22:00" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="28.4" GPSLatitude="49.96" GPSLongtitude="14.07"/></TimetableEntry>
<TimetableEntry><EntryHeader TrainNumber="43" kmPos="114.0" KindOfTrainId="K1" GPSLatitude="49.74" GPSLongitude="13.37"/><Station Name="Plzeň hl.n." SR70="5433007" Arrival="09:20:00" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="114.0" GPSLatitude="49.74" GPSLongtitude="13.37"/></TimetableEntry>
</Track></TrackSection></Route>
<SharedAttributes><KindsOfTrain><KindOfTrain Id="K1" Abbreviation="Os"/></KindsOfTrain></SharedAttributes>
</ETDTimetable>"""

    @Test
    fun panelListsTheRouteAheadAndFollowsTheRide() {
        runBlocking {
            // Blocks until the file is stored, so the activity opened below finds "TR-43.xml".
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TR-43.xml", TrainIdent(43, "Os", null, null, null, null, null, null, "PA-43"), "PA-43", 1L, null, xml, false, 5L, 5L), false)
        }
        // The timetable screen with the side panel, opened as the search opens a stored train.
        val data = IntentXmlData(43, "PA-43", true, false, 0, false, false, "TR-43.xml", "TR-43", "54-5457", departureTime = System.currentTimeMillis())
        // setup() drives the activity through create, start and resume before the panel is looked
        // up.
        controller = Robolectric.buildActivity(XmlTTPActivity::class.java, Intent(context, XmlTTPActivity::class.java).putExtra(EXTRA_INTENT_XML_DATA, data)).setup()
        val activity = controller!!.get()
        val panel = activity.supportFragmentManager.findFragmentByTag("RAILWAY_FRAGMENT") as JalvoTroFragmentV2
        val list = panel.binding.recyclerSecond
        // The panel fills its list asynchronously; the count checks below need it non-empty.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }

        // The panel's rows: the timetable's stations in route order, the distance between two
        // stations (less 100 m) filled with gaps of at most 60 m, and a last 1000 m gap.
        val rows = panel.jalvoTroViewModel.trackLiveData.rowItems.value!!
        assertEquals(rows.size, list.adapter!!.itemCount)
        val tracks = rows.filterIsInstance<TrackItem>()
        assertEquals(listOf("Praha hl.n.", "Beroun", "Plzeň hl.n."), tracks.map { it.name })
        val stations = (activity.viewModel.rideState.rows.value as List<*>).filterIsInstance<StationItem>()
        // The rows strictly between Praha's and Beroun's track items; the cast fails if any of
        // them is not a gap.
        val gaps = rows.subList(rows.indexOf(tracks[0]) + 1, rows.indexOf(tracks[1])).map { it as GapItem }
        // A gap's index is its length in metres: for example, a 25 000.7 m straight-line distance
        // gives 24 900 m of gaps after subtracting 100 and truncating.
        assertEquals((stations[0].location.distanceTo(stations[1].location) - 100).toInt(), gaps.sumOf { it.index })
        assertTrue(gaps.all { it.index <= 60 })
        assertEquals(1000, (rows.last() as GapItem).index)
        // The objects ahead: the three stations and four empty rows after them.
        assertEquals(7, panel.jalvoTroViewModel.trackLiveData.nextItems.value!!.size)
        // laid out in the panel's list of objects ahead (SwitchCallback kind 7)
        assertEquals(7, panel.binding.recyclerFirst.adapter!!.itemCount)

        // GPS mode (the start mode): five fixes of the phone's GPS from Praha to Beroun, two seconds
        // apart; the ride's current station becomes Beroun, and the panel scrolls to Beroun's row.
        assertEquals(DelayMode.GPS, activity.viewModel.rideState.modeLive.value)
        val locations = context.getSystemService(LocationManager::class.java)
        // Each fix is i/5 of the way from Praha's coordinates to Beroun's; i = 5 lands exactly on
        // Beroun.
        for (i in 1..5) {
            shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 50.08 + (stations[1].location.latitude - 50.08) * i / 5
                longitude = 14.43 + (stations[1].location.longitude - 14.43) * i / 5
                // The fix time grows 2 s per step, matching the looper advance below, and the
                // elapsed realtime is the current one.
                time = System.currentTimeMillis() + i * 2000L; elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            // Advancing the main looper's clock runs the delayed work that processes each fix.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        val current = activity.supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment
        // The next station is set asynchronously; the assert after the wait reports the value if
        // it never arrived.
        waitFor { current.xmlViewModel.nextStationData.xmlStationData.value == stations[1] }
        assertEquals(stations[1], current.xmlViewModel.nextStationData.xmlStationData.value)
        val beroun = rows.indexOf(tracks[1])
        val layout = list.layoutManager as LinearLayoutManager
        // The scroll happens after the station change, so the check waits until Beroun's row is
        // within the visible range.
        waitFor { layout.findFirstVisibleItemPosition() <= beroun && beroun <= layout.findLastVisibleItemPosition() }
        assertTrue(layout.findFirstVisibleItemPosition() <= beroun && beroun <= layout.findLastVisibleItemPosition())
    }

    /** J43 with J45: the panel takes the timetable's header, and a crossing marked in the timetable leaves the objects ahead (HeaderDataConsumer). */
    @Test
    fun aMarkedCrossingLeavesThePanel() {
        val crossing = """<TimetableEntry><Point TypPoint="2" KmPoloha="12.3" GPSLatitude="50.01" GPSLongtitude="14.3"><RailCross RailCrossName="P1201 Radotín" Qualifier="0701"/></Point></TimetableEntry>"""
        // The crossing at km 12.3 becomes the track's last entry, under identifier TR-45.
        controller = testing.openSidePanelScreen(45, xml.replace("TR-43", "TR-45").replace("</Track>", "$crossing\n</Track>"))
        val activity = controller!!.get()
        val panel = activity.supportFragmentManager.findFragmentByTag("RAILWAY_FRAGMENT") as JalvoTroFragmentV2
        val ahead = panel.binding.recyclerFirst
        // 8 objects ahead means the first test's 7 plus the crossing.
        waitFor { panel.jalvoTroViewModel.trackLiveData.header.value != null && (ahead.adapter?.itemCount ?: 0) == 8 }
        assertEquals("Plzeň hl.n.", panel.jalvoTroViewModel.trackLiveData.header.value!!.endPoint)
        assertEquals(1, panel.jalvoTroViewModel.trackLiveData.nextItems.value!!.count { it is CrossingItem })

        val list = activity.supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment
        // single() fails unless the timetable list holds exactly one crossing row.
        val row = (activity.viewModel.rideState.rows.value as List<*>).filterIsInstance<RailCrossItem>().single()
        list.xmlViewModel.onCrossingClick(row)
        // Back to 7 once the clicked crossing leaves the objects ahead.
        waitFor { ahead.adapter!!.itemCount == 7 }
        assertEquals(7, ahead.adapter!!.itemCount)
    }
}
