package cz.melterel.etd.xmlttp.fragments.header

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import androidx.test.core.app.ApplicationProvider
import app.model.rows.StationItem
import app.stations.DelayMode
import cz.melterel.etd.AppComponent
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.IntentXmlData
import dagger.hilt.internal.GeneratedComponentManager
import extensions.EXTRA_INTENT_XML_DATA
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.waitFor

/** J34: the timetable header shows the ride as it moves: the train's delay, the station it is at and the line speed there. */
@RunWith(RobolectricTestRunner::class)
class HeaderFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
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
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        testing.closeDatabase()
    }

    /** A time of day [minutes] from now, as the timetable writes it. */
    private fun at(minutes: Int) = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date(System.currentTimeMillis() + minutes * 60_000L))

    /** Praha left 5 minutes ago; after the speed signal at km 20 the line speed is 80 (N DOLNÍ), its R speed 60. */
    private fun xml() = """<?xml version="1.0" encoding="UTF-8"?>
<ETDTimetable TRIdent="TR-34" StartPoint="Praha hl.n." EndPoint="Plzeň hl.n." RegularDeparture="${at(-5)}">
<Route><TrackSection LineName="170" D3="false" NumberOfTracks="2"><Track TrackName="1" TrackType="primary" TrackOrder="1">
<TimetableEntry><EntryHeader TrainNumber="34" kmPos="0.0" KindOfTrainId="K1"/><Station Name="Praha hl.n." SR70="5457076" Departure="${at(-5)}" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="0.0" GPSLatitude="50.08" GPSLongtitude="14.43"/></TimetableEntry>
<TimetableEntry><Point TypPoint="2" KmPoloha="20.0" GPSLatitude="50.0" GPSLongtitude="14.2"><SpeedSignal SpeedSignalR="60" SpeedSignalD="80" SpeedSignalH="100"/></Point></TimetableEntry>
<TimetableEntry><EntryHeader TrainNumber="34" kmPos="28.4" KindOfTrainId="K1"/><Station Name="Beroun" SR70="5453014" Arrival="${at(20)}" Departure="${at(22)}" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="28.4" GPSLatitude="49.96" GPSLongtitude="14.07"/></TimetableEntry>
<TimetableEntry><EntryHeader TrainNumber="34" kmPos="114.0" KindOfTrainId="K1"/><Station Name="Plzeň hl.n." SR70="5433007" Arrival="${at(80)}" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="114.0" GPSLatitude="49.74" GPSLongtitude="13.37"/></TimetableEntry>
</Track></TrackSection></Route>
<SharedAttributes><KindsOfTrain><KindOfTrain Id="K1" Abbreviation="Os"/></KindsOfTrain></SharedAttributes>
</ETDTimetable>"""

    /** Opens the timetable screen of the stored train TR-34, as the search opens it, once its rows are built. */
    private fun openStoredTimetable(xml: String = xml()): XmlActivity {
        runBlocking {
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TR-34.xml", TrainIdent(34, "Os", null, null, null, null, null, null, "PA-34"), "PA-34", 1L, null, xml, false, 5L, 5L), false)
        }
        val data = IntentXmlData(34, "PA-34", true, false, 0, false, false, "TR-34.xml", "TR-34", "54-5457", departureTime = System.currentTimeMillis())
        controller = Robolectric.buildActivity(XmlActivity::class.java, Intent(context, XmlActivity::class.java).putExtra(EXTRA_INTENT_XML_DATA, data)).setup()
        val activity = controller!!.get()
        waitFor { !(activity.viewModel.rideState.rows.value as List<*>?).isNullOrEmpty() }
        return activity
    }

    @Test
    fun headerShowsTheDelayTheStationAndTheLineSpeedAsTheRideMoves() {
        // the driver allows the GPS delay in the header, and starts the ride by time ("Podle času")
        context.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putBoolean("allow_gps_delay", true).putInt("start_auto_mode", 2).commit()
        val activity = openStoredTimetable()
        val main = activity.viewModel
        val header = activity.supportFragmentManager.findFragmentById(R.id.fragment_header) as HeaderFragment
        val stations = (main.rideState.rows.value as List<*>).filterIsInstance<StationItem>()

        // The screen's timetable list (XMLFragment), which publishes the ride on the ride state.
        val list = (activity.supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment).xmlViewModel

        // TIME mode: by the timetable's times the ride is on to Beroun; the driver marks Praha as left
        // just now, five minutes late.
        shadowOf(Looper.getMainLooper()).idle()
        val binding = header.binding
        assertEquals("Beroun", binding.headerNextStation.valueText.text.toString())
        list.onDepartureClick(stations[0])
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, binding.tvDelayHeaderFragment.visibility)
        assertEquals("+0 h 5 min", binding.tvDelayHeaderFragment.text.toString())
        assertEquals("Os 34", binding.nextStationText.text.toString())
        assertEquals("Beroun", binding.headerNextStation.valueText.text.toString())
        // the line speed shows only in GPS (with a fix) and MANUAL modes
        assertEquals("", binding.speedLayout.speedText.text.toString())

        // MANUAL mode: the driver moves on to Plzeň by hand; the header shows it with the line
        // speed there (the speed signal after Praha).
        main.rideState.modeLive.value = DelayMode.MANUAL
        shadowOf(Looper.getMainLooper()).idle()
        // the delay is not shown while the driver leads the ride by hand
        assertEquals(View.GONE, binding.tvDelayHeaderFragment.visibility)
        list.onRowClick(stations[2])
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Plzeň hl.n.", binding.headerNextStation.valueText.text.toString())
        assertEquals("80", binding.speedLayout.speedText.text.toString())
        assertEquals("R60", binding.speedLayout.rSpeedText.text.toString())

        // back in GPS mode the delay shows again, as the driver allows it
        main.rideState.modeLive.value = DelayMode.GPS
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, binding.tvDelayHeaderFragment.visibility)
    }

    /** J50: a long press on the header saves a screenshot of the screen, which the bug report lists. */
    @Test
    fun longPressOnTheHeaderSavesAScreenshot() {
        val activity = openStoredTimetable()
        val header = activity.supportFragmentManager.findFragmentById(R.id.fragment_header) as HeaderFragment

        header.binding.screenshotView.performLongClick()
        waitFor { context.filesDir.list()!!.any { it.startsWith("screenshot_") } }

        assertTrue(activity.viewModel.screenshot)
        val shot = context.filesDir.listFiles()!!.single { it.name.startsWith("screenshot_") && it.name.endsWith(".png") }
        assertTrue(BitmapFactory.decodeFile(shot.path).width > 0)
    }

    /** A two-track section: track 1 stops at Beroun, track 2 at Karlštejn. */
    private fun twoTracks(): String {
        fun track(order: Int, middle: String) = """<Track TrackName="$order" TrackOrder="$order">
<TimetableEntry><EntryHeader TrainNumber="34" kmPos="0.0" KindOfTrainId="K1"/><Station Name="Praha hl.n." Departure="${at(-5)}" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="0.0" GPSLatitude="50.08" GPSLongtitude="14.43"/></TimetableEntry>
<TimetableEntry><EntryHeader TrainNumber="34" kmPos="28.4" KindOfTrainId="K1"/><Station Name="$middle" Arrival="${at(20)}" Departure="${at(22)}" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="28.4" GPSLatitude="49.96" GPSLongtitude="14.07"/></TimetableEntry>
<TimetableEntry><EntryHeader TrainNumber="34" kmPos="114.0" KindOfTrainId="K1"/><Station Name="Plzeň hl.n." Arrival="${at(80)}" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="114.0" GPSLatitude="49.74" GPSLongtitude="13.37"/></TimetableEntry>
</Track>"""
        return """<?xml version="1.0" encoding="UTF-8"?>
<ETDTimetable TRIdent="TR-34" StartPoint="Praha hl.n." EndPoint="Plzeň hl.n." RegularDeparture="${at(-5)}">
<Route><TrackSection LineName="170" D3="false" NumberOfTracks="2">${track(1, "Beroun")}${track(2, "Karlštejn")}</TrackSection></Route>
<SharedAttributes><KindsOfTrain><KindOfTrain Id="K1" Abbreviation="Os"/></KindsOfTrain></SharedAttributes>
</ETDTimetable>"""
    }

    /** J36: on a two-track section the header offers both tracks; choosing the other one rebuilds the rows along it. */
    @Test
    fun headerOffersTheParallelTracksAndTheChosenOneLeadsTheRows() {
        val activity = openStoredTimetable(twoTracks())
        val header = activity.supportFragmentManager.findFragmentById(R.id.fragment_header) as HeaderFragment
        shadowOf(Looper.getMainLooper()).idle()
        val group = header.binding.radioGroupTrackFragmentHeader
        val buttons = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }
        assertEquals(listOf("1", "2", "", ""), buttons.map { it.text.toString() })
        assertTrue(buttons[0].isChecked && buttons[1].isEnabled && !buttons[2].isEnabled)

        buttons[1].performClick()
        val stations = { (activity.viewModel.rideState.rows.value as List<*>).filterIsInstance<StationItem>().map { it.getDisplayName() } }
        waitFor { "Karlštejn" in stations() }
        assertEquals(listOf("Praha hl.n.", "Karlštejn", "Plzeň hl.n."), stations())
        assertEquals(true, header.dataHolder.trackChanged)
    }
}
