/*
 * Opens the GPSCOM screen with a device already saved in BluetoothDeviceStorage. It checks that
 * the screen connects to that device by itself, passes the phone app stub's authentication and
 * publishes a position. The saved device is written straight into the storage's preferences under
 * "saved_device", as JSON made by the storage's own gson. This happens before the activity is
 * built, and the test never calls connect, so the connection can only come from that entry.
 * tearDown destroys the screen and clears the static peer registry.
 */
package cz.melterel.etd.bluetooth.garmin

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.device.BluetoothDeviceDto
import device.BluetoothDeviceStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import stubs.bluetooth.GpscomPhoneApp
import stubs.bluetooth.ShadowPeerDevice

/** J69: the GPSCOM screen reconnects to the stored phone, passes its app's handshake and takes the positions. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPeerDevice::class])
class GPSCOMActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val address = "00:11:22:33:44:55"
    private var screen: ActivityController<GPSCOMActivity>? = null

    @After
    fun tearDown() {
        testing.disposeCompositions(screen?.get()?.window?.decorView)
        // Closing the screen clears its view model, which drops the connection.
        screen?.pause()?.stop()?.destroy()
        ShadowPeerDevice.peers.clear()
    }

    @Test
    fun theStoredPhoneIsConnectedWhenTheScreenOpens() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        ShadowPeerDevice.peers[address] = GpscomPhoneApp("00000000-0000-0000-0000-000000000000", List(5) { 50.08 to 14.42 })
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setBondedDevices(setOf(adapter.getRemoteDevice(address)))
        val storage = BluetoothDeviceStorage(app)
        // commit() writes synchronously, so the entry is in place before the activity below is set
        // up.
        storage.prefs.edit().putString("saved_device", storage.gson.toJson(BluetoothDeviceDto("Telefon", address))).commit()

        screen = Robolectric.buildActivity(GPSCOMActivity::class.java).setup()
        val model = ViewModelProvider(screen!!.get())[GPSCOMViewModel::class.java]
        val end = System.currentTimeMillis() + 5000
        // Waits up to five seconds for the first position. Each round idles the main looper so the
        // screen's main-thread work runs between the sleeps.
        while (model.locationManager.location.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(model.messages.value.any { it.startsWith("✅ Authentication successful") })
        assertEquals(address, model.connectedDevice.value?.address)
        // All five positions the stub sends are 50.08/14.42, so whichever arrives first matches to
        // 1e-9.
        assertEquals(50.08, model.locationManager.location.value!!.latitude, 1e-9)
    }
}
