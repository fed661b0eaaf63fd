/*
 * Checks the log-earlier alert of MainXMLTTPViewModel against a small timetable with one station
 * point (Tudu 100) and one line point (Tudu 101) 0.01 degrees further north. The test stores the
 * XML through the file repository and loads it into the railway model. It then feeds locations
 * straight to rideController.onLocation and polls until logEarlierController.alertState changes.
 * The stored-timetable cache is dropped before the view model is built, and the database is closed
 * after each test.
 */
package app.map4

import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import spo.model.FilterType


/** J41: moving away from the first station before its departure time raises the log-earlier alert. */
@RunWith(RobolectricTestRunner::class)
class TrackPointCoroutineTest {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the cached
     * repository is dropped before vm below builds its repositories.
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

    // departure at the end of the day, so "now" is always before it
    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
        <ETDTimetable TRIdent="TR-5"><Route><TrackSection LineName="011"><Track TrackName="1" TrackOrder="1">
          <TimetableEntry><EntryHeader TrainNumber="9" kmPos="0"/><Station Name="Praha" Departure="23:59:59"/>
            <Point TypPoint="2" Tudu="100" IsStanicni="true" GPSLatitude="50.000" GPSLongtitude="14.5"/></TimetableEntry>
          <TimetableEntry><Point TypPoint="2" Tudu="101" IsStanicni="false" GPSLatitude="50.010" GPSLongtitude="14.5"/></TimetableEntry>
          <TimetableEntry><EntryHeader TrainNumber="9" kmPos="0"/><Station Name="Kolín" Arrival="23:59:59"/></TimetableEntry>
        </Track></TrackSection></Route></ETDTimetable>"""

    @After
    fun dropDatabase() = closeDatabase()

    /**
     * Sends one location at longitude 14.5, the longitude of both track points, so only latitude
     * decides which point is nearest.
     */
    private fun ride(lat: Double, until: () -> Boolean) {
        vm.rideController.onLocation(Location("gps").apply { latitude = lat; longitude = 14.5; time = System.currentTimeMillis() })
        // the track point is looked up off the main thread
        val end = System.currentTimeMillis() + 5000
        // Polls for at most 5 s; idling lets results posted to the main thread land, and the sleep
        // gives the background lookup time. On timeout the loop just ends and the following
        // asserts report the last value.
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun leavingTheStationBeforeDepartureAlertsAndBackAtTheStationClears() {
        runBlocking {
            // runBlocking holds the test thread until the block returns; the timetable is stored
            // under "TR-5.xml" and then loaded by that same name.
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(FileXMLEntity(null, "TR-5.xml",
                TrainIdent(5, "Os", null, null, null, null, null, null, "PA"), "PA", 1L, null, xml, false, 1L, 1L), false)
            vm.railwayModel.loadTimetable("TR-5.xml", null, emptyList(), SpeedometerType.SPEEDOMETER_N_DOWN,
                ActivityType.SIDE_PANEL, false, FilterType.NONE, false, 0L)
        }
        // A boolean state read again after each ride; the alert appears as true and clears as
        // false.
        val alert = vm.logEarlierController.alertState

        // 50 m from the track point out on the line (TUDU 101), long before 23:59:59
        ride(50.010 - 50 / 111_195.0) { alert.value }
        // 50.010 − 50/111195 is about 50.00955: about 50 m from the Tudu 101 point and about 1060
        // m from the station's point at 50.000, so the line point is matched.
        assertEquals(true, alert.value)
        // The aesCmac text carries the Tudu of the matched point, 101.
        assertEquals("101", vm.aesCmac.text)

        // back at the station's own track point the alert goes
        ride(50.000) { !alert.value }
        assertEquals(false, alert.value)
        // Once the alert clears, allowSend is false as well.
        assertEquals(false, vm.logEarlierController.allowSend)
    }
}
