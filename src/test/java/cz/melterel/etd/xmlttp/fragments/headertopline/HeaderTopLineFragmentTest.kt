package cz.melterel.etd.xmlttp.fragments.headertopline

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.core3.SpeedometerSettings
import app.model.rows.RailItem
import app.model.rows.SpeedometerType
import app.model.rows.StationItem
import app.stations.DelayMode
import cz.melterel.etd.AppComponent
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.activities.XmlActivity
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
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

/** J34/J35/J37 from the timetable screen: the header's top line (its notifications, the ride-mode and speed-signal choosers). */
@RunWith(RobolectricTestRunner::class)
class HeaderTopLineFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val graph = (context.applicationContext as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    private var controller: ActivityController<out XmlActivity>? = null

    init {
        testing.closeDatabase()
        testing.installManagementApp(context)
    }

    @After
    fun tearDown() {
        controller?.let { if (!it.get().isDestroyed) testing.closeComposeScreen(it) }
        testing.closeDatabase()
    }

    private fun at(minutes: Int) = SimpleDateFormat("HH:mm:ss", Locale.US).format(Date(System.currentTimeMillis() + minutes * 60_000L))

    /** Praha left 5 minutes ago, the train passes Řevnice and stops at Beroun; the speed signal at km 6 has only an "N HORNÍ" speed. */
    private fun xml() = """<?xml version="1.0" encoding="UTF-8"?>
<ETDTimetable TRIdent="TR-34" StartPoint="Praha hl.n." EndPoint="Plzeň hl.n." RegularDeparture="${at(-5)}">
<Route><TrackSection LineName="170" D3="false" NumberOfTracks="1"><Track TrackName="1" TrackType="primary" TrackOrder="1">
<TimetableEntry><EntryHeader TrainNumber="34" kmPos="0.0" KindOfTrainId="K1"/><Station Name="Praha hl.n." Departure="${at(-5)}" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="0.0" GPSLatitude="50.08" GPSLongtitude="14.43"/></TimetableEntry>
<TimetableEntry><Point TypPoint="2" KmPoloha="6.0" GPSLatitude="50.06" GPSLongtitude="14.4"><SpeedSignal SpeedSignalH="100"/></Point></TimetableEntry>
<TimetableEntry><EntryHeader TrainNumber="34" kmPos="15.0" KindOfTrainId="K1"/><Station Name="Řevnice" Departure="${at(10)}" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="15.0" GPSLatitude="49.99" GPSLongtitude="14.2"/></TimetableEntry>
<TimetableEntry><EntryHeader TrainNumber="34" kmPos="28.4" KindOfTrainId="K1"/><Station Name="Beroun" Arrival="${at(20)}" Departure="${at(22)}" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="28.4" GPSLatitude="49.96" GPSLongtitude="14.07"/></TimetableEntry>
<TimetableEntry><EntryHeader TrainNumber="34" kmPos="114.0" KindOfTrainId="K1"/><Station Name="Plzeň hl.n." Arrival="${at(80)}" Track="1"/></TimetableEntry>
<TimetableEntry><Point TypPoint="1" KmPoloha="114.0" GPSLatitude="49.74" GPSLongtitude="13.37"/></TimetableEntry>
</Track></TrackSection></Route>
<SharedAttributes><KindsOfTrain><KindOfTrain Id="K1" Abbreviation="Os"/></KindsOfTrain></SharedAttributes>
</ETDTimetable>"""

    /** Opens the stored train TR-34 on [screen], as the search opens it, once its rows are built. */
    private fun <A : XmlActivity> open(screen: Class<A>): A {
        runBlocking {
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TR-34.xml", TrainIdent(34, "Os", null, null, null, null, null, null, "PA-34"), "PA-34", 1L, null, xml(), false, 5L, 5L), false)
        }
        val data = IntentXmlData(34, "PA-34", true, false, 0, false, false, "TR-34.xml", "TR-34", "54-5457", departureTime = System.currentTimeMillis())
        val built = Robolectric.buildActivity(screen, Intent(context, screen).putExtra(EXTRA_INTENT_XML_DATA, data)).setup()
        controller = built
        val activity = built.get()
        waitFor { !(activity.viewModel.rideState.rows.value as List<*>?).isNullOrEmpty() }
        return activity
    }

    private fun topLine(activity: XmlActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_header_top_line) as HeaderTopLineFragment

    /** Lets the spinners lay out, which is when they report their selection. */
    private fun layOut(activity: XmlActivity) {
        activity.window.decorView.requestLayout()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun topLineNotifiesTheRideAndSwitchesItsMode() {
        val activity = open(XmlActivity::class.java)
        val ride = activity.viewModel.rideState
        val binding = topLine(activity).binding
        val stations = (ride.rows.value as List<*>).filterIsInstance<StationItem>()
        val list = (activity.supportFragmentManager.findFragmentById(R.id.fragment1) as XMLFragment).xmlViewModel

        // the train and where it starts, as the screen opened it
        assertEquals("34", binding.trainNumberTextView.text.toString())
        assertEquals("Praha hl.n.", binding.gpsUnitTextView.text.toString())
        // the speed-signal chooser is not offered on the plain timetable screen
        assertEquals(View.GONE, binding.spChooseSpeedometers.visibility)

        // the ride starts in the start mode (GPS unless the settings say otherwise): the mode spinner shows it, and the GPS dot
        layOut(activity)
        assertEquals(DelayMode.GPS, ride.modeLive.value)
        assertEquals(DelayMode.GPS.ordinal, binding.modeSpinner.selectedItemPosition)
        assertEquals(View.VISIBLE, binding.newTjrBinding.root.visibility)

        // TIME mode: Praha left five minutes late; the mean delay shows
        ride.modeLive.value = DelayMode.TIME
        shadowOf(Looper.getMainLooper()).idle()
        list.moveTimeController.onRowClicked(stations[0], isAppNavigation = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+5 min", binding.trainTypeTextView.text.toString())
        // the spinner's own report of the item it shows is no choice of the driver's
        layOut(activity)
        assertEquals(DelayMode.TIME, ride.modeLive.value)

        // the driver chooses "Manuální" in the mode spinner: the GPS dot hides; he marks Praha, the next stop is
        // Beroun (Řevnice is passed)
        binding.modeSpinner.setSelection(0)
        layOut(activity)
        assertEquals(DelayMode.MANUAL, ride.modeLive.value)
        assertEquals(View.INVISIBLE, binding.newTjrBinding.root.visibility)
        list.onRowClick(stations[0])
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(binding.speedTextView.text.startsWith("Beroun "))
        // and back to GPS
        binding.modeSpinner.setSelection(1)
        layOut(activity)
        assertEquals(DelayMode.GPS, ride.modeLive.value)
        assertEquals(View.VISIBLE, binding.newTjrBinding.root.visibility)

        // an error code shows in red on the top line's bar for 30 s, and is gone after
        ride.errorCodeLive.value = 503
        shadowOf(Looper.getMainLooper()).idle()
        val label = binding.xmlHeaderNewTjr.currentControllerLabelTv
        assertEquals("503", label.text.toString())
        assertEquals(Color.RED, label.currentTextColor)
        assertEquals(View.VISIBLE, binding.xmlHeaderNewTjr.root.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals("", label.text.toString())
        assertEquals(View.GONE, binding.xmlHeaderNewTjr.root.visibility)
    }

    /** J37: the top line's speed-signal spinner starts at the stored type; a new choice is stored and rebuilds the rows with its speed signals. */
    @Test
    fun speedSignalChoiceIsStoredAndRebuildsTheRows() {
        SpeedometerSettings(context).speedometerType = SpeedometerType.SPEEDOMETER_N_DOWN
        val activity = open(XmlTTPActivity::class.java)
        val spinner = topLine(activity).binding.spChooseSpeedometers
        assertEquals(4, spinner.adapter.count)
        assertEquals(0, spinner.selectedItemPosition)
        val speedRows = { (activity.viewModel.rideState.rows.value as List<*>).filterIsInstance<RailItem>().filter { it !is StationItem }.map { it.kmPosition } }
        assertTrue("6.0" !in speedRows())

        // "N HORNÍ a R"
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, 1, 1L)
        waitFor { "6.0" in speedRows() }
        assertEquals(SpeedometerType.SPEEDOMETER_N_UP, SpeedometerSettings(context).speedometerType)
        assertEquals(SpeedometerType.SPEEDOMETER_N_UP, activity.viewModel.speedometerLive.value)
        assertTrue("6.0" in speedRows())
    }
}
