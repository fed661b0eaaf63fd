/*
 * Tests the timetable menu's Bluetooth entry against a shadowed peer device. With the connect
 * permission granted and a bonded device saved in the app's device storage, a first press connects
 * the GPS view model and the peer's fixes reach its location manager; a second press disconnects
 * it. With the permission denied, the entry only shows a toast. `ShadowPeerDevice.peers` is
 * static, shared state that each test fills and the `@After` step empties.
 */
package app.stations

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import app.device.BluetoothDeviceDto
import device.BluetoothDeviceStorage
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
import org.robolectric.shadows.ShadowToast
import stubs.backend.Backend
import stubs.bluetooth.GpscomPhoneApp
import stubs.bluetooth.ShadowPeerDevice
import testing.TimetableScreenTest
import testing.waitFor

/** J68 from the timetable menu: its Bluetooth entry connects to the stored GPSCOM phone and a second press ends it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPeerDevice::class])
class BluetoothToggleTest : TimetableScreenTest() {
    /**
     * One address has to match in three places: the peer map, the adapter's bonded set and the
     * stored device entry.
     */
    private val address = "00:11:22:33:44:55"

    /**
     * `peers` is a static map on the shadow, so it outlives the test instance; clearing it stops a
     * peer registered by one test from answering in the next.
     */
    @After
    fun peers() = ShadowPeerDevice.peers.clear()

    private fun open() = openTimetable(backend.timetableXml(Backend.Train("1234", "Os", listOf(
        Backend.Stop("Praha hl.n.", "54-5457", 0.0, 50.0831, 14.4353, null, at(60)),
        Backend.Stop("Beroun", "54-3407", 28.4, 49.9594, 14.0712, at(102), null)))))

    @Test
    fun theBluetoothEntryConnectsToTheStoredPhoneAndDisconnects() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // Every one of the 50 fixes has the same position, so the latitude check holds whichever
        // fix arrives first.
        ShadowPeerDevice.peers[address] = GpscomPhoneApp("00000000-0000-0000-0000-000000000000", List(50) { 50.08 to 14.42 })
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setBondedDevices(setOf(adapter.getRemoteDevice(address)))
        val storage = BluetoothDeviceStorage(context)
        // `commit()` writes the preference before returning, so the device is stored before the
        // screen opens and the entry reads it.
        storage.prefs.edit().putString("saved_device", storage.gson.toJson(BluetoothDeviceDto("Telefon", address))).commit()
        val fragment = open()
        val gps = fragment.gpsViewModel

        XmlFragmentActions(2, fragment)(MenuBluetooth.BLUETOOTH)
        // `isConnected` is already true when the action returns, while fixes come in later from
        // the peer and are waited for.
        assertTrue(gps.isConnected.value)
        waitFor { gps.locationManager.location.value != null }
        assertEquals(50.08, gps.locationManager.location.value!!.latitude, 1e-9)
        assertEquals(address, gps.connectedDevice.value?.address)

        XmlFragmentActions(2, fragment)(MenuBluetooth.BLUETOOTH)
        // On the second press `isConnected` and `readJob` are cleared at once, but
        // `connectedDevice` empties later, so it is polled.
        assertFalse(gps.isConnected.value)
        assertNull(gps.readJob)
        waitFor { gps.connectedDevice.value == null }
        assertNull(gps.connectedDevice.value)
    }

    /** Without the Bluetooth permission the entry only says so, and nothing connects. */
    @Test
    fun withoutThePermissionTheEntryOnlySaysSo() {
        shadowOf(context as Application).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        val fragment = open()

        XmlFragmentActions(2, fragment)(MenuBluetooth.BLUETOOTH)
        // The toast is the only visible result here; a null `readJob` and a false `isConnected`
        // show that no connection was started.
        assertEquals("Nejsou přidělená oprávnění pro BT", ShadowToast.getTextOfLatestToast())
        assertFalse(fragment.gpsViewModel.isConnected.value)
        assertNull(fragment.gpsViewModel.readJob)
    }
}
