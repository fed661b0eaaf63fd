package stubs.bluetooth

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothSocket

/**
 * Stand-in for the Bluetooth devices that these machines lack (the GPSCOM phone app, an NMEA GPS
 * receiver): a Robolectric shadow of BluetoothDevice whose RFCOMM socket is wired to the peer
 * registered for the device's address (with none, the connect fails as for a device out of range).
 * The peer serves its side of the link on its own thread.
 * Use it with @Config(shadows = [ShadowPeerDevice::class]).
 */
@Implements(BluetoothDevice::class)
class ShadowPeerDevice : ShadowBluetoothDevice() {
    @RealObject
    private lateinit var device: BluetoothDevice

    @Implementation
    override fun createRfcommSocketToServiceRecord(uuid: UUID): BluetoothSocket {
        val socket = super.createRfcommSocketToServiceRecord(uuid)
        val link = Shadow.extract<ShadowBluetoothSocket>(socket)
        // No peer at this address: like a device out of range, the connect fails.
        val peer = peers[device.address] ?: return socket.also { link.setConnectException(IOException("read failed, socket might closed or timeout")); it.close() }
        val toApp = link.inputStreamFeeder
        val fromApp = link.outputStreamSink
        thread(isDaemon = true, name = "peer ${device.address}") {
            runCatching { peer.serve(fromApp, toApp) }
            runCatching { toApp.close() }
        }
        return socket
    }

    companion object {
        /** The peer that answers on each device address. */
        val peers = ConcurrentHashMap<String, BluetoothPeer>()
    }
}

/** The far end of an RFCOMM link: reads what the app writes, writes what the app reads. */
fun interface BluetoothPeer {
    fun serve(fromApp: InputStream, toApp: OutputStream)
}
