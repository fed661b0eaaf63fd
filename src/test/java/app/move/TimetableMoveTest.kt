/*
 * Drives XmlFragmentViewModel, built from the app's component providers, through three ways of
 * moving along rows made by Rows.kt. Each test first calls join, which gives the view model a
 * CurrentRowManager over the rows and a MoveControllerHolder, then chooses the DelayMode in
 * locationState.callback. Results are read from nextStationData, each row's lock and signal state,
 * the delay in stateHolder and the report obligation controller. Timers run by idling the main
 * looper with simulated time, while GPS steps are polled because their work completes off the main
 * thread.
 */
package app.move

import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.components.AppUtils
import app.model.rows.RailItem
import app.stations.CurrentRowManager
import app.stations.DelayMode
import app.stations.HighlightController
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel
import java.time.Duration
import navigation.MoveControllerHolder
import report.ReportObligationModule
import alert.Severity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ride.RideData
import testing.closeDatabase

/** J35: moving through the ride in the timetable list from its view model: a TIME row locked by hand, GPS steps, MANUAL obligations (the TIME ride from the screen's start: TimetableRideTest). */
@RunWith(RobolectricTestRunner::class)
class TimetableMoveTest {
    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent
    private val vm = XmlFragmentViewModel(
        app, graph.providesETDRepositoryProvider.get(), graph.providesApplicationDatabaseProvider.get(),
        graph.spoControllerProvider.get()
    )

    @After
    fun dropDatabase() = closeDatabase()

    /** The list as the timetable screen joins it: its current-row manager and move controllers. */
    private fun join(rows: List<RailItem>, gps: MoveControl?) {
        // The manager shares the view model's rowRedrawer and nextStationData, so a row it selects
        // shows up in nextStationData.
        vm.currentRowManager = CurrentRowManager(rows, vm.rowRedrawer, vm.nextStationData, false, "")
        // The time controller and a ManualMoveController are always present; gps is null in the
        // tests that do not move by GPS.
        vm.moveHolder = MoveControllerHolder(vm.moveTimeController, ManualMoveController(vm), gps)
    }

    private fun waitFor(done: () -> Boolean) {
        // Up to 500 rounds of 10 ms, about 5 s; it returns silently on timeout and leaves the
        // assert to fail.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun lockingTheArrivalInTimeModeTakesTheDelayFromItAndBlinksTheNextDepartureAfterTheStay() {
        val now = AppUtils.currentTimeOfDayMillis()
        // Times are relative to now: Praha left 30 min ago, Beroun was reached 5 min ago and left
        // 2 min ago, Zdice comes in 10 min and Plzeň in 50 min.
        val rows = listOf(
            station(0, "Praha", "0,0", location(50.08, 14.43), 0, now - 1_800_000),
            station(1, "Beroun", "28,0", location(49.96, 14.07), now - 300_000, now - 120_000),
            station(2, "Zdice", "40,0", location(49.91, 13.98), now + 600_000, now + 660_000),
            station(3, "Plzeň", "114,0", location(49.74, 13.37), now + 3_000_000, now + 3_060_000)
        )
        join(rows, null)
        vm.locationState.callback = DelayMode.TIME
        vm.moveTimeController.rows = rows
        vm.highlightController = HighlightController(vm, DelayMode.TIME, false)

        // The driver taps Beroun's arrival: the train stands there, five minutes after its arrival.
        vm.onArrivalClick(rows[1])
        assertTrue(rows[1].alertDistances.isLocked && vm.moveTimeController.paused)
        assertSame(rows[1], vm.nextStationData.xmlStationData.value)
        // The delay is now minus Beroun's arrival, 300_000 ms; integer division by 60_000 gives 5
        // even with a few seconds of extra test time.
        assertEquals(5, vm.stateHolder.liveData.value!!.millis / 60_000)

        // Its departure is past: after the 30 s countdown the next station's departure blinks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25))
        assertFalse(rows[2].signalState.isDepartureHighLight)
        // Samples the highlight once a second, from 26 s to 35 s after the tap.
        val blink = (1..10).map {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            rows[2].signalState.isDepartureHighLight
        }
        val on = blink.indexOf(true)
        // The first highlight must fall at index 3 to 6, 29 to 32 s after the tap, and the next
        // sample must be off, so the departure blinks rather than staying lit. If it never lights,
        // on is −1 and the range check fails before blink[on + 1] is read.
        assertTrue(on in 3..6 && !blink[on + 1])
        // Cancels the highlight timer and stops the auto updater, so no scheduled work outlives
        // the test.
        vm.highlightController!!.timer.origin?.cancel()
        vm.moveTimeController.autoUpdater.stop()
    }

    @Test
    fun gpsStepsHighlightTheApproachedStationOnlyWhileGpsModeIsOn() {
        // The stations lie on latitude 50 at longitudes 14.40, 14.50 and 14.60, so each step east
        // moves straight along the line.
        val rows = listOf(
            station(0, "Praha", "0,0", location(50.000, 14.40), 0, 36_000_000),
            station(1, "Beroun", "7,0", location(50.000, 14.50), 36_300_000, 36_360_000),
            station(2, "Plzeň", "14,0", location(50.000, 14.60), 36_900_000, 36_960_000)
        )
        // The GPS controller gets the view model's own scope, so its work is tied to the view
        // model.
        join(rows, RowMoveController(rows, vm, vm.viewModelScope))

        // Between Praha and Beroun, heading east at 60 km/h.
        vm.moveHolder!!.onRideData(RideData(location(50.0, 14.48), location(50.0, 14.47), 60))
        waitFor { vm.nextStationData.xmlStationData.value === rows[1] }
        assertSame(rows[1], vm.nextStationData.xmlStationData.value)

        // In TIME mode a GPS step moves nothing.
        vm.locationState.callback = DelayMode.TIME
        // This step, from 14.57 to 14.58, lies past Beroun and heads for Plzeň, so in GPS mode it
        // would have moved the next station on.
        vm.moveHolder!!.onRideData(RideData(location(50.0, 14.58), location(50.0, 14.57), 60))
        // A fixed wait of about 300 ms, since nothing is expected to change and there is no
        // condition to poll for.
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertSame(rows[1], vm.nextStationData.xmlStationData.value)
    }

    /** J39: in MANUAL mode, a station with a report obligation that the driver moves to is checked and warned about once. */
    @Test
    fun manualModeQueuesAReportObligationWarning() {
        val rows = listOf(
            station(0, "Praha", "0,0", location(50.000, 14.40), 0, 36_000_000),
            station(1, "Zdice", "40,0", location(49.91, 13.98), 36_300_000, 36_360_000, report = true),
            station(2, "Plzeň", "114,0", location(49.74, 13.37), 36_900_000, 36_960_000)
        )
        join(rows, null)
        vm.reportObligationModule = ReportObligationModule(vm)
        vm.locationState.callback = DelayMode.MANUAL

        // Praha first, then Zdice twice: the repeated tap checks that Zdice's obligation is
        // recorded and warned about only once.
        vm.onRowClick(rows[0])
        vm.onRowClick(rows[1])
        vm.onRowClick(rows[1])

        val obligations = vm.reportObligationModule.controller
        assertSame(rows[1], vm.nextStationData.xmlStationData.value)
        // The checked list holds Zdice alone, because Praha has no report obligation and the
        // second tap adds no duplicate.
        assertEquals(listOf(rows[1]), obligations.checkedStations.items)
        val warning = obligations.pendingWarning!!
        assertSame(rows[1], warning.station)
        assertEquals(Severity.WARNING, warning.level)
    }
}
