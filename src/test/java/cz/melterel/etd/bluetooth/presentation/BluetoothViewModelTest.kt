/*
 * Exercises BluetoothViewModel's failure paths over a real BluetoothController, with
 * ShadowPeerDevice's stubs in place of the remote receivers. Each test grants the permissions,
 * starts a connect and calls waitFor, which idles the main looper every 20 ms for up to five
 * seconds until the state reports an error or a connection. The cases are no peer at the address,
 * a peer whose stream ends after one fix, and a non-I/O exception handed to the error handler
 * while connected. Each case must end disconnected with the socket released, and the registry is
 * cleared afterwards.
 */
package cz.melterel.etd.bluetooth.presentation

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.bluetooth.ErrorRecovery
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

/** J68's error path: a receiver out of range leaves the dialog disconnected with the error (the job itself: BluetoothDialogFragmentTest). */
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
    fun aReceiverOutOfRangeLeavesTheDialogDisconnectedWithTheError() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val shared = LocationSharedManager()
        val model = BluetoothViewModel(BluetoothController(app), shared)

        // No peer is registered under this address, so the connect reaches nothing. The expected
        // outcome is the same error message as for a dropped link.
        model.connect(adapter.getRemoteDevice(address))
        waitFor { model.uiState.value.errorMessage != null }
        assertEquals("Spojení přerušeno", model.uiState.value.errorMessage)
        assertFalse(model.uiState.value.isConnected)
        assertFalse(model.uiState.value.isConnecting)
        // Checks that the socket reference is released, not only the state flags.
        assertNull(model.deviceManager.socket)
        assertNull(shared.location.value)
    }

    /** A receiver that closes the link (its stream ends) is reported lost like a failed read, not left connected. */
    @Test
    fun aReceiverThatClosesTheLinkIsReportedLost() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // One fix, after which the stub's stream ends. The read then sees end of stream rather
        // than an exception.
        ShadowPeerDevice.peers[address] = NmeaGpsReceiver(listOf(50.08 to 14.42), 50)
        val model = BluetoothViewModel(BluetoothController(app), LocationSharedManager())

        model.connect(adapter.getRemoteDevice(address))
        waitFor { model.uiState.value.errorMessage != null }
        assertEquals("Spojení přerušeno", model.uiState.value.errorMessage)
        assertFalse(model.uiState.value.isConnected)
        assertNull(model.deviceManager.socket)
    }

    /** A failure of the connection flow that is no lost link closes the open connection, which the state then reports closed. */
    @Test
    fun aFailureWhileConnectedClosesTheConnection() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // Twenty fixes keep the stub sending for a while, so isConnected can be seen as true
        // before the handler is called.
        ShadowPeerDevice.peers[address] = NmeaGpsReceiver(List(20) { 50.08 to 14.42 }, 200)
        val model = BluetoothViewModel(BluetoothController(app), LocationSharedManager())
        model.connect(adapter.getRemoteDevice(address))
        waitFor { model.uiState.value.isConnected }

        // the connection flow's error handler, as connect joins it
        ErrorRecovery(model, null).invoke(null, IllegalStateException("not an I/O error"), null)
        assertFalse(model.uiState.value.isConnected)
        assertNull(model.deviceManager.socket)
        assertNull(model.deviceManager.connectedDevice.value)
    }
}
