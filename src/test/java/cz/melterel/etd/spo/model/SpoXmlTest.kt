/*
 * Parses a fixed XML sample with TikXml into SPOSestavy, then checks both the parsed tree and the
 * UI groups that toSPODataUI2 builds from it. read always builds a lenient parser, with
 * exceptionOnUnreadXml off, so an element the model does not know is skipped. The last test builds
 * a strict parser instead to show that the same text is then refused. The sample holds one set
 * with two sections, and only the first section has an instruction, so both the filled case and
 * the empty case are covered.
 */
package cz.melterel.etd.spo.model

import com.tickaroo.tikxml.TikXml
import okio.buffer
import okio.source
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The SPO XML document (/spo/content/xml) read the way the SPO screens read it: TikXml, lenient. */
@RunWith(RobolectricTestRunner::class)
class SpoXmlTest {
    /**
     * Neznamy is unknown to the model. KmOd uses a decimal comma and KmDo a dot. There are two
     * VCase windows, no PlatnostDo, and a second TratovyUsek without Pokyny.
     */
    private val xml = """
        <SPOSestavy xmlns="urn:spo">
          <SPOSestava>
            <Cislo>501</Cislo><Nazev>Praha - Kolín</Nazev><Neznamy>x</Neznamy>
            <TratovyUsek>
              <Nadpis>Praha hl.n. - Kolín</Nadpis><VeSmeru>true</VeSmeru>
              <Pokyny>
                <Poradi>3</Poradi><Cislo>250828-0007</Cislo><Novy>true</Novy>
                <DopravnaHlavni><Nazev>Úvaly</Nazev></DopravnaHlavni>
                <DopravnaHlavniDo><Nazev>Klánovice</Nazev></DopravnaHlavniDo>
                <Symbol>2</Symbol>
                <Kilometr><KmOd><Hodnota>12,3456</Hodnota></KmOd><KmDo><Hodnota>14.1</Hodnota></KmDo></Kilometr>
                <Rychlost>60</Rychlost>
                <PlatnostOd><Datum>2025-08-28</Datum><Cas>12:09:00+02:00</Cas></PlatnostOd>
                <VCase><Od>08:00:00+02:00</Od><Do>10:30:00+02:00</Do></VCase>
                <VCase><Od>20:00:00+02:00</Od><Do>22:00:00+02:00</Do></VCase>
                <Text>kolej č. 2</Text>
              </Pokyny>
            </TratovyUsek>
            <TratovyUsek><Nadpis>Kolín</Nadpis></TratovyUsek>
          </SPOSestava>
        </SPOSestavy>
    """.trimIndent()

    /**
     * Builds a new parser on each call and reads the text's UTF-8 bytes through an okio buffered
     * source.
     */
    private fun read(text: String): SPOSestavy =
        TikXml.Builder().exceptionOnUnreadXml(false).build()
            .read(text.byteInputStream().source().buffer(), SPOSestavy::class.java)

    @Test
    fun instructionIsReadWithItsPartsAndSectionWithoutInstructionsHasNone() {
        val sestava = read(xml).sestavy.single()
        assertEquals("501", sestava.cislo)
        assertEquals(listOf("Praha hl.n. - Kolín", "Kolín"), sestava.tratoveUseky.map { it.nadpis })
        // A section without Pokyny leaves the list null, not empty.
        assertNull(sestava.tratoveUseky[1].pokyny)

        val pokyn = sestava.tratoveUseky[0].pokyny!!.single()
        assertEquals("250828-0007", pokyn.cislo)
        assertEquals(3, pokyn.poradi)
        assertEquals(60, pokyn.rychlost)
        assertEquals("Úvaly", pokyn.dopravnaHlavni?.nazev)
        assertEquals("Klánovice", pokyn.dopravnaHlavniDo?.nazev)
        // a decimal comma reads as a dot
        assertEquals(12.3456, pokyn.kilometr?.kmOd?.hodnota!!, 1e-9)
        // The dot form reads as given, so 14.1 stays 14.1.
        assertEquals(14.1, pokyn.kilometr?.kmDo?.hodnota!!, 1e-9)
        assertEquals("2025-08-28", pokyn.platnostOd?.datum)
        // The sample has only PlatnostOd, so the end of validity stays null.
        assertNull(pokyn.platnostDo)
        assertEquals(listOf("08:00:00+02:00" to "10:30:00+02:00", "20:00:00+02:00" to "22:00:00+02:00"),
            pokyn.vCaseList!!.map { it.od to it.`do` })
        assertEquals("kolej č. 2", pokyn.text)
    }

    @Test
    fun documentMapsToOneGroupPerSetWithPlaceholderForSectionWithoutInstructions() {
        // order is copied unchanged into each record, as the check on record.order below shows.
        val groups = read(xml).toSPODataUI2(order = 1756332000000L)
        val group = groups.single()
        assertEquals("501", group.fileName)
        assertEquals("Praha - Kolín", group.name)
        // The section without instructions still yields a record: a placeholder whose
        // instructionId is "0".
        assertEquals(listOf("250828-0007", "0"), group.records.map { it.instructionId })

        val record = group.records[0]
        assertEquals("Úvaly", record.firstTrackSectionName)
        assertEquals("Klánovice", record.secondTrackSectionName)
        // Kilometres are formatted to three decimals: 12.3456 becomes "12.346" and 14.1 becomes
        // "14.100".
        assertEquals("12.346" to "14.100", record.numberLabel)
        assertEquals(60, record.speedLimit)
        assertEquals(2, record.symbol)
        assertEquals("Praha hl.n. - Kolín", record.sectionName)
        assertEquals(1756332000000L, record.order)
        val validity = record.vCaseList!!.single()
        // validFrom joins Datum with Cas, drops the +02:00 offset and appends ".0"; with no
        // PlatnostDo, validTo stays null.
        assertEquals("2025-08-28 12:09:00.0", validity.validFrom)
        assertNull(validity.validTo)
        // Each VCase time is cut to hours and minutes, so "08:00:00+02:00" becomes "08:00".
        assertEquals(listOf("08:00" to "10:30", "20:00" to "22:00"),
            validity.dailyValidityList!!.map { it.validTimeFrom to it.validTimeTo })

        val placeholder = group.records[1]
        assertEquals("Kolín", placeholder.sectionName)
        // The placeholder is marked with timetable = true.
        assertEquals(true, placeholder.timetable)
    }

    /**
     * With exceptionOnUnreadXml on, the Neznamy element makes the read fail with an IOException.
     */
    @Test(expected = java.io.IOException::class)
    fun strictReadingRejectsUnknownElements() {
        TikXml.Builder().exceptionOnUnreadXml(true).build()
            .read(xml.byteInputStream().source().buffer(), SPOSestavy::class.java)
    }
}
