/*
 * Runs a client-side challenge-response login over a Bluetooth RFCOMM socket and reports progress
 * through the test view model. The extension opens a socket on the view model's sppUuid and reads
 * a token from the server. It passes serviceUuid and the token to hmacSha256, sends the result,
 * then reads the server's verdict. The class wraps the same call as a suspend function value that
 * takes a CoroutineScope. Progress goes back through statusFlow, logMessage and connectedState on
 * the view model.
 */
package app.garmin

import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import kotlinx.coroutines.CoroutineScope

/**
 * connect, read and write block the calling thread. Any exception is caught and shown as status
 * text plus a log line instead of being thrown.
 */
suspend fun CoroutineScope.bluetoothAuthHandshake(viewModel: GPSComTestViewModel, device: BluetoothDevice) {
    viewModel.statusFlow.value = "Connecting to ${device.name}..."

    var socket: BluetoothSocket? = null

    try {
        viewModel.logMessage("Connecting to ${device.name}...")

        // The socket targets the service record for sppUuid. connect blocks until it is linked or
        // throws.
        socket = device.createRfcommSocketToServiceRecord(viewModel.sppUuid)
        socket.connect()

        viewModel.logMessage("Connected to server")

        val inputStream = socket.inputStream
        val outputStream = socket.outputStream

        // 1. Receive token (nonce) from server
        val buffer = ByteArray(1024)
        val bytesRead = inputStream.read(buffer)
        // One read of up to 1024 bytes is taken as the whole token. It is decoded with the
        // platform charset and trimmed of surrounding whitespace such as a newline.
        val token = String(buffer, 0, bytesRead).trim()
        viewModel.logMessage("Received token from server: $token")

        // 2. Compute HMAC of the token
        val hmac = viewModel.hmacSha256(viewModel.serviceUuid, token)
        viewModel.logMessage("Computed HMAC: $hmac")

        // 3. Send HMAC to server
        outputStream.write((hmac + "\n").toByteArray())
        viewModel.logMessage("Sent HMAC to server")

        // 4. Receive authorization result
        val responseBuffer = ByteArray(1024)
        val responseBytes = inputStream.read(responseBuffer)
        val response = String(responseBuffer, 0, responseBytes).trim()
        viewModel.logMessage("Server response: $response")

        // Only the exact trimmed reply AUTHORIZED sets connectedState to true. Any other text
        // counts as a refusal.
        if (response == "AUTHORIZED") {
            viewModel.logMessage("\u2705 Authentication successful \u2014 ready for data exchange")
            viewModel.connectedState.value = true
        } else {
            viewModel.logMessage("\u274c Authentication failed \u2014 closing connection")
            socket.close()
        }

    } catch (e: Exception) {
        viewModel.statusFlow.value = "Error: ${e.message}"
        viewModel.logMessage("catch exception: ${e.message}")
    } finally {
        viewModel.logMessage("finally called closing sream ")
        socket?.close()

    }
}

/**
 * The handshake as the coroutine body that CallbackHandler (connectByAddress) launches: it runs
 * [bluetoothAuthHandshake] for [device] on the test view model.
 */
class BluetoothAuthHandshake(
    private val viewModel: GPSComTestViewModel,
    private val device: BluetoothDevice,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Delegates to the extension with the captured view model and device, using the given scope as
     * receiver.
     */
    override suspend fun invoke(scope: CoroutineScope) = scope.bluetoothAuthHandshake(viewModel, device)
}
