package app.gps

import app.devices.DeferredAction
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.ui.callbacks2.CallbackDispatcher
import app.devices.BluetoothActivationCard.Content
import app.devices.BluetoothPermissionHandler
import app.devices.BondedDevicesLoader
import app.devices.ClearSelectionButton.Content
import app.devices.ConnectionCheckCoroutine
import app.devices.PairingInstructions
import app.devices.PermissionResultCallback
import app.devices.UsageInstructions
import app.callbacks.CallbackHandler
import app.callbacks.ThunkAction
import app.ui.actions.ScreenCallbackAction
import app.ui.common2.SharedUtils
import androidx.compose.ui.graphics.Color
import bluetooth.PreferencesStore
import cz.melterel.etd.bluetooth.garmin.GPSComTestViewModel
import cz.melterel.etd.bluetooth.garmin.ui.settingsscreen.GPSMainScreenViewModel
import devices.GpsScreenState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The GPSCOM settings screen. INIT asks for the Bluetooth permissions; once they are granted the
 * GPSCOM link is switched on (pref "gpscom"). PAIRING lists the paired devices to choose the phone
 * from; SETTINGS shows the chosen phone, tests the connection to its GPSCOM app and clears the
 * choice.
 */
@Composable
fun GpsSettingsScreen(viewModel: GPSMainScreenViewModel, testViewModel: GPSComTestViewModel) {
    val context = LocalContext.current
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        arrayOf(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
    else arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
    val allGranted = remember {
        mutableStateOf(permissions.all { context.checkSelfPermission(it) == PackageManager.PERMISSION_GRANTED })
    }
    // Each grant runs the check again, also when the permissions were granted before.
    val grants = remember { mutableIntStateOf(0) }
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        PermissionResultCallback(
            {
                PreferencesStore(context).preferences.edit().putBoolean("gpscom", true).apply()
                grants.intValue++
            },
            {},
            allGranted,
        ),
    )
    val handler = BluetoothPermissionHandler(allGranted.value) { launcher.launch(permissions) }
    LaunchedEffect(handler.allPermissionsGranted, grants.intValue) { ConnectionCheckCoroutine(handler, viewModel, null).invoke(this, null) }

    val state by viewModel.screenStateFlow.collectAsState()
    Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
        when (state) {
            GpsScreenState.LOADING -> CircularProgressIndicator()
            GpsScreenState.INIT -> Card(modifier = Modifier.fillMaxWidth()) {
                Content()
                Button(onClick = handler.requestPermissions, modifier = Modifier.padding(16.dp)) { Text("Povolit Bluetooth") }
            }
            GpsScreenState.PAIRING -> PairingSection(viewModel)
            GpsScreenState.SETTINGS -> SettingsSection(viewModel, testViewModel)
        }
    }
}

/** The paired devices; the one clicked becomes the GPSCOM phone. */
@Composable
private fun PairingSection(viewModel: GPSMainScreenViewModel) {
    val devices by viewModel.bondedDevicesFlow.collectAsState()
    PairingInstructions.Content()
    for (device in devices) {
        Text(
            text = "${device.name ?: device.address} (${device.address})",
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.fillMaxWidth().clickable(onClick = DeferredAction(CallbackDispatcher(7, viewModel), 0, device)).padding(vertical = 12.dp),
        )
    }
    Button(onClick = {
        viewModel.viewModelScope.launch(Dispatchers.IO) { BondedDevicesLoader(viewModel, null).invoke(this, null) }
        ThunkAction(3, viewModel).invoke()
    }) { Text("Obnovit") }
}

/** The chosen phone, the connection test with its GPSCOM app, the instructions, and clearing the choice. */
@Composable
private fun SettingsSection(viewModel: GPSMainScreenViewModel, testViewModel: GPSComTestViewModel) {
    val device by viewModel.pairedDeviceFlow.collectAsState()
    val status by testViewModel.statusFlow.collectAsState()
    // The handshake writes its status only at the start and on an error; success is its flag.
    val connected by testViewModel.connectedState.collectAsState()
    val address = device?.address
    Text("Vybrané zařízení: ${device?.name ?: ""} ${address ?: ""}", style = MaterialTheme.typography.titleMedium)
    Button(onClick = { if (address != null) CallbackHandler(11, testViewModel).invoke(address) }) { Text("Otestovat připojení") }
    if (connected) SharedUtils.ToggleChip("Připojeno", Color.Green, true, remember { {} })
    else Text(status, style = MaterialTheme.typography.bodyMedium)
    UsageInstructions.Content()
    // The tested connection is forgotten with the chosen phone.
    Button(onClick = ScreenCallbackAction(testViewModel, 1, viewModel)) { Content() }
}
