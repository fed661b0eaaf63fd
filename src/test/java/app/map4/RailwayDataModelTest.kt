/*
 * Loads a timetable XML stored through the file repository with RailwayDataModel and checks what
 * the model publishes in two places: the shared RideState's fields and LiveData, and a Screen
 * listener that keeps the last rows, ride detail and filter it was given. Loading takes the stored
 * file's name, and a name with no stored file leaves the timetable null and puts that name in
 * errorLive. Each test closes the database afterwards.
 */
package app.map4

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.rows.SpeedometerType
import app.spo.cancelled.CancelledSpoController
import cz.melterel.etd.model.database.DatabaseInstance
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import cz.melterel.etd.spo.model.database.entity.SPOCancelledRepository
import cz.melterel.etd.xmlttp.model.Repositories
import kotlinx.coroutines.runBlocking
import org.junit.After
import testing.closeDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ride.TtpState
import rows.RideDetail
import spo.model.FilterType


/** J32/J36: the ride's timetable read from the stored file, with the tracks the driver can follow. */
@RunWith(RobolectricTestRunner::class)
class RailwayDataModelTest {
    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so this runs before
     * the database instance and repositories below are created.
     */
    init { forgetStoredTimetables() }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = DatabaseInstance.getInstance(context)
    private val repositories = Repositories(db)

    /**
     * Section 011 is double-track and runs back, and each of its tracks holds only Praha; section
     * 012 has one track with three GPS-located points, with tunnel T1 opened at the first and
     * closed at the third, and then Kolín. Those three points are what trackPoints counts.
     */
    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
        <ETDTimetable TRIdent="TR-7" StartPoint="Praha" EndPoint="Kolín">
          <Route>
            <TrackSection LineName="011" NumberOfTracks="2" LineMoveDirection="back">
              <Track TrackName="1" TrackOrder="1"><TimetableEntry><Station Name="Praha" Departure="08:00:00"/></TimetableEntry></Track>
              <Track TrackName="2" TrackOrder="2"><TimetableEntry><Station Name="Praha" Departure="08:00:00"/></TimetableEntry></Track>
            </TrackSection>
            <TrackSection LineName="012" NumberOfTracks="1">
              <Track TrackName="1" TrackOrder="1">
                <TimetableEntry><Point TypPoint="2" GPSLatitude="50.01" GPSLongtitude="14.5"><Tunnel tunnelId="T1" start="1"/></Point></TimetableEntry>
                <TimetableEntry><Point TypPoint="2" GPSLatitude="50.02" GPSLongtitude="14.5"/></TimetableEntry>
                <TimetableEntry><Point TypPoint="2" GPSLatitude="50.03" GPSLongtitude="14.5"><Tunnel tunnelId="T1" start="0"/></Point></TimetableEntry>
                <TimetableEntry><Station Name="Kolín" Arrival="08:40:00"/></TimetableEntry>
              </Track>
            </TrackSection>
          </Route>
          <SPORecords/>
        </ETDTimetable>"""

    /**
     * Keeps only the latest value of each callback, so null means the model never called it.
     */
    private class Screen : RailwayDataListener {
        var shown: List<Any>? = null
        var detail: RideDetail? = null
        var filter: FilterType? = null
        override fun setRows(rows: List<Any>) { shown = rows }
        override fun setRideDetail(detail: RideDetail) { this.detail = detail }
        override fun setAvailableFilterType(filterType: FilterType) { filter = filterType }
    }

    /**
     * Shared with the model, which writes the active timetable and the loading, error and
     * timetable LiveData that the tests read.
     */
    private val state = RideState()
    private val screen = Screen()
    private val model = RailwayDataModel(
        repositories.fileXmlRepository, repositories.imagesRepository, context, state,
        TtpDrawableProvider(context), TtpState(), CancelledSpoController(SPOCancelledRepository(db.spoCancelledDao)), screen
    )

    @After
    fun dropDatabase() = closeDatabase()

    /**
     * Every load uses the same arguments; FilterType.TOMORROW here is the value later expected on
     * the SPO records and on the screen.
     */
    private fun load(fileName: String) = runBlocking {
        model.loadTimetable(fileName, "54-1", emptyList(), SpeedometerType.SPEEDOMETER_N_DOWN,
            ActivityType.SIDE_PANEL, false, FilterType.TOMORROW, false, 0L)
    }

    @Test
    fun storedTimetableIsParsedAndItsTracksOffered() {
        // The file must be stored before load, under the same name that load is given.
        runBlocking {
            val ident = TrainIdent(1234, "Os", null, null, null, null, null, null, "PA-1")
            repositories.fileXmlRepository.saveFileToDatabaseWithChunks(
                FileXMLEntity(null, "TR-7.xml", ident, "PA-1", 1L, null, xml, false, 5L, 5L), false)
        }
        load("TR-7.xml")

        assertEquals("TR-7", state.activeTimetable.tRIdent)
        assertEquals("TR-7", (state.timetableLive.value as cz.melterel.etd.xmlttp.model.ETDTimetable).tRIdent)
        // the SPO filter of the ride goes to the records and to the screen
        assertEquals(FilterType.TOMORROW, model.timetable!!.spoRecords!!.filterType)
        assertEquals(FilterType.TOMORROW, screen.filter)
        // the double-track section offers tracks 1 and 2, in reverse of their order as it runs back; the
        // ride follows track 1 in both sections
        assertEquals(listOf("2", "1"), screen.detail!!.tracks.parallelTracks)
        // Track 1 exists in both sections, so tracksFor(1) returns one track per section, which
        // makes two.
        assertEquals(listOf("011", "012").size, model.requireTrackController().tracksFor(1).size)
        assertEquals("1", model.currentTrack().name)

        // choosing track 2 follows it where it exists and keeps track 1 elsewhere
        val followed = model.requireTrackController().tracksFor(2)
        // Section 011 has track 2 and section 012 has only track 1, so following track 2 yields 2,
        // then 1.
        assertEquals(listOf("2", "1"), followed.map { it.name })
        assertEquals(false, state.loadingLive.value)
        // the route's located points, for the ride's position
        assertEquals(3, model.trackPoints.size)
        // no row builder yet: the screen gets the (empty) rows once loaded
        assertEquals(emptyList<Any>(), screen.shown)
    }

    @Test
    fun missingFileLeavesNoTimetableAndReportsIt() {
        // Nothing was saved under this name, so the load fails.
        load("TR-404.xml")
        assertNull(model.timetable)
        assertEquals("TR-404.xml", state.errorLive.value)
        assertNull(screen.detail)
    }
}
