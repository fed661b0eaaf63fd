package cz.melterel.etd.bluetooth.presentation

import android.bluetooth.BluetoothDevice
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bluetooth2.BluetoothController
import app.bluetooth.BluetoothUiState
import app.bluetooth.ConnectionEventHandler
import app.bluetooth.DeviceNameUpdater
import app.bluetooth.ErrorRecovery
import app.bluetooth.ListSelectionMerger
import app.bluetooth.ScanEnabledUpdater
import connection.ConnectionHelper
import garmin.GarminConnectionListener
import android.location.Location
import bluetooth2.ConnectionState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import location.LocationSharedManager

/**
 * ViewModel for managing Bluetooth connections.
 * Integrates with BluetoothController, LocationSharedManager, and DeviceConnector.
 */
class BluetoothViewModel(
    @JvmField val bluetoothController: BluetoothController,
    val locationSharedManager: LocationSharedManager
) : ViewModel(), GarminConnectionListener {

    // Reference to the active connection job
    private var connectionJob: Job? = null

    // Mutable flow holding the current UI state
    private val _uiState = MutableStateFlow(BluetoothUiState(emptyList(), emptyList(), false, false, null))
    @JvmField val uiState = _uiState
    /** The connection state as the timetable list observes it. */
    val statusLiveData = _uiState.asLiveData()
    val controller get() = bluetoothController
    val deviceManager get() = bluetoothController

    // Wrapper handed to the BluetoothController when connecting
    val deviceConnector = ConnectionHelper(this, viewModelScope)

    private val events = MutableLiveData<Location>()

    // Exposed events holder
    val eventsFlow = events

    // Read-only views of the BluetoothController streams
    val adapter = bluetoothController.connectedDevice.asStateFlow()
    /**
     * This mirrors the controller's discoveringState, while adapter above mirrors connectedDevice.
     */
    val devices = bluetoothController.discoveringState.asStateFlow()

    /**
     * Merged state flow that exposes a stable UI snapshot:
     * - Scan state
     * - Bonded devices
     * - Current Bluetooth UI state
     */
    val state = combine(
        bluetoothController.scanStarted.asStateFlow(),
        bluetoothController.bondedDevices.asStateFlow(),
        _uiState,
        ListSelectionMerger(4, null) as suspend (List<BluetoothDevice>, List<BluetoothDevice>, BluetoothUiState) -> BluetoothUiState // custom combiner
    ).stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5_000L),
        _uiState.value
    )

    /**
     * Both observers run in viewModelScope, so they start at construction, before any connect
     * call, and stop when the ViewModel is cleared.
     */
    init {
        // Observe the controller's connecting state
        bluetoothController.isConnecting.asStateFlow()
            .onEach(ScanEnabledUpdater(this@BluetoothViewModel, null) as suspend (Boolean) -> Unit)
            .launchIn(viewModelScope)

        // Observe the controller's events
        bluetoothController.events.asSharedFlow()
            .onEach(DeviceNameUpdater(this@BluetoothViewModel, null) as suspend (Any?) -> Unit)
            .launchIn(viewModelScope)
    }

    /**
     * Initiates a Bluetooth connection to the specified device.
     *
     * @param device The Bluetooth device to connect to
     */
    override fun connectDevice(device: BluetoothDevice) {
        // Delegating keeps DeviceConnector callers on the same path: isConnecting is set and the
        // job is tracked.
        connect(device)
    }

    /**
     * Starts the connection to a specified Bluetooth device and updates UI state accordingly.
     *
     * @param device The Bluetooth device to connect to
     */
    fun connect(device: BluetoothDevice) {
        // Mark state as "connecting"
        _uiState.update { it.copy(isConnecting = true) }

        // Reading device.name needs the BLUETOOTH_CONNECT permission on Android 12 and later, or
        // it throws SecurityException. Below, catch sits after onEach, so failures in
        // ConnectionEventHandler, not only in the controller's flow, reach ErrorRecovery.
        Log.d("Bluetooth", "Connect to device: ${device.name}")

        // Delegate connection to the Bluetooth controller and collect its results
        connectionJob?.cancel()
        connectionJob = bluetoothController.connectToDevice(deviceConnector, device)
            .onEach(ConnectionEventHandler(this@BluetoothViewModel))
            .catch(ErrorRecovery(this@BluetoothViewModel, null) as suspend FlowCollector<ConnectionState>.(Throwable) -> Unit)
            .launchIn(viewModelScope)
    }

    /**
     * Releases the controller's receivers and connection. Called on ViewModel cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        // This runs on every clear, even when connect was never called.
        bluetoothController.release()
    }
}
