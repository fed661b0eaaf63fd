/*
 * Checks that a bonded Bluetooth device picked from the GPSCOM pairing list is stored as the
 * chosen phone. With the user signed in, the test grants the Bluetooth permissions, bonds one
 * device named "Telefon" and sets the "gpscom" preference. Then it opens the Compose main screen
 * at tablet size, goes to "GPSCOM Connect" and clicks the device's row. After that it expects the
 * connection-test view and a saved device entry that holds the device's name.
 */
package app.gps

import android.Manifest
import android.bluetooth.BluetoothManager
import android.content.Context
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cz.melterel.etd.AppComponent
import cz.melterel.etd.main_compose.MainComposeActivity
import device.BluetoothDeviceStorage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.playstore.ShadowAppUpdateManagerFactory
import testing.ComposeScreenTest
import testing.signIn

/** J69: with no phone chosen yet, the paired device clicked in the GPSCOM settings becomes the phone. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp", shadows = [ShadowAppUpdateManagerFactory::class])
class GpsPairingChoiceTest : ComposeScreenTest<MainComposeActivity>() {
    @Test
    fun aPairedDeviceClickedInThePairingListBecomesThePhone() {
        runBlocking { signIn(app.generatedComponent() as AppComponent, backend) }
        // Both permissions are granted before the screen opens, so reading the bonded devices does
        // not depend on a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val phone = adapter.getRemoteDevice("00:11:22:33:44:55").also { shadowOf(it).setName("Telefon") }
        // A single bonded device gives the list one row to click.
        shadowOf(adapter).setBondedDevices(setOf(phone))
        // commit() writes synchronously, so the flag is in place before the activity reads it
        // during setup.
        app.getSharedPreferences("shared_pref_2", Context.MODE_PRIVATE).edit().putBoolean("gpscom", true).commit()

        screen = Robolectric.buildActivity(MainComposeActivity::class.java).setup()
        compose.onNode(hasText("GPSCOM Connect") and hasClickAction()).performClick()
        // "Obnovit" belongs to the pairing list, which shows because no phone is saved yet.
        awaitText("Obnovit")
        // the device's row (DeferredAction kind 0) hands it to the choice (CallbackDispatcher kind 7)
        compose.onNode(hasText("Telefon", substring = true) and hasClickAction()).performScrollTo().performClick()
        // The connection-test button appears once a phone has been chosen.
        awaitText("Otestovat připojení")
        // The saved entry is a serialized device, so only its inclusion of the name is checked.
        assertTrue(BluetoothDeviceStorage(app).prefs.getString("saved_device", "")!!.contains("Telefon"))
    }
}
