/*
 * Opens the side-panel timetable screen, XmlTTPActivity, for a two-station train and checks its
 * HeaderFragmentNormal. The test does not simulate a ride. Instead it writes the mode, the current
 * station and the delay straight into the activity view model's rideState LiveData and reads what
 * the header binding shows. Every check waits with waitFor, because the header updates
 * asynchronously from those values.
 */
package cz.melterel.etd.xmlttp.fragments.headernormal

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.rows.StationItem
import app.stations.DelayMode
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.xmlttp.activities.XmlTTPActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import cz.melterel.etd.xmlttp.model.Delay
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import testing.waitFor

/** J34: the side-panel timetable screen's normal header shows the train, its start and end, the ride mode and the station it is at. */
@RunWith(RobolectricTestRunner::class)
class HeaderFragmentNormalTest {
    /**
     * Hilt's application context, as in the other screen tests.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Null until openSidePanelScreen returns, which tearDown allows for.
     */
    private var controller: ActivityController<XmlTTPActivity>? = null

    /**
     * Runs per test instance, so each test starts without an open database.
     */
    init {
        testing.closeDatabase()
        testing.installManagementApp(context)
    }

    @After
    fun tearDown() {
        // Compositions inside the window are disposed before the activity is taken down.
        testing.disposeCompositions(controller?.get()?.window?.decorView)
        // Destroys the activity only if it is still alive, in lifecycle order.
        controller?.let { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        testing.closeDatabase()
    }

    /**
     * A single track from Praha hl.n. at km 0 to Beroun at km 28.4, arriving 20 minutes after the
     * 08:00 departure.
     */
    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
<ETDTimetable TRIdent="TR-34" StartPoint="Praha hl.n." EndPoint="Beroun" RegularDeparture="08:00:00">
<Route><TrackSection LineName="170" D3="false" NumberOfTracks="1"><Track TrackName="1" TrackType="primary" TrackOrder="1">
<TimetableEntry><EntryHeader TrainNumber="34" kmPos="0.0" KindOfTrainId="K1" GPSLatitude="50.08" GPSLongitude="14.43"/><Station Name="Praha hl.n." SR70="5457076" Departure="08:00:00" Track="1"/></TimetableEntry>
<TimetableEntry><EntryHeader TrainNumber="34" kmPos="28.4" KindOfTrainId="K1" GPSLatitude="49.96" GPSLongitude="14.07"/><Station Name="Beroun" SR70="5453014" Arrival="08:20:00" Track="1"/></TimetableEntry>
</Track></TrackSection></Route>
<SharedAttributes><KindsOfTrain><KindOfTrain Id="K1" Abbreviation="Os"/></KindsOfTrain></SharedAttributes>
</ETDTimetable>"""

    @Test
    fun headerShowsTheTrainAndTheRide() {
        // The returned controller is kept so tearDown can close the activity.
        controller = testing.openSidePanelScreen(34, xml)
        val activity = controller!!.get()
        val header = activity.supportFragmentManager.findFragmentById(R.id.fragment_header) as HeaderFragmentNormal
        val binding = header.binding
        // An end label that is no longer empty is taken as the sign that the header has bound the
        // train.
        waitFor { binding.trainBtnEndLabel.text.isNotEmpty() }

        assertEquals("Zpoždění vlaku 34", binding.trainLabel.text.toString())
        assertEquals("Praha hl.n.", binding.trainBtnStartLabel.text.toString())
        assertEquals("Beroun", binding.trainBtnEndLabel.text.toString())

        // The ride reaches Beroun in GPS mode: the mode label and the header's station row follow.
        activity.viewModel.rideState.modeLive.value = DelayMode.GPS
        // Rows may not exist yet after the mode change, so the test waits for them before reading
        // stations.
        waitFor { activity.viewModel.rideState.rows.value != null }
        val stations = (activity.viewModel.rideState.rows.value as List<*>).filterIsInstance<StationItem>()
        // stations[1] is Beroun, the second StationItem in XML order.
        activity.viewModel.rideState.currentItem.value = stations[1]
        waitFor { binding.headerBinding.valueText.text.isNotEmpty() }
        assertEquals("GPS", binding.startDateTimeLabel.text.toString())
        assertEquals("Beroun", binding.headerBinding.valueText.text.toString())

        // The ride's delay shows only in TIME mode (CallbackDispatcher kind 5).
        activity.viewModel.rideState.delayLive.value = Delay(true, 300_000)
        // The condition never holds, so this only lets waitFor's bound of 20 run out, giving the
        // GPS-mode delay time to show if it ever would.
        waitFor(20) { false }
        assertNotEquals("+0 h 5 min", binding.value2.text.toString())
        activity.viewModel.rideState.modeLive.value = DelayMode.TIME
        // The delay is posted again after the switch to TIME, so the header receives a delay while
        // in that mode.
        activity.viewModel.rideState.delayLive.value = Delay(true, 300_000)
        waitFor { binding.value2.text.toString() == "+0 h 5 min" }
        assertEquals("+0 h 5 min", binding.value2.text.toString())
    }
}
