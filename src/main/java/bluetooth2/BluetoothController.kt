/*
 * Wraps the Android Bluetooth adapter and publishes bonded devices, devices found by a scan,
 * discovery state, connection progress and the connected device as StateFlows. Init loads bonded
 * devices and registers stateReceiver for connection broadcasts. startScan registers
 * deviceFoundReceiver, starts discovery and launches a 10-second coroutine that calls
 * stopDiscovery. connectToDevice returns a cold flow that runs ConnectToDeviceCoroutine on the IO
 * dispatcher, which stores its socket in this controller's socket field. release ends the
 * controller's use: it unregisters both receivers, closes the socket and cancels the scope.
 */
package bluetooth2

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import bluetooth.BluetoothEventReceiver
import connection.FileNameFormatter
import receivers.DeviceListSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import connection.ConnectionHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BluetoothController(

    val context: Context

) {

    /**
     * The system service is looked up once, on first access, and every later adapter lookup reuses
     * it.
     */
    private val bluetoothManagerLazy = lazy {

        context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager

    }



    /**
     * Every shown caller reads this through ?., so a null adapter skips the Bluetooth call instead
     * of throwing.
     */
    val bluetoothAdapterLazy = lazy {

        val bluetoothManager = bluetoothManagerLazy.value

        bluetoothManager?.adapter

    }




    /**
     * Written by stateReceiver, disconnect and ConnectToDeviceCoroutine.
     */
    val connectedDevice = MutableStateFlow<BluetoothDevice?>(null)

    /**
     * True only while a flow from connectToDevice is being collected; the finally block there
     * resets it even on cancellation or an exception.
     */
    val isConnecting = MutableStateFlow(false)

    /**
     * Holds the devices found during the current scan and is emptied at the start of each
     * startScan.
     */
    val scanStarted = MutableStateFlow<List<BluetoothDevice>>(emptyList())

    val bondedDevices = MutableStateFlow<List<BluetoothDevice>>(emptyList())

    val discoveringState = MutableStateFlow(false)




    /**
     * ConnectToDeviceCoroutine assigns this, and disconnect closes it and sets it to null.
     */
    var socket: BluetoothSocket? = null

    var connectionHandle: FileNameFormatter? = null




    val events = MutableSharedFlow<BluetoothEvent>()



    // BroadcastReceiver that listens for discovered devices and

    // adds them to the devices StateFlow list

    val deviceFoundReceiver: BroadcastReceiver = DeviceListSource { device ->

        val devices = scanStarted.value.toMutableList()



        // Devices are matched by address, so a device reported twice in one scan is listed once;
        // the list is copied and reassigned because the StateFlow only notifies on a new value.
        if (!devices.any { it.address == device!!.address }) {

            devices.add(device!!)

            scanStarted.value = devices

        }

    }




    /**
     * A device not yet in bondedDevices triggers a reload from the adapter before the state is
     * applied.
     */
    val stateReceiver : BroadcastReceiver = BluetoothEventReceiver { device, state ->

        if(!bondedDevices.value.any { it == device }){

            loadBondedDevices()

        }




        when(state){

            BluetoothAdapter.STATE_CONNECTED -> {

                connectedDevice.value = device

            }


            BluetoothAdapter.STATE_DISCONNECTED -> {

                connectedDevice.value = null

                connectionHandle?.reset()

                // disconnect also closes the shared socket and sets it to null.
                disconnect()

            }

        }

    }

    /**
     * SupervisorJob keeps one failed child from cancelling the scope; release cancels it as a
     * whole.
     */
    val scope = CoroutineScope(

        Dispatchers.Default + SupervisorJob()

    )



    /**
     * stateReceiver is registered here and unregistered only in release.
     */
    init {

        loadBondedDevices()

        val intentFilter = IntentFilter()

        intentFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)

        intentFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)

        intentFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)

        context.registerReceiver(stateReceiver, intentFilter)

    }




    private var discoveryJob: Job? = null



    /**
     * With no socket, this only clears connectedDevice and resets connectionHandle.
     */
    fun disconnect() {

        // Clear existing connections if any

        socket?.close()

        socket = null

        connectedDevice.value = null

        connectionHandle?.reset()

    }



    // Permission-safe retrieval of bonded devices

    @SuppressLint("MissingPermission")

    fun loadBondedDevices() {



        // From API 31 (S), BLUETOOTH_CONNECT is a runtime permission; without it the method
        // returns and bondedDevices keeps its previous value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            if (context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) return

        }



        val postTriggerResult = bluetoothAdapterLazy.value

        // A null adapter or a null device set leaves the list unchanged.
        postTriggerResult?.bondedDevices?.let { deviceSet ->

            bondedDevices.value = deviceSet.toList()

        }

    }



    // Permission-safe discovery trigger

    @SuppressLint("MissingPermission")

    fun startScan() {



        // Without BLUETOOTH_SCAN on S and later, no receiver is registered and discovery is not
        // started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            if (context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) return

        }



        // Registered before startDiscovery, so no ACTION_FOUND broadcast is missed.
        val intentFilter = IntentFilter(BluetoothDevice.ACTION_FOUND)

        context.registerReceiver(deviceFoundReceiver, intentFilter)

        val otherpairedDevices = emptyList<BluetoothDevice>()

        scanStarted.value = otherpairedDevices



        // Cancel any existing discovery timeout job

        discoveryJob?.cancel(null)



        // The previous timeout is cancelled first, so each scan gets a full 10 seconds: scans
        // started at t=0 s and t=6 s stop at t=16 s, not t=10 s.
        discoveryJob = scope.launch {

            try {

                // Sleep exactly for 10 seconds (10,000 milliseconds)

                delay(10000L)

            } catch (e: CancellationException) {

                // If the job was explicitly cancelled

                Log.d("startDiscovery", "Discovery timeout job cancelled.")

                // Rethrowing keeps the coroutine cancelled; swallowing it would let execution
                // continue into stopDiscovery.
                throw e

            }

            try {

                Log.d("startDiscovery", "10 seconds elapsed, automatically stopping discovery.")

                // stopDiscovery cancels discoveryJob, which is this coroutine, but nothing after
                // it suspends, so cancelDiscovery still runs.
                stopDiscovery()

            } catch (e: CancellationException) {

                // If the job was explicitly cancelled

                Log.d("startDiscovery", "Discovery timeout job cancelled.")

                throw e

            }

        }



        // Load bonded devices to keep bondedDevices up-to-date

        loadBondedDevices()




        // The result is false or null when discovery did not start; it is only logged.
        val result = bluetoothAdapterLazy.value?.startDiscovery()

        discoveringState.value = true



        val tag = "startDiscovery"

        val msg = "result: $result"



        Log.d(tag, msg)

    }



    // Stop discovery and reset states

    @SuppressLint("MissingPermission")

    fun stopDiscovery() {



        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            if (context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) return

        }



        // After a manual stop, no automatic stop is left pending.
        discoveryJob?.cancel(null)

        discoveryJob = null




        discoveringState.value = false


        val scope = bluetoothAdapterLazy.value


        scope?.cancelDiscovery()

        return

    }


    /**
     * Connects to [device] (the helper keeps it for reconnecting) and reports the connection: it is
     * established, each chunk read from it, and its loss. The blocking work runs on the IO dispatcher.
     */
    fun connectToDevice(helper: ConnectionHelper, device: BluetoothDevice): Flow<ConnectionState> {
        // The device is handed to the helper as soon as this method is called, but the connection
        // only starts when the flow is collected, and it starts again for each collector.
        helper.setDevice(device)
        return flow {
            isConnecting.value = true
            try {
                // This call returns only after the read loop ends or an IOException is handled, so
                // isConnecting stays true for the whole connection, not just the handshake.
                ConnectToDeviceCoroutine(this@BluetoothController, device)(this)
            } finally {
                isConnecting.value = false
            }
        }.flowOn(Dispatchers.IO)
    }

    /** Unregisters the receivers, drops the connection and stops the discovery timeout. */
    fun release() {
        // deviceFoundReceiver is registered only by startScan, and unregistering a receiver that
        // is not registered throws IllegalArgumentException, which runCatching absorbs.
        runCatching { context.unregisterReceiver(stateReceiver) }
        runCatching { context.unregisterReceiver(deviceFoundReceiver) }
        disconnect()
        // Cancelling the scope also cancels a pending discovery timeout.
        scope.cancel()
    }
}
