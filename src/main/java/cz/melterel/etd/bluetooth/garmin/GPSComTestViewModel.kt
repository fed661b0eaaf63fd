/*
 * Holds a connection flag and a status string as StateFlows, together with the SPP UUID. Its
 * hmacSha256 Base64-encodes the HMAC-SHA256 of data under key without line wrapping and returns an
 * empty string on any error. Unlike the GPSCOM view model, logMessage only writes to Logcat under
 * TestConnect and keeps no list of messages.
 */
package cz.melterel.etd.bluetooth.garmin

import android.util.Base64
import android.util.Log
import androidx.lifecycle.ViewModel
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.MutableStateFlow

class GPSComTestViewModel : ViewModel() {
    val serviceUuid = "00000000-0000-0000-0000-000000000000"

    private val _connectionFlag = MutableStateFlow(false)
    /**
     * Exposes the mutable flow itself, so callers can also set the flag.
     */
    val connectedState = _connectionFlag

    val statusFlow = MutableStateFlow("Idle")

    val sppUuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    fun hmacSha256(
        key: String,
        data: String
    ): String =
        try {
            val keySpec = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256")
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(keySpec)
            val raw = mac.doFinal(data.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(raw, Base64.NO_WRAP)
        } catch (e: Exception) {
            Log.e("hmacSha256", "HMAC error: ${e.message}")
            ""
        }

    fun logMessage(msg: String) {
        Log.d("TestConnect", msg)
    }
}
