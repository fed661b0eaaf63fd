package cz.melterel.etd.xmlttp.model

import app.map4.ActivityType
import app.stations.DelayMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import spo.model.FilterType
import timetable.TimetableParser
import util.formatForRow

/** Rules the timetable's loading and rows rest on: opening modes, a point's qualifier, SPO records. */
@RunWith(RobolectricTestRunner::class)
class TimetableModelRulesTest {

    private fun intentData(readOnly: Boolean, cinema: Boolean) =
        IntentXmlData(1234, "PA", false, cinema, 0, readOnly, false, "TJR_1.xml", "TR", "54-1", departureTime = 0L)

    @Test
    fun openingModes() {
        // read-only wins over cinema; the stored start mode 1 alone means manual moving
        assertEquals(XmlDisplayMode.READ_ONLY, intentData(readOnly = true, cinema = true).xmlDisplayMode)
        assertEquals(XmlDisplayMode.CINEMA, intentData(readOnly = false, cinema = true).xmlDisplayMode)
        assertEquals(XmlDisplayMode.NORMAL, intentData(readOnly = false, cinema = false).xmlDisplayMode)
        val data = intentData(readOnly = false, cinema = false)
        assertEquals(DelayMode.MANUAL, data.getStartMode(1, ActivityType.NORMAL_XML))
        assertEquals(DelayMode.GPS, data.getStartMode(2, ActivityType.INTEGRATED))
    }

    @Test
    fun aPointsQualifierAndEmptiness() {
        val point = Point().apply {
            speedSignal = SpeedSignal().apply { qualifier = "0301" }
            elRailSignal = ELRailSignal().apply { records = mutableListOf(ELRailSignalRecord().apply { qualifier = "0501"; signalCode = "0" }) }
        }
        // an electric signal's qualifier comes before the speed signal's
        assertEquals("0501", point.qualifier)
        // a lone electric record with code 0 ("off") leaves the point empty
        assertTrue(point.isEmpty())
        point.elRailSignal!!.records!![0].signalCode = "5"
        assertFalse(point.isEmpty())
        assertTrue(Point().isEmpty())
    }

    @Test
    fun kmPositionAsARowShowsIt() {
        assertEquals("12.300", "12,3".formatForRow())
        assertEquals("12.346", "12.3456".formatForRow())
        assertEquals("x", "x".formatForRow())
    }

    @Test
    fun spoRecordsOfATimetableAreOnePerIdPreferringTheFilledOne() {
        val timetable = TimetableParser.fromFile("""
            <ETDTimetable>
              <SPORecords>
                <SPORecord Record="5" Text="a" TrackSectionName="Kolín - Pečky"/>
                <SPORecord Record="5" Text="b" SPOTrackName="1" TrackSectionName="Kolín - Pečky"/>
                <SPORecord Record="6" Text="c" TrackSectionName="Pečky - Praha">
                  <SPOValidity ValidFrom="2000-01-01 00:00:00.0" ValidTo="2000-01-02 00:00:00.0"/>
                </SPORecord>
              </SPORecords>
            </ETDTimetable>""")!!
        val records = timetable.spoRecords!!.getSPORecords(FilterType.NONE, System.currentTimeMillis(), true)
        // record 6 is valid only in 2000, so today's filter drops it; of the two 5s the filled one stays
        assertEquals(listOf("5"), records.map { it.instructionId })
        assertEquals("1", records.single().trackName)
    }
}
