/*
 * Checks GPSMainScreenViewModel's screen state after the permission check coroutine runs with a
 * granted or a denied answer. answerPermission sets the "gpscom" preference, bonds one device on
 * the shadowed adapter and builds the model. It then launches ConnectionCheckCoroutine in the
 * model's own viewModelScope, cast to the suspend block type that launch takes. On a grant it
 * keeps idling for up to five seconds until the bonded list fills. On a denial a single pass is
 * enough, since the list is expected to stay empty.
 */
package cz.melterel.etd.bluetooth.garmin.ui.settingsscreen

import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import app.devices.BluetoothPermissionHandler
import app.devices.ConnectionCheckCoroutine
import bluetooth.PreferencesStore
import device.BluetoothDeviceStorage
import devices.GpsScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J69 settings: the GPSCOM settings screen's state once the Bluetooth permission is answered. */
@RunWith(RobolectricTestRunner::class)
class GPSMainScreenViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    private fun answerPermission(granted: Boolean): GPSMainScreenViewModel {
        val prefs = PreferencesStore(app)
        prefs.preferences.edit().putBoolean("gpscom", true).commit()
        shadowOf(adapter).setBondedDevices(setOf(adapter.getRemoteDevice("00:11:22:33:44:55")))
        val model = GPSMainScreenViewModel(adapter, BluetoothDeviceStorage(app), prefs)
        @Suppress("UNCHECKED_CAST")
        val check = ConnectionCheckCoroutine(BluetoothPermissionHandler(granted) {}, model, null) as suspend CoroutineScope.() -> Unit
        // viewModelScope dispatches on the main thread, so under Robolectric the coroutine
        // advances only while the loop below idles the main looper.
        model.viewModelScope.launch(block = check)
        val end = System.currentTimeMillis() + 5000
        // The do-while idles at least once, so in the denied case the check still runs before the
        // state is read.
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (granted && model.bondedDevicesFlow.value.isEmpty() && System.currentTimeMillis() < end)
        return model
    }

    @Test
    fun aGrantedPermissionOpensThePairingWithThePairedDevices() {
        val model = answerPermission(granted = true)
        assertEquals(GpsScreenState.PAIRING, model.screenStateFlow.value)
        assertEquals(listOf("00:11:22:33:44:55"), model.bondedDevicesFlow.value.map { it.address })
    }

    @Test
    fun aDeniedPermissionStaysOnTheBluetoothActivation() {
        val model = answerPermission(granted = false)
        assertEquals(GpsScreenState.INIT, model.screenStateFlow.value)
        assertEquals(emptyList<Any>(), model.bondedDevicesFlow.value)
    }
}
