/*
 * Shows the Bluetooth test screen inside AppTheme, passing the lazy value and the activity
 * straight through.
 */
package bluetooth

import androidx.compose.runtime.Composable

import cz.melterel.etd.bluetooth.BluetoothTestActivity

import screens.BluetoothTestScreen

import app.ui.theme.AppTheme

@Composable
fun BluetoothTestContent(
    extensionAlpha: Lazy<*>,
    vdInspectActivity: BluetoothTestActivity,
) {
    AppTheme(false, false) {
        BluetoothTestScreen(extensionAlpha, vdInspectActivity)
    }
}
