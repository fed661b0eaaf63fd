package stubs.bluetooth

import java.io.InputStream
import java.io.OutputStream
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.abs

/**
 * Stand-in for a Bluetooth NMEA GPS receiver: once connected, it sends a $GPGGA and a $GPRMC
 * sentence for each point of [route] (latitude, longitude in degrees), with their checksums, one
 * sentence a write, as such a receiver streams its fixes.
 */
class NmeaGpsReceiver(private val route: List<Pair<Double, Double>>, private val intervalMs: Long = 200) : BluetoothPeer {
    override fun serve(fromApp: InputStream, toApp: OutputStream) {
        for ((lat, lon) in route) {
            val now = ZonedDateTime.now(ZoneOffset.UTC)
            val time = now.format(DateTimeFormatter.ofPattern("HHmmss.SS"))
            val date = now.format(DateTimeFormatter.ofPattern("ddMMyy"))
            for (body in listOf(
                "GPGGA,$time,${coordinate(lat, 2)},${if (lat >= 0) "N" else "S"},${coordinate(lon, 3)},${if (lon >= 0) "E" else "W"},1,08,0.9,250.0,M,45.0,M,,",
                "GPRMC,$time,A,${coordinate(lat, 2)},${if (lat >= 0) "N" else "S"},${coordinate(lon, 3)},${if (lon >= 0) "E" else "W"},0.0,0.0,$date,,,A")) {
                Thread.sleep(intervalMs)
                toApp.write("\$$body*${checksum(body)}\r\n".toByteArray())
                toApp.flush()
            }
        }
        Thread.sleep(intervalMs)
    }

    /** Degrees as NMEA's (d)ddmm.mmmm. */
    private fun coordinate(value: Double, degreeDigits: Int): String {
        val degrees = abs(value).toInt()
        val minutes = (abs(value) - degrees) * 60
        return "%0${degreeDigits}d%07.4f".format(java.util.Locale.ROOT, degrees, minutes)
    }

    private fun checksum(body: String) = "%02X".format(body.fold(0) { sum, c -> sum xor c.code })
}
