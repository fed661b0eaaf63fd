/*
 * Runs the Bluetooth test screen end to end under Robolectric. A shadowed adapter reports one
 * bonded peer, and that peer's stub answers with NMEA fixes. The test builds the screen, takes the
 * screen's own view model, connects to the receiver the model lists and waits until the later
 * position arrives. The peer registry in ShadowPeerDevice is static, so tearDown empties it after
 * the screen is destroyed. Compositions under the window's decor view are disposed before the
 * lifecycle is wound down.
 */
package cz.melterel.etd.bluetooth

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel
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
import stubs.bluetooth.NmeaGpsReceiver
import stubs.bluetooth.ShadowDiscoveringAdapter
import stubs.bluetooth.ShadowPeerDevice

/** J70: the Bluetooth test screen lists the paired GPS receiver, connects to the one chosen and takes its fixes. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDiscoveringAdapter::class, ShadowPeerDevice::class])
class BluetoothTestActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val address = "00:1B:DC:0F:A1:7E"
    private var screen: ActivityController<BluetoothTestActivity>? = null

    @After
    fun tearDown() {
        testing.disposeCompositions(screen?.get()?.window?.decorView)
        // Closing the screen clears its view model, which drops the connection.
        screen?.pause()?.stop()?.destroy()
        ShadowPeerDevice.peers.clear()
    }

    @Test
    fun aPairedReceiverIsConnectedFromTheListAndItsFixesArrive() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // One fix at 50.08/14.42 is followed by five at 50.09/14.43. The wait below ends only once
        // the later latitude is reached, so the check on 14.43 shows the stream was read past its
        // first sentence.
        ShadowPeerDevice.peers[address] = NmeaGpsReceiver(listOf(50.08 to 14.42) + List(5) { 50.09 to 14.43 })
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setBondedDevices(setOf(adapter.getRemoteDevice(address)))

        screen = Robolectric.buildActivity(BluetoothTestActivity::class.java).setup()
        // The screen's view model, as its list shows it: the paired receiver; a click connects to it.
        val model = ViewModelProvider(screen!!.get())[BluetoothViewModel::class.java]
        // Idling the main looper lets the bonded list reach deviceManager before single() reads
        // it. single() throws if the list holds no device or more than one.
        shadowOf(Looper.getMainLooper()).idle()
        val listed = model.deviceManager.bondedDevices.value.single()
        assertEquals(address, listed.address)
        model.connect(listed)
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds until the latitude reaches the later fix, with 50.0899
        // leaving room for rounding. A null location counts as 0.0 and keeps the loop going, and
        // each round idles the looper so main-thread collectors run.
        while ((model.locationSharedManager.location.value?.latitude ?: 0.0) < 50.0899 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(14.43, model.locationSharedManager.location.value!!.longitude, 1e-4)
        assertTrue(model.uiState.value.isConnected)
    }
}
