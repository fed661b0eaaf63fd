/*
 * Builds MainXMLTTPViewModel from the app's providers and stores a timetable whose tunnel T1 runs
 * north from latitude 50.010 to 50.020 on longitude 14.5. It then loads that timetable into
 * railwayModel and feeds the ride controller two positions just south of the tunnel. After that it
 * advances the main looper's clock with idleFor instead of sleeping. The test checks that 3 s
 * without a position turns tunnel mode on, that the label shows, and that the simulated position,
 * with provider tunnel_gps, has moved past the portal. A new real position north of the tunnel
 * turns the mode off.
 */
package jalvotro

import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.map4.ActivityType
import app.model.rows.SpeedometerType
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import testing.closeDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ride.RideData
import app.map4.forgetStoredTimetables
import spo.model.FilterType

import java.time.Duration

/** J42: near a tunnel of the timetable, a GPS silence of 3 s starts the tunnel mode, which simulates the ride through it. */
@RunWith(RobolectricTestRunner::class)
class TunnelRideGpsControllerTest {
    /**
     * Runs at construction, before the view model below is built.
     */
    init { forgetStoredTimetables() }

    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    private val graph = app.generatedComponent() as AppComponent

    /** Built as the DI graph builds it (SwitchingProvider, view model 18). */
    private val vm = MainXMLTTPViewModel(
        app, graph.providesETDRepositoryProvider.get(), graph.startModeSettingsRepositoryProvider.get(),
        graph.repositoriesProvider.get(), graph.provideGpsLocationUpdaterProvider.get(),
        graph.providesETCSRepositoryProvider.get(), graph.providesSPOCheckedRepositoryProvider.get(),
        graph.providesPdfStorageControllerProvider.get(), graph.spoControllerProvider.get(),
        graph.providesLocationSharedManagerProvider.get()
    )

    // a 1.1 km tunnel running north from 50.010
    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
        <ETDTimetable TRIdent="TR-9"><Route><TrackSection LineName="011"><Track TrackName="1" TrackOrder="1">
          <TimetableEntry><EntryHeader TrainNumber="9" kmPos="0"/><Station Name="Praha" Departure="08:00:00"/></TimetableEntry>
          <TimetableEntry><Point TypPoint="2" GPSLatitude="50.010" GPSLongtitude="14.5"><Tunnel tunnelId="T1" start="1"/></Point></TimetableEntry>
          <TimetableEntry><Point TypPoint="2" GPSLatitude="50.015" GPSLongtitude="14.5"/></TimetableEntry>
          <TimetableEntry><Point TypPoint="2" GPSLatitude="50.020" GPSLongtitude="14.5"><Tunnel tunnelId="T1" start="0"/></Point></TimetableEntry>
          <TimetableEntry><EntryHeader TrainNumber="9" kmPos="0"/><Station Name="Kolín" Arrival="08:40:00"/></TimetableEntry>
        </Track></TrackSection></Route></ETDTimetable>"""

    @After
    fun dropDatabase() = closeDatabase()

    /**
     * Every position lies on longitude 14.5, the tunnel's meridian, so only latitude changes.
     */
    private fun fix(lat: Double, time: Long) = Location("gps").apply { latitude = lat; longitude = 14.5; this.time = time }

    @Test
    fun gpsSilenceBeforeATunnelStartsTheSimulatedRide() {
        val repositories = graph.repositoriesProvider.get()
        runBlocking {
            // Stored as TR-9.xml, the name loadTimetable is given next.
            repositories.fileXmlRepository.saveFileToDatabaseWithChunks(FileXMLEntity(null, "TR-9.xml",
                TrainIdent(9, "Os", null, null, null, null, null, null, "PA"), "PA", 1L, null, xml, false, 1L, 1L), false)
            // Suspends until the timetable is loaded, so the ride has its route before any
            // position arrives.
            vm.railwayModel.loadTimetable("TR-9.xml", null, emptyList(), SpeedometerType.SPEEDOMETER_N_DOWN,
                ActivityType.SIDE_PANEL, false, FilterType.NONE, false, 0L)
        }
        // two fixes 2 s apart heading north at 72 km/h, the last 100 m before the portal
        val now = System.currentTimeMillis()
        // One degree of latitude is taken as 111195 m: these positions are 140 m and then 100 m
        // south of the portal, 40 m in 2 s, which is 20 m/s or 72 km/h.
        vm.rideController.onLocation(fix(50.010 - 140 / 111_195.0, now))
        vm.rideController.onLocation(fix(50.010 - 100 / 111_195.0, now + 2000))
        // Two positions alone do not start tunnel mode.
        assertEquals(false, vm.rideState.inTunnelLive.value)

        // no fix for 3 s: the tunnel mode starts and moves the ride through the tunnel
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        // Moving the looper clock on by 3100 ms passes the 3 s silence without real waiting.
        assertEquals(true, vm.rideState.inTunnelLive.value)
        assertEquals("V tunelu", vm.rideState.tunnelLabelLive.value)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        // Another 4 s of simulated time lets the simulated ride advance.
        val simulated = vm.rideState.positionLive.value as RideData
        assertEquals("tunnel_gps", simulated.location.provider)
        // The simulated position is north of the portal, so it has entered the tunnel.
        assertTrue(simulated.location.latitude > 50.010)

        // a real fix again ends the tunnel mode
        vm.rideController.onLocation(fix(50.021, now + 60_000))
        // Runs the updates posted by the new position before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, vm.rideState.inTunnelLive.value)
    }
}
