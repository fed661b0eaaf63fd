package cz.melterel.etd.xmlttp.fragments.xml

import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import app.camera.CamDialogFragment
import app.map4.forgetStoredTimetables
import app.model.rows.StationItem
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
import cz.melterel.etd.xmlttp.model.IntentXmlData
import extensions.EXTRA_INTENT_XML_DATA
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.backend.Backend
import stubs.camera.CameraServer
import testing.TimetableScreenTest
import testing.waitFor

/** Jobs that start on the timetable list (XMLFragment): the station camera and the tunnel button. */
@RunWith(RobolectricTestRunner::class)
class XmlFragmentJobsTest : TimetableScreenTest() {
    /** Train 1234's timetable screen, from Praha to Beroun. */
    private fun openPrahaBeroun(): XMLFragment {
        val stops = listOf(
            Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(60)),
            Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(102), null))
        return openTimetable(backend.timetableXml(Backend.Train("1234", "Os", stops)))
    }

    /** J53: a station row that has a camera opens the camera's view. */
    @Test
    fun aStationsCameraOpensFromItsRow() {
        val fragment = openPrahaBeroun()
        val station = (fragment.mainViewModel.rideState.rows.value as List<*>).filterIsInstance<StationItem>().last()
        station.cameraData = cz.melterel.etd.xmlttp.entity.RowXmlItemStation.CameraData("http://203.0.113.10:8080/video1s2.mjpg", "viewer", "x")

        CameraServer("viewer", "x").start().use {
            // the station's row as the list binds it; its station picture is clicked
            val adapter = fragment.uiController.adapter!!
            val rows = (2 until adapter.itemCount).map { adapter.onCreateViewHolder(fragment.binding.rvXmlItems, adapter.getItemViewType(it)).apply { adapter.onBindViewHolder(this, it) } }
            val row = rows.filterIsInstance<app.stations.ItemHolderW>().map { it.binding.apply { executePendingBindings() }.childBinding }.first { it.headerModel === station }
            row.stationIcon.performClick()
            waitFor { fragment.parentFragmentManager.findFragmentByTag("CamDialogFragment") != null }
            assertNotNull(fragment.parentFragmentManager.findFragmentByTag("CamDialogFragment") as CamDialogFragment?)
        }
    }

    /** J62 on the list: an SPO record marked cancelled turns off in the station row that carries it, and back. */
    @Test
    fun aCancelledSpoRecordTurnsOffInItsRow() {
        val fragment = openPrahaBeroun()
        val record = spo.model.SpoRecord("77", "Praha", "Beroun", 1, null, "40 km/h", "Praha - Beroun")
        fragment.uiController.controller.updatedListItecDoc!!.filterIsInstance<StationItem>().last().pendingList = mutableListOf(record)

        fragment.spoViewModel.spoCancelled.setCancelled("77", false)
        waitFor { !record.isActive }
        assertEquals(false, record.isActive)
        fragment.spoViewModel.spoCancelled.setCancelled("77", true)
        waitFor { record.isActive }
        assertEquals(true, record.isActive)
    }

    /** J33's notes list: a brake note shows its station and text, and two brake percents when it has a second one. */
    @Test
    fun theNotesListShowsABrakeNote() {
        val fragment = openPrahaBeroun()
        val note = cz.melterel.etd.xmlttp.model.Note8().apply { brakePercent1 = "60"; brakePercent2 = "75"; trainSpeed = "100" }
        fragment.mAdapterNote8.setNotes(listOf(app.cinema.TrainNoteItem(note, "Stop &quot;A&quot;", "Beroun", "")))

        val adapter = fragment.binding.safeBottomList.adapter as app.cinema.Note8Adapter
        val row = adapter.onCreateViewHolder(fragment.binding.safeBottomList, 0).apply { adapter.onBindViewHolder(this, 0) }
        assertEquals("Beroun: Stop \"A\"", row.itemText.text.toString())
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), listOf(row.brakeText, row.brake1Text, row.brake2Text).map { it.visibility })
        assertEquals("75", row.brake2Text.text.toString())
    }

    // a 1.1 km tunnel running north from 50.010
    private val tunnelXml = """<?xml version="1.0" encoding="UTF-8"?>
        <ETDTimetable TRIdent="TR-1234"><Route><TrackSection LineName="011"><Track TrackName="1" TrackOrder="1">
          <TimetableEntry><EntryHeader TrainNumber="1234" kmPos="0"/><Station Name="Praha" Departure="08:00:00"/></TimetableEntry>
          <TimetableEntry><Point TypPoint="2" GPSLatitude="50.010" GPSLongtitude="14.5"><Tunnel tunnelId="T1" start="1"/></Point></TimetableEntry>
          <TimetableEntry><Point TypPoint="2" GPSLatitude="50.015" GPSLongtitude="14.5"/></TimetableEntry>
          <TimetableEntry><Point TypPoint="2" GPSLatitude="50.020" GPSLongtitude="14.5"><Tunnel tunnelId="T1" start="0"/></Point></TimetableEntry>
          <TimetableEntry><EntryHeader TrainNumber="1234" kmPos="0"/><Station Name="Kolín" Arrival="08:40:00"/></TimetableEntry>
        </Track></TrackSection></Route></ETDTimetable>"""

    private fun fix(lat: Double, time: Long) = Location("gps").apply { latitude = lat; longitude = 14.5; this.time = time }

    /** J42: on the side-panel timetable of a route with a tunnel, the tunnel button starts the tunnel mode and ends it. */
    @Suppress("UNCHECKED_CAST")
    @Test
    fun theTunnelButtonStartsAndEndsTheTunnelMode() {
        // the timetable stored under this name by an earlier test is not the one read
        forgetStoredTimetables()
        runBlocking {
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TR-1234.xml", TrainIdent(1234, "Os", null, null, null, null, null, null, "PA"), "PA", 1L, null, tunnelXml, false, 5L, 5L), false)
        }
        val data = IntentXmlData(1234, "PA", false, false, 0, false, false, "TR-1234.xml", "TR/1154/1234", "54-5457", departureTime = System.currentTimeMillis())
        controller = Robolectric.buildActivity(XmlTTPActivity::class.java, Intent(context, XmlTTPActivity::class.java).putExtra(EXTRA_INTENT_XML_DATA, data)).setup() as ActivityController<XmlActivity>
        val fragment = controller!!.get().supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment
        waitFor { fragment.binding.fabToggleTunnel.visibility == View.VISIBLE && fragment.mainViewModel.tunnelController.tunnels.isNotEmpty() }
        assertEquals(View.VISIBLE, fragment.binding.fabToggleTunnel.visibility)
        // the row builder's TunnelBuilder: the tunnel's track runs from its start point over the points between to its end
        assertEquals(listOf(50.010, 50.015, 50.020), fragment.mainViewModel.tunnelController.tunnels.single().locations.map { it.latitude })

        // the train heads north at 72 km/h, 100 m before the portal
        val vm = fragment.mainViewModel
        val now = System.currentTimeMillis()
        vm.rideController.onLocation(fix(50.010 - 140 / 111_195.0, now))
        vm.rideController.onLocation(fix(50.010 - 100 / 111_195.0, now + 2000))
        waitFor { vm.tunnelController.nearestTunnel?.first != null }
        fragment.binding.fabToggleTunnel.performClick()
        assertEquals(true, vm.rideState.inTunnelLive.value)
        assertEquals(true, vm.rideState.tunnelStateLive.value)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.drawable.ic_start, shadowOf(fragment.binding.fabToggleTunnel.drawable).createdFromResId)

        fragment.binding.fabToggleTunnel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, vm.rideState.inTunnelLive.value)
        assertEquals(false, vm.rideState.tunnelStateLive.value)
        assertEquals(R.drawable.ic_stop, shadowOf(fragment.binding.fabToggleTunnel.drawable).createdFromResId)
    }
}
