/*
 * Hosts a Bluetooth test screen. onCreate inflates the view-binding layout, sets it as content and
 * renders BluetoothTestContent in its composeFab Compose view. The BluetoothViewModel comes from
 * viewModels through the factory that UiHelpers.createComponent wraps around the default one.
 */
package cz.melterel.etd.bluetooth

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel
import dagger.hilt.android.AndroidEntryPoint
import bluetooth.BluetoothTestContent
import databinding.ActivityBluetoothTestBinding
import app.tasks3.UiHelpers
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

@AndroidEntryPoint
class BluetoothTestActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /**
     * Built on the first generatedComponent call, not when the activity is constructed.
     */
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // View models come from the app's DI graph, as in the app's other Hilt-style activities.
    override val defaultViewModelProviderFactory get() = UiHelpers.createComponent(this, super.defaultViewModelProviderFactory)

    private lateinit var binding: ActivityBluetoothTestBinding

    private val viewModel by viewModels<BluetoothViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before setContentView, which takes its root view.
        binding = ActivityBluetoothTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Passed as a Lazy, so BluetoothTestContent resolves the view model only when it reads the
        // value; both layers yield the same instance.
        val contentState = lazy { viewModel }

        binding.composeFab.setContent {
            BluetoothTestContent(contentState, this)
        }
    }
}
