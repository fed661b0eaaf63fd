/*
 * Drives the GPS dialog through Robolectric and Compose. A fake peer registered in
 * ShadowPeerDevice.peers feeds positions, and the dialog is shown over a test host activity. The
 * test clicks the dialog's device list, checks the fix it shows, then uses the close button to
 * dismiss it. tearDown disposes both windows' compositions, destroys the host and empties the peer
 * registry, which outlives each test instance.
 */
package app.bluetooth

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import cz.melterel.etd.bluetooth.BluetoothTestActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.bluetooth.NmeaGpsReceiver
import stubs.bluetooth.ShadowDiscoveringAdapter
import stubs.bluetooth.ShadowPeerDevice

/** J68: the "GPS" dialog scans, lists the receiver in range, connects to it on a click and shows its fix. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowDiscoveringAdapter::class, ShadowPeerDevice::class])
class BluetoothDialogFragmentTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val address = "00:1B:DC:0F:A1:7E"

    /**
     * Nullable so tearDown still runs cleanly when the test fails before the host or dialog exist.
     */
    private var host: ActivityController<BluetoothTestActivity>? = null
    private var dialog: BluetoothDialogFragment? = null

    @After
    fun tearDown() {
        // Closing the host clears the shared view model, which drops the connection.
        testing.disposeCompositions(dialog?.dialog?.window?.decorView)
        testing.disposeCompositions(host?.get()?.window?.decorView)
        host?.pause()?.stop()?.destroy()
        ShadowPeerDevice.peers.clear()
    }

    @Test
    fun aFoundReceiverIsConnectedFromTheDialog() {
        // Both permissions are granted so that neither the scan nor the connect is refused.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // One fix at 50.08/14.42, then five at 50.09/14.43. Waiting for "50.090" below proves that
        // a later fix reached the screen, shown with three decimals.
        ShadowPeerDevice.peers[address] = NmeaGpsReceiver(listOf(50.08 to 14.42) + List(5) { 50.09 to 14.43 })
        host = Robolectric.buildActivity(BluetoothTestActivity::class.java).setup()
        val activity = host!!.get()
        val dialog = BluetoothDialogFragment()
        this.dialog = dialog
        dialog.show(activity.supportFragmentManager, "bt_garmin_dialog")
        // Lets the dialog's show transaction commit and compose before the scan starts.
        shadowOf(Looper.getMainLooper()).idle()
        dialog.viewModel.deviceManager.startScan()
        // The host screen lists the same devices; the dialog is the last window.
        compose.onAllNodesWithText(address).onLast().performClick()
        compose.waitUntil(5000) { compose.onAllNodesWithText("50.090").fetchSemanticsNodes().isNotEmpty() }
        // onLast again picks the dialog's node over the host's.
        assertEquals("14.430", compose.onAllNodesWithText("14.430").onLast().fetchSemanticsNode().config[SemanticsProperties.Text].single().text)
        // the close button dismisses the dialog (ThunkAction kind 4)
        compose.onAllNodesWithText("Zavřít").onLast().performClick()
        // The dismissal is posted to the main looper, so isAdded is checked only after idling it.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
