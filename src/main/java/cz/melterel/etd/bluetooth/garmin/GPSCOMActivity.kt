package cz.melterel.etd.bluetooth.garmin

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import utils.hasBluetoothPermissions

@AndroidEntryPoint
class GPSCOMActivity : ComponentActivity() {
    private val viewModel by viewModels<GPSCOMViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without Bluetooth permissions no saved device is loaded, hasDevice stays false, and the
        // screen still opens.
        if (hasBluetoothPermissions(this)) {
            viewModel.restoreDevice()
        }

        setContent {
            GarminTestScreen(
                viewModel
            )
        }
    }
}
