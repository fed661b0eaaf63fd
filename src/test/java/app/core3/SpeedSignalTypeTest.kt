/*
 * Stores train 37's timetable once, then for each speedometer type writes the setting and builds
 * the timetable view model by hand from the Hilt graph's providers. It starts the model's startup
 * task and idles the main looper until the ride rows appear. The kilometres of the non-station
 * rows show which speed signals the chosen type kept. The file must be saved before speedRowsWith
 * runs, because the intent data names it TR-37.xml. The After method closes the database between
 * tests.
 */
package app.core3

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.map4.forgetStoredTimetables
import app.model.rows.RailItem
import app.model.rows.SpeedometerType
import app.model.rows.StationItem
import cz.melterel.etd.AppComponent
import cz.melterel.etd.EtdApp
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.xmlttp.model.IntentXmlData
import cz.melterel.etd.xmlttp.viewmodel.MainXMLTTPViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.closeDatabase

/** J37: the speed-signal type the driver chooses decides which speed signals the timetable lists. */
@RunWith(RobolectricTestRunner::class)
class SpeedSignalTypeTest {
    init { forgetStoredTimetables() }

    private val app = ApplicationProvider.getApplicationContext<EtdApp>()
    /**
     * Every provider the view model's constructor takes is read from this generated component.
     */
    private val graph = app.generatedComponent() as AppComponent

    // km 5.0 has a speed only for "N DOLNÍ" (D), km 6.0 only for "N HORNÍ" (H)
    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
        <ETDTimetable TRIdent="TR-37"><Route><TrackSection LineName="011"><Track TrackName="1" TrackOrder="1">
          <TimetableEntry><EntryHeader TrainNumber="37" kmPos="0.0"/><Station Name="Praha" Departure="08:00:00"/></TimetableEntry>
          <TimetableEntry><Point TypPoint="2" KmPoloha="5.0" GPSLatitude="50.05" GPSLongtitude="14.5"><SpeedSignal SpeedSignalD="80"/></Point></TimetableEntry>
          <TimetableEntry><Point TypPoint="2" KmPoloha="6.0" GPSLatitude="50.06" GPSLongtitude="14.5"><SpeedSignal SpeedSignalH="100"/></Point></TimetableEntry>
          <TimetableEntry><EntryHeader TrainNumber="37" kmPos="12.0"/><Station Name="Kolín" Arrival="08:40:00"/></TimetableEntry>
        </Track></TrackSection></Route></ETDTimetable>"""

    @After
    fun dropDatabase() = closeDatabase()

    /** The kilometres of the rows other than stations, as the timetable opens with the stored type. */
    private fun speedRowsWith(type: SpeedometerType): List<String> {
        // what the speedometer chooser's radio buttons store
        SpeedometerSettings(app).speedometerType = type
        val vm = MainXMLTTPViewModel(
            app, graph.providesETDRepositoryProvider.get(), graph.startModeSettingsRepositoryProvider.get(),
            graph.repositoriesProvider.get(), graph.provideGpsLocationUpdaterProvider.get(),
            graph.providesETCSRepositoryProvider.get(), graph.providesSPOCheckedRepositoryProvider.get(),
            graph.providesPdfStorageControllerProvider.get(), graph.spoControllerProvider.get(),
            graph.providesLocationSharedManagerProvider.get()
        )
        // The file name TR-37.xml and the TR ident TR-37 match both the saved FileXMLEntity and
        // the XML's TRIdent attribute.
        vm.intentData = IntentXmlData(37, "PA", false, false, 0, false, false, "TR-37.xml", "TR-37", "54-1", departureTime = 0L)
        vm.startupTask.start()
        // Up to 500 rounds of idling the main looper and sleeping 10 ms give the startup task's
        // background work time to post its rows.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!(vm.rideState.rows.value as List<*>?).isNullOrEmpty()) return@repeat
            Thread.sleep(10)
        }
        // If no rows appeared, this non-null cast fails on the null value.
        val rows = vm.rideState.rows.value as List<*>
        // Stations are RailItems too, so they are filtered out explicitly, leaving only the point
        // rows.
        return rows.filterIsInstance<RailItem>().filter { it !is StationItem }.map { it.kmPosition }
    }

    @Test
    fun theChosenTypeListsItsOwnSpeedSignals() {
        // The file is saved blocking, before either call, so both view models read the same stored
        // timetable.
        runBlocking {
            graph.repositoriesProvider.get().fileXmlRepository.saveFileToDatabaseWithChunks(FileXMLEntity(null, "TR-37.xml",
                TrainIdent(37, "Os", null, null, null, null, null, null, "PA"), "PA", 1L, null, xml, false, 1L, 1L), false)
        }
        // Both checks run in one test against one stored file; only the speedometer setting
        // changes between them.
        assertEquals(listOf("5.0"), speedRowsWith(SpeedometerType.SPEEDOMETER_N_DOWN))
        assertEquals(listOf("6.0"), speedRowsWith(SpeedometerType.SPEEDOMETER_N_UP))
    }
}
