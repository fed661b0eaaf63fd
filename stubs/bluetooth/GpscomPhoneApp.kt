package stubs.bluetooth

import java.io.InputStream
import java.io.OutputStream
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the GPSCOM phone app: its side of the handshake and of the position stream. It sends
 * a fresh challenge token, expects Base64(HMAC-SHA256(key, token)) on one line, answers AUTHORIZED
 * (or REFUSED), and then sends each point of [route] as "lat,lon,accuracy,speed".
 */
class GpscomPhoneApp(private val key: String, private val route: List<Pair<Double, Double>>) : BluetoothPeer {
    override fun serve(fromApp: InputStream, toApp: OutputStream) {
        val token = UUID.randomUUID().toString()
        toApp.write(token.toByteArray())
        toApp.flush()
        val answer = fromApp.bufferedReader().readLine()?.trim()
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }
        val expected = Base64.getEncoder().encodeToString(mac.doFinal(token.toByteArray()))
        val authorized = answer == expected
        toApp.write((if (authorized) "AUTHORIZED" else "REFUSED").toByteArray())
        toApp.flush()
        if (!authorized) return
        for ((lat, lon) in route) {
            // One position a message, apart in time, as the phone sends them.
            Thread.sleep(200)
            toApp.write("$lat,$lon,5.0,0.0".toByteArray())
            toApp.flush()
        }
        Thread.sleep(200)
    }
}
