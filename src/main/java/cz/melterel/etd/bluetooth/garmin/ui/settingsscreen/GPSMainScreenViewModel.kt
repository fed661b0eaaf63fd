package cz.melterel.etd.bluetooth.garmin.ui.settingsscreen

import android.bluetooth.BluetoothAdapter
import androidx.lifecycle.ViewModel
import bluetooth.PreferencesStore
import app.device.BluetoothDeviceDto
import device.BluetoothDeviceStorage
import devices.GpsScreenState
import kotlinx.coroutines.flow.MutableStateFlow
import android.bluetooth.BluetoothDevice

/**
 * ViewModel for managing the GPS main screen state and logic.
 * Handles state transitions and device storage integration.
 */
class GPSMainScreenViewModel(
    bluetoothAdapter: BluetoothAdapter,
    val bluetoothDeviceStorage: BluetoothDeviceStorage,
    private val showOnceManager: PreferencesStore
) : ViewModel() {

    // Flow for the current screen state
    private val _screenState = MutableStateFlow(GpsScreenState.LOADING)
    /**
     * The mutable flow itself is exposed here, with no read-only view.
     */
    val screenStateFlow = _screenState

    // GPS status list
    private val _gpsStatus = MutableStateFlow(emptyList<Any>())
    val gpsStatusFlow = _gpsStatus

    // Flow for the paired Bluetooth device
    private val _pairedDevice = MutableStateFlow<BluetoothDeviceDto?>(null)
    val pairedDeviceFlow = _pairedDevice

    // Flag to determine if initialization has occurred
    var init = false

    // Wrapper for the Bluetooth adapter
    @JvmField val adapterHolder = MutableStateFlow<BluetoothAdapter?>(bluetoothAdapter)

    // The bonded devices, the permission and the scan flag of the settings screen
    val bondedDevicesFlow = MutableStateFlow<List<BluetoothDevice>>(emptyList())
    @JvmField var permissionGranted = false
    var isScanning = false

    /**
     * The init flag is still false when this block runs, so the first state is always INIT and
     * LOADING never lasts past construction.
     */
    init {
        // Refresh the state on ViewModel initialization
        refreshState()
    }

    /**
     * Refreshes the screen state based on stored device and initialization flag.
     * Updates the respective flow with the current state.
     *
     * State logic:
     * - SETTINGS: if init == true, GPS communication is enabled and a device is paired
     * - PAIRING: if init == true, GPS communication is enabled and no device is paired
     * - INIT: otherwise
     */
    fun refreshState() {
        // Until init is true, neither the "gpscom" preference nor the stored device is read, and
        // the state stays INIT.
        if (init) {
            // Check if GPS communication is enabled
            if (showOnceManager.preferences.getBoolean("gpscom", false)) {
                // Attempt to retrieve stored device
                val deviceFromConfig: BluetoothDeviceDto? = bluetoothDeviceStorage.getStoredDevice()
                if (deviceFromConfig != null) {
                    // Device found: update paired device flow and show settings
                    _pairedDevice.value = deviceFromConfig
                    _screenState.value = GpsScreenState.SETTINGS
                } else {
                    // No device found: show pairing screen
                    _screenState.value = GpsScreenState.PAIRING
                }
                // This skips the INIT fallback. A missing "gpscom" preference reads as false and
                // falls through to INIT.
                return
            }
        }
        // Fallback: show initial state
        _screenState.value = GpsScreenState.INIT
    }

    /**
     * Refreshes the state after the Bluetooth permission request: the settings are read only once
     * the permission is granted (ConnectionCheckCoroutine sets permissionGranted first).
     */
    fun refreshUiState() {
        init = permissionGranted
        refreshState()
    }
}
