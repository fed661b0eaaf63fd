/*
 * Holds the state of a Bluetooth link to a GPSCOM device and exposes it as StateFlows to Compose
 * screens and the timetable menu. It builds a ConnectionHelper over itself and viewModelScope, and
 * a GPSCOMClient that shares that helper. Connecting sets the device on the helper and starts
 * connectTask, whose Job is kept as connectJob or, for startReading, as readJob. The target device
 * comes from BluetoothDeviceStorage and is matched by address against the bonded devices. Every
 * log line goes to Logger and is also appended to messages.
 */
package cz.melterel.etd.bluetooth.garmin

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.util.Base64
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import connection.ConnectionHelper
import cz.melterel.etd.model.logger.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import app.garmin.connectTask
import garmin.GarminConnectionListener
import app.garmin.loadPairedDevices
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import location.LocationSharedManager
import device.BluetoothDeviceStorage

@HiltViewModel
class GPSCOMViewModel @Inject constructor(
    val bluetoothAdapter: BluetoothAdapter?,
    private val bluetoothDeviceStorage: BluetoothDeviceStorage,
    private val locationSharedManager: LocationSharedManager
) : ViewModel(),
    GarminConnectionListener {
    val serviceUuid = "00000000-0000-0000-0000-000000000000"
    private var connected = false
    private var connectJob: Job? = null

    private val _connectionState = MutableStateFlow("Idle")
    /**
     * These public names expose the mutable flows themselves, not read-only views, so callers can
     * write them too. connectedDeviceState and connectedDevice are one and the same flow.
     */
    val connectionState = _connectionState

    private val _connectedDevice = MutableStateFlow<BluetoothDevice?>(null)
    val connectedDeviceState = _connectedDevice
    val connectedDevice = _connectedDevice

    private val _hasDevice = MutableStateFlow(false)
    val hasDevice = _hasDevice

    /** Whether the GPSCOM phone app's Bluetooth signal is there, as the timetable list reports it. */
    val btSignal = MutableStateFlow(false)

    fun setBTSignal(signal: Boolean) {
        btSignal.value = signal
    }

    private val _lastError = MutableStateFlow<String?>(null)
    val lastError = _lastError
    val locationManager get() = locationSharedManager

    private val _messages = MutableStateFlow<List<String>>(emptyList())
    val messages = _messages

    private val _isScanning = MutableStateFlow(false)
    val isScanning = _isScanning

    /**
     * The standard Bluetooth Serial Port Profile service UUID.
     */
    val sppUuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    val connectionHelper = ConnectionHelper(this, viewModelScope)

    /** The timetable menu's Bluetooth toggle: the connection it asked for, and the task reading positions. */
    val isConnected = MutableStateFlow(false)
    var isConnecting = false
    var readJob: Job? = null
    val client = GPSCOMClient(connectionHelper)

    fun log(msg: String) = logMessage(msg)

    /**
     * Connects to the stored GPSCOM device among the bonded ones and reads its positions (the
     * connect task's read loop) as readJob; when that ends, the toggle shows disconnected again.
     * With no stored or bonded device, nothing starts.
     */
    fun startReading() {
        val stored = bluetoothDeviceStorage.loadDevice()
        // A null stored device leaves null as the address to match, which no bonded device's
        // address equals, so it ends in the no-device branch. A null adapter ends there as well.
        val device = bluetoothAdapter?.bondedDevices?.firstOrNull { it.address == stored?.address }
        if (device == null) {
            logMessage("No paired GPSCOM device")
            isConnected.value = false
            isConnecting = false
            return
        }
        connectionHelper.setDevice(device)
        readJob = connectTask(device).also {
            // Runs however the task ends, whether it completes, fails or is cancelled, so the
            // toggle returns to disconnected whenever reading stops.
            it.invokeOnCompletion {
                isConnected.value = false
                isConnecting = false
            }
        }
    }

    override fun connectDevice(device: BluetoothDevice) {
        logMessage("tryReconnect call")
        connect(device)
    }

    fun connect(device: BluetoothDevice) {
        connectionHelper.setDevice(device)
        connectJob =
            connectTask(device)
    }

    fun restoreDevice() {
        val device = bluetoothDeviceStorage.loadDevice()
        // Set before the null check, so a missing stored device shows as false.
        _hasDevice.value = device != null
        if (device == null) {
            return
        }
        loadPairedDevices(device)
    }

    /**
     * Returns the HMAC-SHA256 of data under key, both encoded as UTF-8, in Base64 without line
     * breaks. The 32-byte MAC becomes 44 characters with one padding sign. Any exception is logged
     * and yields an empty string.
     */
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
        Logger.i("---Client", msg)
        // Builds a new, longer list, because StateFlow skips values equal to the current one; that
        // way each message is emitted.
        _messages.value = _messages.value + msg
    }
}
