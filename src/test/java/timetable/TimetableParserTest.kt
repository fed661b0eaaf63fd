/*
 * Tests TimetableParser.fromFile against an inline timetable sample. One test reads the sample and
 * checks values from every nesting level: the header attributes, the route's section, track and
 * entries, the shared attributes and the pictograms. The other test feeds two texts that are not a
 * timetable and expects null.
 */
package timetable

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J32: the XML timetable (TJŘ) read through the model's TikXml adapters. */
@RunWith(RobolectricTestRunner::class)
class TimetableParserTest {

    /**
     * The sample carries an attribute (Unknown) and an element (Extra) that no assertion reads.
     * Because the first test gets a non-null result with them present, it also shows that content
     * the adapters do not know is skipped.
     */
    private val xml = """<?xml version="1.0" encoding="UTF-8"?>
        <ETDTimetable TRIdent="TR-1" StartPoint="Praha" EndPoint="Kolín" RegularDeparture="08:00:00" Unknown="x">
          <Route>
            <TrackSection LineName="011" D3="true" NumberOfTracks="2">
              <Track TrackName="1" TrackType="primary" TrackOrder="1">
                <TimetableEntry>
                  <EntryHeader TrainNumber="1234" kmPos="12.5" KindOfTrainId="K1"/>
                  <Station Name="Praha hl.n." SR70="54-1" Arrival="07:58:00" Departure="08:00:30" Track="3">
                    <SymbolNotes><SymbolNote NoteId="N1" PictId="#7" SymbolPosition="Col2"/></SymbolNotes>
                  </Station>
                  <TTP><TTPTAB3a><TTPTAB3aName>Os</TTPTAB3aName></TTPTAB3a></TTP>
                  <Extra>skipped</Extra>
                </TimetableEntry>
                <TimetableEntry>
                  <Point TypPoint="1" KmPoloha="14.2" GPSLatitude="50.1" GPSLongtitude="14.4">
                    <SpeedSignal SpeedSignalD="80" SpeedSignalR="60" IsFictive="false"/>
                    <Tunnel tunnelId="T1" start="1"/>
                  </Point>
                </TimetableEntry>
              </Track>
            </TrackSection>
          </Route>
          <SharedAttributes>
            <KindsOfTrain><KindOfTrain Id="K1" Abbreviation="Os"/></KindsOfTrain>
            <BrakePercentsRow>
              <BrakePercentRow Id="B1" TrainSpeed="80" BrakePercent1="58"><Note8 Note1Id="N1" PictId="#7"/></BrakePercentRow>
            </BrakePercentsRow>
          </SharedAttributes>
          <Pictograms><Pictogram Id="#7" DayModeFile="telefon_d.svg" NightModeFile="telefon_n.svg"/></Pictograms>
        </ETDTimetable>"""

    @Test
    fun readsTheTimetableAndGivesEachEntryItsSectionsLineAndD3() {
        // The !! makes the test fail straight away if parsing gives null, rather than failing
        // later on a field.
        val timetable = TimetableParser.fromFile(xml)!!
        assertEquals("TR-1", timetable.tRIdent)
        assertEquals("Praha", timetable.startPoint)
        // single() also asserts that there is exactly one track section, and the next line asserts
        // exactly one track.
        val section = timetable.route!!.trackSectionList!!.single()
        val entries = section.trackList!!.single().timetableEntry!!
        // Two entries are expected: the one with a station and the one with a point.
        assertEquals(2, entries.size)
        // every entry of the section carries its line name and D3 flag
        assertTrue(entries.all { it.lineName == "011" && it.isD3 })

        val station = entries[0].station!!
        assertEquals("Praha hl.n.", station.name)
        assertEquals("54-1", station.SR70)
        // Departure stays the attribute's string with its seconds ("08:00:30"); it is not
        // converted to a time.
        assertEquals("08:00:30", station.departure)
        assertEquals("Col2", station.symbolNotes!!.symbolNotesList!!.single().symbolPosition)
        assertEquals("1234", entries[0].entryHeader!!.trainNumber)
        assertEquals("Os", entries[0].ttp!!.ttptaB3a!!.single().tab3aName)

        val point = entries[1].point!!
        // Attribute values come through as strings: SpeedSignalD="80" gives "80".
        // IsFictive="false" gives false.
        assertEquals("80", point.speedSignal!!.signalD)
        assertFalse(point.speedSignal!!.isFictive)
        // The tunnel's start="1" must read as true.
        assertTrue(point.tunnelXML!!.isStart)

        val shared = timetable.sharedAttributes!!
        assertEquals("Os", shared.kindsOfTrain!!.kindOfTrainList!!.single().abbreviation)
        // The brake row's nested Note8 element is reached through note8, and its Note1Id attribute
        // is read as note1Id.
        assertEquals("N1", shared.brakePercentsRow!!.brakePercentRowList!!.single().note8!!.note1Id)
        assertEquals("telefon_d.svg", timetable.pictograms!!.pictogramList!!.single().dayModeFile)
    }

    @Test
    fun aTextThatIsNoTimetableGivesNull() {
        // Both inputs must give null and must not throw: the literal text "null", and XML that is
        // cut off before its elements close.
        assertNull(TimetableParser.fromFile("null"))
        assertNull(TimetableParser.fromFile("<ETDTimetable><Route>"))
    }
}
