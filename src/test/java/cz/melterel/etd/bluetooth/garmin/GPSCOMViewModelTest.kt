/*
 * Builds GPSCOMViewModel directly, without a screen, around a fresh LocationSharedManager. It
 * points the model at a phone app stub whose key the model must refuse. connect() completes
 * asynchronously, so waitFor polls the model's messages for up to five seconds. Unlike the screen
 * tests, it never idles the main looper, so the refusal has to appear without main-thread work.
 * The static peer registry is cleared after each test.
 */
package cz.melterel.etd.bluetooth.garmin

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import device.BluetoothDeviceStorage
import location.LocationSharedManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.bluetooth.GpscomPhoneApp
import stubs.bluetooth.ShadowPeerDevice

/** J69's error path: a phone app with another key is refused and sends no position (the job itself: GPSCOMActivityTest). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPeerDevice::class])
class GPSCOMViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val address = "00:11:22:33:44:55"

    @After
    fun tearDown() = ShadowPeerDevice.peers.clear()

    private fun connect(key: String): Pair<GPSCOMViewModel, LocationSharedManager> {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        ShadowPeerDevice.peers[address] = GpscomPhoneApp(key, listOf(50.08 to 14.42, 50.09 to 14.43))
        // A separate shared manager per call means any position found in it can only have come
        // from this model.
        val shared = LocationSharedManager()
        val model = GPSCOMViewModel(adapter, BluetoothDeviceStorage(app), shared)
        model.connect(adapter.getRemoteDevice(address))
        return model to shared
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) Thread.sleep(20)
    }

    @Test
    fun aPhoneWithAnotherKeyIsRefusedAndSendsNothing() {
        val (model, shared) = connect(key = "another key")
        waitFor { model.messages.value.any { it.startsWith("❌ Authentication failed") } }
        assertTrue(model.messages.value.any { it.startsWith("❌ Authentication failed") })
        // The stub has two positions to offer, so a null location shows that none passed the
        // refused handshake.
        assertNull(shared.location.value)
    }
}
