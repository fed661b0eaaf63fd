/*
 * Checks the GPSCOM settings for an already chosen phone: a connection test shows it connected,
 * and clearing the choice removes the stored device. The test registers a simulated peer app for
 * the address in ShadowPeerDevice and bonds the same address. It also saves a BluetoothDeviceDto
 * for it as JSON through BluetoothDeviceStorage's own gson, then opens the Compose main screen at
 * tablet size. The peer registry lives outside the test instance, so it is cleared after each
 * test.
 */
package app.gps

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.device.BluetoothDeviceDto
import cz.melterel.etd.AppComponent
import cz.melterel.etd.main_compose.MainComposeActivity
import device.BluetoothDeviceStorage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.bluetooth.GpscomPhoneApp
import stubs.bluetooth.ShadowPeerDevice
import stubs.playstore.ShadowAppUpdateManagerFactory
import testing.ComposeScreenTest
import testing.signIn

/** J69: the GPSCOM settings (a tablet's drawer) test the chosen phone's connection and show when it holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp", shadows = [ShadowAppUpdateManagerFactory::class, ShadowPeerDevice::class])
class GpsSettingsScreenTest : ComposeScreenTest<MainComposeActivity>() {
    /**
     * One address ties together the simulated peer, the bonded device and the saved choice; if
     * they differed, the test could not connect.
     */
    private val address = "00:11:22:33:44:55"

    /**
     * ShadowPeerDevice.peers outlives this instance, so a peer left in it would carry over into
     * later tests.
     */
    @After
    fun forgetPeers() = ShadowPeerDevice.peers.clear()

    @Test
    fun theConnectionTestShowsThePhoneConnected() {
        runBlocking { signIn(app.generatedComponent() as AppComponent, backend) }
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        ShadowPeerDevice.peers[address] = GpscomPhoneApp("00000000-0000-0000-0000-000000000000", emptyList())
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setBondedDevices(setOf(adapter.getRemoteDevice(address)))
        app.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putBoolean("gpscom", true).commit()
        val storage = BluetoothDeviceStorage(app)
        // Written through the storage's own gson, so the screen reads it back as a chosen device.
        storage.prefs.edit().putString("saved_device", storage.gson.toJson(BluetoothDeviceDto("Telefon", address))).commit()

        screen = Robolectric.buildActivity(MainComposeActivity::class.java).setup()
        compose.onNode(hasText("GPSCOM Connect") and hasClickAction()).performClick()
        awaitText("Otestovat připojení")
        // performScrollTo brings the button into view inside the drawer before the click.
        compose.onNode(hasText("Otestovat připojení") and hasClickAction()).performScrollTo().performClick()
        // the instructions' example chip, then the state of the test
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Připojeno")).fetchSemanticsNodes().size == 2 }
        // clearing the choice forgets the phone (ScreenCallbackAction kind 1); the paired devices show again
        compose.onNode(hasText("Vymazat výběr zařízení") and hasClickAction()).performScrollTo().performClick()
        // With the choice cleared, the screen falls back to the pairing list and its "Obnovit".
        awaitText("Obnovit")
        // The key is removed outright, not set to an empty value.
        assertFalse(storage.prefs.contains("saved_device"))
    }
}
