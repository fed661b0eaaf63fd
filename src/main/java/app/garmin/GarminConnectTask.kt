package app.garmin

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import androidx.lifecycle.viewModelScope
import cz.melterel.etd.bluetooth.garmin.GPSCOMViewModel
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Connects to a GPS device:
 * - Opens an RFCOMM socket and connects to the device.
 * - Answers the server's challenge token with an HMAC.
 * - Once the server replies `AUTHORIZED`, reads comma-separated location
 *   data until the coroutine is cancelled.
 * - On failure reports the error in [GPSCOMViewModel.connectionState].
 * - Finally clears the connected device, closes the socket and cleans up the
 *   reconnection helper.
 */
@SuppressLint("MissingPermission")
internal fun GPSCOMViewModel.connectTask(device: BluetoothDevice) =
    // Runs on IO because connect and the stream reads below block the thread.
    viewModelScope.launch(Dispatchers.IO)
    {
        connectionState.value = "Connecting to ${device.name}..."

        // Declared outside the try so that finally can close it whatever step fails.
        var socket: BluetoothSocket? = null
        try {
            logMessage("Connecting to ${device.name}...")
            socket = device.createRfcommSocketToServiceRecord(sppUuid)
            client.socket = socket
            socket.connect()
            logMessage("Connected to server")


            val inputStream = socket.inputStream
            val outputStream = socket.outputStream

            // 1. Přečti challenge (token) ze serveru
            val buffer = ByteArray(1024)
            // The whole token is expected to arrive in one read of at most 1024 bytes. Surrounding
            // whitespace is trimmed.
            var bytes = inputStream.read(buffer)
            val challenge = String(buffer, 0, bytes, StandardCharsets.UTF_8).trim()
            logMessage("Received token from server: $challenge")

            // 2. Spočítat HMAC
            val hmac = hmacSha256(serviceUuid, challenge)
            logMessage("Computed HMAC: $hmac")

            // 3. Pošli zpět HMAC
            outputStream.write((hmac + "\n").toByteArray(StandardCharsets.UTF_8))
            logMessage("Sent HMAC to server")

            // 4. Přečti odpověď
            bytes = inputStream.read(buffer)
            val response = String(buffer, 0, bytes, StandardCharsets.UTF_8).trim()
            logMessage("Server response: $response")

            // Set before the response is checked, so a rejected device shows as connected until
            // finally clears it.
            connectedDevice.value = device
            
            // Successfully connected - reset reconnection state
            connectionHelper.log("Connection successful - stopping reconnection attempts")
            // Any successful handshake stops the pending reconnection job, even if the response is
            // not AUTHORIZED.
            connectionHelper.job?.cancel()
            connectionHelper.job = null
            connectionHelper.log("Reconnection job cleaned up after successful connection")
            
            if (response == "AUTHORIZED") {
                logMessage("✅ Authentication successful — ready for data exchange")
                // aplikace může komunikovat
                val buffer = ByteArray(1024)
                // Each read is parsed on its own, so a message split across reads will not give
                // four fields.
                while (isActive) {
                    val bytes = inputStream.read(buffer)
                    if (bytes > 0) {
                        // zpracuj přijatá data
                        val received = String(buffer, 0, bytes, StandardCharsets.UTF_8)
                        val l = received.split(",")
                        // Only messages with exactly four fields are used, and only the first two
                        // are read. For example, "50.08,14.42,x,y" gives latitude 50.08 and
                        // longitude 14.42.
                        if (l.size == 4) {
                            val gpsLocation = android.location.Location("bluetooth")
                            // A field that is not a number throws NumberFormatException, which
                            // ends the connection through the catch below.
                            gpsLocation.latitude = l[0].toDouble()
                            gpsLocation.longitude = l[1].toDouble()
                            locationManager.lm.updateLocation(gpsLocation)
                            lastError.value = gpsLocation.toString()
                            connectionState.value = "Location received" + gpsLocation
                            logMessage("Location received $gpsLocation")

                        }
                        logMessage("📨 Received from server: $received")
                    }
                }

            } else {
                logMessage("❌ Authentication failed — closing connection")
                // finally closes the socket again and clears the device.
                socket.close()
            }

        } catch (e: Exception) {
            connectionState.value = "Error: ${e.message}"
            logMessage("catch exception: ${e.message}")

        } finally {
            logMessage("finally called closing sream ")

            // Runs on success, failure or cancellation, leaving no connected device and no open
            // socket.
            connectedDevice.value = null
            socket?.close()
            connectionHelper.cleanup()

        }
    }
