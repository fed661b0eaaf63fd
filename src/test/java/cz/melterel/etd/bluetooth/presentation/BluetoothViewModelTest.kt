package cz.melterel.etd.bluetooth.presentation

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import bluetooth2.BluetoothController
import location.LocationSharedManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.bluetooth.NmeaGpsReceiver
import stubs.bluetooth.ShadowDiscoveringAdapter
import stubs.bluetooth.ShadowPeerDevice

/** J68: a Bluetooth NMEA GPS receiver: scanned, paired, connected, its fixes become the shared position. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDiscoveringAdapter::class, ShadowPeerDevice::class])
class BluetoothViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    private val address = "00:1B:DC:0F:A1:7E"

    @After
    fun tearDown() = ShadowPeerDevice.peers.clear()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aScannedReceiverIsConnectedAndItsFixesBecomeTheSharedPosition() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        ShadowPeerDevice.peers[address] = NmeaGpsReceiver(listOf(50.08 to 14.42, 50.09 to 14.43))
        shadowOf(adapter).setBondedDevices(setOf(adapter.getRemoteDevice(address)))
        val shared = LocationSharedManager()
        val model = BluetoothViewModel(BluetoothController(app), shared)
        assertEquals(listOf(address), model.deviceManager.bondedDevices.value.map { it.address })

        model.deviceManager.startScan()
        shadowOf(Looper.getMainLooper()).idle()
        val found = model.deviceManager.scanStarted.value.single()
        assertEquals(address, found.address)

        model.connect(found)
        waitFor { (shared.location.value?.latitude ?: 0.0) > 50.0899 }
        assertEquals(50.09, shared.location.value!!.latitude, 1e-4)
        assertEquals(14.43, shared.location.value!!.longitude, 1e-4)
        assertEquals("bluetooth", shared.location.value!!.provider)
        assertTrue(model.uiState.value.isConnected)
    }

    @Test
    fun aReceiverOutOfRangeLeavesTheDialogDisconnectedWithTheError() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val shared = LocationSharedManager()
        val model = BluetoothViewModel(BluetoothController(app), shared)

        model.connect(adapter.getRemoteDevice(address))
        waitFor { model.uiState.value.errorMessage != null }
        assertEquals("Spojení přerušeno", model.uiState.value.errorMessage)
        assertFalse(model.uiState.value.isConnected)
        assertFalse(model.uiState.value.isConnecting)
        assertNull(model.deviceManager.socket)
        assertNull(shared.location.value)
    }
}
