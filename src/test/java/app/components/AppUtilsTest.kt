/*
 * Calls AppUtils' parsing and mapping helpers directly with hand-built NMEA sentences, HTTP errors
 * and stored file entities, and asserts their results and their null cases. No activity or
 * database is involved; Robolectric only supplies the Android runtime the helpers run on.
 */
package app.components

import app.evmerio.DataSource
import cz.melterel.etd.model.database.tables.FileEntity
import cz.melterel.etd.model.database.tables.FileXMLEntity
import cz.melterel.etd.model.network.response.TrainIdent
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/**
 * The NMEA position rules of the Bluetooth GPS, the registration error message shown to the driver and
 * the offline search's list of stored timetables (J15).
 */
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun ggaGivesSignedDegreesOnlyWithAFix() {
        // The ddmm.mm field gives degrees as 4916.45 → 49 + 16.45/60 = 49.274166, and W negates
        // 013 + 11.12/60 = 13.185333.
        val fix = AppUtils.parseLocationGga("\$GPGGA,123519,4916.45,N,01311.12,W,1,08,0.9,545.4,M,46.9,M,,*47")!!
        assertEquals(49.274166, fix.latitude, 1e-5)
        assertEquals(-13.185333, fix.longitude, 1e-5)
        // Quality 0 (no fix) and a missing coordinate give nothing.
        assertNull(AppUtils.parseLocationGga("\$GPGGA,123519,4916.45,N,01311.12,E,0,08,0.9,545.4,M,46.9,M,,*47"))
        assertNull(AppUtils.parseLocationGga("\$GPGGA,123519,,N,01311.12,E,1,08,0.9,545.4,M,46.9,M,,*47"))
    }

    @Test
    fun rmcGivesAPointOnlyForStatusA() {
        // A lowercase status a is accepted; S negates 50 + 5.00/60 = 50.083333, and 014 + 25.50/60
        // gives 14.425.
        val ok = AppUtils.parseLocationValid("\$GPRMC,123519,a,5005.00,S,01425.50,E,022.4,084.4,230394,003.1,W*6A")!!
        assertEquals(-50.083333, ok.latitude, 1e-5)
        assertEquals(14.425, ok.longitude, 1e-5)
        // Status V gives null even though the coordinates themselves are valid.
        assertNull(AppUtils.parseLocationValid("\$GPRMC,123519,V,5005.00,N,01425.50,E,022.4,084.4,230394,003.1,W*6A"))
        // An unknown hemisphere letter makes the coordinate invalid.
        assertNull(AppUtils.parseLocationValid("\$GPRMC,123519,A,5005.00,X,01425.50,E,022.4,084.4,230394,003.1,W*6A"))
    }

    @Test
    fun registrationErrorMessageComesOnlyFromA400Body() {
        // Wraps an error Response with a JSON body in a retrofit HttpException.
        fun error(code: Int, body: String) =
            HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))
        // The message array's two parts come back joined with a comma and a space.
        assertEquals(
            "Na vlak je již někdo přihlášen, zkuste později",
            AppUtils.parseRegistrationError(error(400, """{"code":3,"message":["Na vlak je již někdo přihlášen","zkuste později"]}""")),
        )
        // Any status other than 400 gives null, even with a well-formed body.
        assertNull(AppUtils.parseRegistrationError(error(500, """{"code":3,"message":["x"]}""")))
        // A body that is not JSON gives null rather than an exception.
        assertNull(AppUtils.parseRegistrationError(error(400, "not json")))
    }

    @Test
    fun storedTimetablesBecomeOfflineTrainsSortedByNumber() {
        // Only the train number and the paident vary; the fifth optional field is 5L for both.
        fun ident(number: Int, paident: String?) = TrainIdent(number, "Os", null, null, null, null, 5L, null, paident)
        val pdfs = listOf(FileEntity(1, "9001.pdf", ident(9001, "PA1"), "PA1", 0, null, null), FileEntity(2, "801.pdf", ident(801, null), "", 0, null, null))
        val trains = AppUtils.mapFileEntities(pdfs)!!
        assertEquals(listOf(801, 9001), trains.map { it.number })
        assertEquals(listOf("801.pdf", "9001.pdf"), trains.map { it.fileName })
        // numberOrder follows each entity's position in the input list: 801 was second, so it
        // carries 1 after sorting.
        assertEquals(listOf(1, 0), trains.map { it.numberOrder })
        // A null paident with an empty entity string maps to an empty paIdent.
        assertEquals(listOf("", "PA1"), trains.map { it.paIdent })
        // validSince comes out as 0 and validTill as the ident's 5L for both trains.
        assertEquals(listOf(0L to 5L, 0L to 5L), trains.map { it.validSince to it.validTill })
        assertEquals(setOf(DataSource.PDF), trains.map { it.source }.toSet())

        val xml = FileXMLEntity(1, "801.xml", ident(801, "PA2"), "PA2", 0, null, null, false, 0, 0)
        assertEquals(DataSource.XML, AppUtils.mapFileXmlEntities(listOf(xml)).single().source)
        // For null input, the PDF mapper gives null but the XML mapper gives an empty list.
        assertNull(AppUtils.mapFileEntities(null))
        assertEquals(emptyList<Any>(), AppUtils.mapFileXmlEntities(null))
    }
}
