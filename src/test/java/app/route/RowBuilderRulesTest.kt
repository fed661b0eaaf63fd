/*
 * Builds timetable rows from small hand-written XML timetables and checks the rules
 * TimetableRowBuilderTask applies. station() writes one TimetableEntry holding a header and a
 * Station element. allRows() wraps the entries in a single-track section, parses them with
 * TimetableParser, follows the tracks TrackController selects, and runs the builder with otherwise
 * fixed arguments. rows() keeps only the StationItem rows. Each test varies just the entries, the
 * hidden qualifiers and the stations listed for bus replacement.
 */
package app.route

import androidx.test.core.app.ApplicationProvider
import app.map4.ActivityType
import app.map4.TrackController
import app.map4.TtpDrawableProvider
import app.map4.XmlDisplayState
import app.model.rows.DisplaySettings
import app.model.rows.RailItem
import app.model.rows.RowRailSignal
import app.model.rows.SpeedometerType
import app.model.rows.StationItem
import app.tracks.TrackResolver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timetable.TimetableParser

/** The rules the timetable rows (J33) are built by: which stations show, their notes and stay times. */
@RunWith(RobolectricTestRunner::class)
class RowBuilderRulesTest {

    /**
     * SR70 is "54-" plus the name, which is how the nad list names a station, for example "54-B".
     * times is inserted raw, so each test picks its own Arrival, Departure and TimeStay
     * attributes.
     */
    private fun station(train: String, name: String, times: String, qualifier: String = "") =
        """<TimetableEntry><EntryHeader TrainNumber="$train" kmPos="1.0" KindOfTrainId="K1"/>""" +
            """<Station Name="$name" SR70="54-$name" $times Track="1" Qualifier="$qualifier"/></TimetableEntry>"""

    private fun rows(vararg entries: String, hidden: List<String> = emptyList(), nad: List<String> = emptyList()): List<StationItem> =
        allRows(*entries, hidden = hidden, nad = nad).filterIsInstance<StationItem>()

    private fun allRows(vararg entries: String, hidden: List<String> = emptyList(), nad: List<String> = emptyList()): List<RailItem> {
        // The !! makes the test fail at once if the XML does not parse. The K1 id in every entry
        // header resolves to the single KindOfTrain declared below.
        val timetable = TimetableParser.fromFile(
            """<?xml version="1.0" encoding="UTF-8"?><ETDTimetable TRIdent="TR"><Route>""" +
                """<TrackSection LineName="171" D3="false" NumberOfTracks="1"><Track TrackName="1" TrackType="primary" TrackOrder="1">""" +
                entries.joinToString("") + """</Track></TrackSection></Route>""" +
                """<SharedAttributes><KindsOfTrain><KindOfTrain Id="K1" Abbreviation="Os"/></KindsOfTrain></SharedAttributes></ETDTimetable>"""
        )!!
        // The rows follow whichever tracks belong to the row TrackController has selected from the
        // start.
        val tracks = TrackController(timetable.route!!.trackSectionList!!)
        val followed = tracks.tracksFor(tracks.selectedRow)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Only the hidden qualifiers and the NAD stations vary between calls; each NAD station is
        // paired with null.
        return TimetableRowBuilderTask(
            ActivityType.SIDE_PANEL, hidden, emptyList<String>(), true, timetable, 0L, false, followed,
            RowFactory(TtpDrawableProvider(context)), DisplaySettings(false, false), XmlDisplayState(),
            TrackResolver(tracks.sections, followed), ArrayList(), nad.map { it to null }, null, emptyList(),
            SpeedometerType.SPEEDOMETER_N_DOWN, emptyList()
        ).build().rows
    }

    @Test
    fun aStationWithAHiddenQualifierShowsOnlyWhereTheTrainStops() {
        // B carries qualifier Q with only a departure, so the train passes it. C has the same
        // qualifier but both an arrival and a departure, so the train stops there. A and D carry
        // no qualifier.
        val shown = rows(
            station("1234", "A", """Departure="08:00:00""""),
            station("1234", "B", """Departure="08:05:00"""", qualifier = "Q"),
            station("1234", "C", """Arrival="08:09:00" Departure="08:10:00"""", qualifier = "Q"),
            station("1234", "D", """Arrival="08:20:00""""),
            hidden = listOf("Q"),
        )
        // Only B drops out, leaving A, C and D in order.
        assertEquals(listOf("A", "C", "D"), shown.map { it.getDisplayName() })
    }

    @Test
    fun theStayTimeAChangeOfTrainNumberAndABusReplacementShowOnTheStationRow() {
        val (first, second) = rows(
            station("1234", "A", """Departure="08:00:00" TimeStay="00:02:30""""),
            station("1235", "B", """Arrival="08:09:00" Departure="08:10:00" TimeStay="00:00:20""""),
            nad = listOf("54-B"),
        )
        // A TimeStay of 00:02:30 prints as 2:30.
        assertEquals("2:30", first.columns.columnStayTime.getStayTimeString())
        // under 30 s of stay shows no seconds
        assertEquals("0", second.columns.columnStayTime.getStayTimeString())
        // The train number changes from 1234 at A to 1235 at B, so the note is on B, where the new
        // number starts, and not on A.
        assertTrue(second.remoteData!!.any { it.noteText.contains("Změna čísla vlaku z 1234 na 1235") })
        assertTrue(first.remoteData!!.none { it.noteText.startsWith("Změna") })
        // the route goes on by bus (NAD) from B
        assertTrue(second.remoteData!!.any { it.noteText == "Jízda vlaku zde končí, dále pokračuje NAD." })
        assertTrue(first.remoteData!!.none { it.noteText.contains("NAD") })
    }

    @Test
    fun anElectricSignalBetweenStationsGetsItsOwnSignalRow() {
        // A Point at km 2.5 between A and B carries one electric rail signal record. allRows is
        // used here because a signal row is not a StationItem.
        val rows = allRows(
            station("1234", "A", """Departure="08:00:00""""),
            """<TimetableEntry><Point TypPoint="1" KmPoloha="2.5" GPSLatitude="50.1" GPSLongtitude="14.4">""" +
                """<ELRailSignal><ELRailSignalRecord ELRailSignalCode="1" ELRailSignalSign="A"/></ELRailSignal></Point></TimetableEntry>""",
            station("1234", "B", """Arrival="08:09:00""""),
        )
        // Exactly one RowRailSignal, whose kmPosition is the Point's KmPoloha text as written.
        assertEquals(listOf("2.5"), rows.filterIsInstance<RowRailSignal>().map { it.kmPosition })
    }
}
