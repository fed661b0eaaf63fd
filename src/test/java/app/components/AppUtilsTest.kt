package app.components

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response

/** The NMEA position rules of the Bluetooth GPS and the registration error message shown to the driver. */
@RunWith(RobolectricTestRunner::class)
class AppUtilsTest {
    @Test
    fun ggaGivesSignedDegreesOnlyWithAFix() {
        val fix = AppUtils.parseLocationGga("\$GPGGA,123519,4916.45,N,01311.12,W,1,08,0.9,545.4,M,46.9,M,,*47")!!
        assertEquals(49.274166, fix.latitude, 1e-5)
        assertEquals(-13.185333, fix.longitude, 1e-5)
        // Quality 0 (no fix) and a missing coordinate give nothing.
        assertNull(AppUtils.parseLocationGga("\$GPGGA,123519,4916.45,N,01311.12,E,0,08,0.9,545.4,M,46.9,M,,*47"))
        assertNull(AppUtils.parseLocationGga("\$GPGGA,123519,,N,01311.12,E,1,08,0.9,545.4,M,46.9,M,,*47"))
    }

    @Test
    fun rmcGivesAPointOnlyForStatusA() {
        val ok = AppUtils.parseLocationValid("\$GPRMC,123519,a,5005.00,S,01425.50,E,022.4,084.4,230394,003.1,W*6A")!!
        assertEquals(-50.083333, ok.latitude, 1e-5)
        assertEquals(14.425, ok.longitude, 1e-5)
        assertNull(AppUtils.parseLocationValid("\$GPRMC,123519,V,5005.00,N,01425.50,E,022.4,084.4,230394,003.1,W*6A"))
        // An unknown hemisphere letter makes the coordinate invalid.
        assertNull(AppUtils.parseLocationValid("\$GPRMC,123519,A,5005.00,X,01425.50,E,022.4,084.4,230394,003.1,W*6A"))
    }

    @Test
    fun registrationErrorMessageComesOnlyFromA400Body() {
        fun error(code: Int, body: String) =
            HttpException(Response.error<Any>(code, body.toResponseBody("application/json".toMediaType())))
        assertEquals(
            "Na vlak je již někdo přihlášen, zkuste později",
            AppUtils.parseRegistrationError(error(400, """{"code":3,"message":["Na vlak je již někdo přihlášen","zkuste později"]}""")),
        )
        assertNull(AppUtils.parseRegistrationError(error(500, """{"code":3,"message":["x"]}""")))
        assertNull(AppUtils.parseRegistrationError(error(400, "not json")))
    }
}
