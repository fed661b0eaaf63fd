/*
 * Shows the Garmin GPSCOM test screen in Compose over a GPSCOMViewModel. A GpsActivityCallback is
 * registered as a context-available listener from the constructor, and the view model comes
 * through the factory built by UiHelpers. On creation the stored device is restored only when
 * Bluetooth permissions are granted.
 */
package cz.melterel.etd.bluetooth.garmin

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.tasks3.UiHelpers
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import utils.hasBluetoothPermissions

@AndroidEntryPoint
class GPSCOMActivity : ComponentActivity(), GeneratedComponentManager<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Set once the activity's component has been checked (GpsActivityCallback). */
    @JvmField
    var injected = false

    /**
     * Registered in init so the listener is already in place when ComponentActivity dispatches
     * context-available listeners during onCreate.
     */
    init {
        addOnContextAvailableListener(app.garmin.GpsActivityCallback(this))
    }

    // View models come from the app's DI graph, as in the app's other Hilt-style activities.
    override val defaultViewModelProviderFactory get() = UiHelpers.createComponent(this, super.defaultViewModelProviderFactory)

    private val viewModel by viewModels<GPSCOMViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without the permissions restoreDevice is skipped, so hasDevice keeps its initial false.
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
