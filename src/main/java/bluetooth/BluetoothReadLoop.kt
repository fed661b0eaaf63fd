/*
 * Reads a connected socket in an endless loop, decoding each read as text and emitting it to a
 * flow collector, until a read fails or the stream ends.
 */
package bluetooth

import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

class BluetoothReadLoop(
    private val socket: SocketStream,
    private val collector: FlowCollector<BluetoothMessage>,
) {

    suspend fun readLoop() {
        // If the socket is not connected, it returns without emitting anything.
        if (!socket.socket.isConnected) { return }
        val buffer = ByteArray(1024)
        while (true) {
            val bytes = try {
                socket.socket.getInputStream().read(buffer)
            } catch (e: IOException) {
                throw BluetoothReadException()
            }
            // A count of -1 means the stream has ended, which is treated like an IOException.
            if (bytes == -1) throw BluetoothReadException()
            val message = buffer.decodeToString(0, bytes)
            collector.emit(BluetoothMessage(message))
        }
    }
}
