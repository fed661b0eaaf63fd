package bluetooth2

import android.bluetooth.BluetoothDevice
import android.util.Log
import bluetooth.BluetoothReadLoop
import bluetooth.SocketStream
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**

 * A coroutine responsible for opening a bluetooth connection,

 * emitting state transitions, and managing the socket lifecycle.

 */

class ConnectToDeviceCoroutine(

    private val manager: BluetoothController,

    private val device: BluetoothDevice

) {

    /**
     * Suspends until the read loop ends or an IOException occurs. It returns without emitting
     * anything when no socket could be created.
     */
    suspend operator fun invoke(collector: FlowCollector<ConnectionState>) {

        // Retrieve the underlying Android Bluetooth adapter

        val btAdapter = manager.bluetoothAdapterLazy.value



        // Create an RFCOMM socket for the serial port profile UUID

        manager.socket = btAdapter?.getRemoteDevice(device.address)

            ?.createRfcommSocketToServiceRecord(

                UUID.fromString("00001101-0000-1000-8000-00805f9b34fb")

            )



        // Discovery is cancelled before connecting, because an active scan slows down RFCOMM
        // connects.
        manager.stopDiscovery()



        // Null when there is no adapter or the socket could not be created.
        val socket = manager.socket ?: return



        try {

            // Attempt connection (blocking call)

            socket.connect()



            // Emit connection established state

            collector.emit(ConnectionEstablished(device.name ?: "Neznáme"))

            manager.connectedDevice.value = device



            manager.connectionHandle?.reset()



            // Read incoming messages on the IO dispatcher and

            // forward each one to the collector as an event.

            val socketStream = SocketStream(socket)

            val readLoopFlow = flow { BluetoothReadLoop(socketStream, this).readLoop() }



            // flowOn moves only the upstream blocking reads to IO. CollectorAdapter and collector
            // still run in the caller's context.
            readLoopFlow.flowOn(Dispatchers.IO).collect(

                CollectorAdapter(0, collector)

            )



        } catch (e: IOException) {

            // Any IOException, whether from connect, reading or the collector, tears down the
            // connection and reports ConnectionLost.
            Log.d("IOException", "connectToDevice IOException ")

            socket.close()

            manager.connectionHandle?.reset()

            manager.socket = null

            manager.connectedDevice.value = null

            e.printStackTrace()

            collector.emit(ConnectionLost())

        }

    }

}
