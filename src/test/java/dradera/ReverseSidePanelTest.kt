package dradera

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.test.core.app.ApplicationProvider
import app.map.items.TrackItem
import app.model.rows.StationItem
import app.stations.DelayMode
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.waitFor

/** J43: the reverse-direction side rail panel lists the route's objects and, in MANUAL mode, shows the row the ride is at. */
@RunWith(RobolectricTestRunner::class)
class ReverseSidePanelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private var controller: ActivityController<XmlTTPActivity>? = null

    init {
        testing.closeDatabase()
        testing.installManagementApp(context)
    }

    @After
    fun tearDown() {
        testing.disposeCompositions(controller?.get()?.window?.decorView)
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        testing.closeDatabase()
    }

    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
<ETDTimetable TRIdent="TR-44" StartPoint="Praha hl.n." EndPoint="Plzeň hl.n." RegularDeparture="08:00:00">
<Route><TrackSection LineName="170" D3="false" NumberOfTracks="1"><Track TrackName="1" TrackType="primary" TrackOrder="1">
<TimetableEntry><EntryHeader TrainNumber="44" kmPos="0.0" KindOfTrainId="K1" GPSLatitude="50.08" GPSLongitude="14.43"/><Station Name="Praha hl.n." SR70="5457076" Departure="08:00:00" Track="1"/></TimetableEntry>
<TimetableEntry><EntryHeader TrainNumber="44" kmPos="28.4" KindOfTrainId="K1" GPSLatitude="49.96" GPSLongitude="14.07"/><Station Name="Beroun" SR70="5453014" Arrival="08:20:00" Departure="08:22:00" Track="1"/></TimetableEntry>
<TimetableEntry><EntryHeader TrainNumber="44" kmPos="114.0" KindOfTrainId="K1" GPSLatitude="49.74" GPSLongitude="13.37"/><Station Name="Plzeň hl.n." SR70="5433007" Arrival="09:20:00" Track="1"/></TimetableEntry>
</Track></TrackSection></Route>
<SharedAttributes><KindsOfTrain><KindOfTrain Id="K1" Abbreviation="Os"/></KindsOfTrain></SharedAttributes>
</ETDTimetable>"""

    @Test
    fun reversePanelListsTheRouteAndShowsTheCurrentRow() {
        controller = testing.openSidePanelScreen(44, xml)
        val activity = controller!!.get()
        // The railway slot takes the reverse panel as the railway panel's showRailwayFragment(true) places it.
        activity.supportFragmentManager.beginTransaction().replace(R.id.fragment2, JalvoTroReverseFragment(), "RAILWAY_FRAGMENT_REVERSE").commitNow()
        val panel = activity.supportFragmentManager.findFragmentByTag("RAILWAY_FRAGMENT_REVERSE") as JalvoTroReverseFragment
        val list = panel.binding.recyclerSecond
        waitFor { (list.adapter?.itemCount ?: 0) > 0 && panel.binding.recyclerFirst.adapter != null }

        val rows = panel.jalvoTroViewModel.trackLiveData.rowItems.value!!
        assertEquals(rows.size, list.adapter!!.itemCount)
        assertEquals(listOf("Praha hl.n.", "Beroun", "Plzeň hl.n."), rows.filterIsInstance<TrackItem>().map { it.name })
        // the timetable's header on the panel (CallbackHandler kind 13)
        waitFor { panel.jalvoTroViewModel.trackLiveData.header.value != null }
        assertEquals("Plzeň hl.n.", panel.jalvoTroViewModel.trackLiveData.header.value!!.endPoint)
        // the objects ahead: the three stations and four empty rows (NextObjectsConsumer)
        assertEquals(7, panel.binding.recyclerFirst.adapter!!.itemCount)

        // MANUAL mode: the driver moves to Plzeň's row; the panel scrolls to it (JalvoTroSectionConsumer).
        activity.viewModel.rideState.modeLive.value = DelayMode.MANUAL
        val plzen = (activity.viewModel.rideState.rows.value as List<*>).filterIsInstance<StationItem>()[2]
        activity.viewModel.rideState.currentItem.value = plzen
        val index = rows.indexOfFirst { it is TrackItem && it.name == "Plzeň hl.n." }
        // (read each time, and the row handed again: the panel sets its list up anew with each new
        // set of rows, at its top)
        val first = { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() }
        waitFor { (first() == index).also { if (!it) activity.viewModel.rideState.currentItem.value = plzen } }
        assertEquals(index, first())
        assertTrue(panel.jalvoTroViewModel.locationSource == DelayMode.MANUAL)
    }
}
