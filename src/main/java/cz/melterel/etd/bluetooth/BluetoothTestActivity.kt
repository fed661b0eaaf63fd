package cz.melterel.etd.bluetooth

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import cz.melterel.etd.bluetooth.presentation.BluetoothViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityBluetoothTestBinding
import lambdas.ActivityLambdas

@AndroidEntryPoint
class BluetoothTestActivity : AppCompatActivity() {
    private lateinit var binding: ActivityBluetoothTestBinding

    private val viewModel by viewModels<BluetoothViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must be inflated and set as content before composeFab is reached.
        binding = ActivityBluetoothTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // lazy defers building this state until the Compose content first reads it, after the view
        // tree exists.
        val contentState = lazy(ActivityLambdas(2, this))

        binding.composeFab.setContent {
            BluetoothTestContent(contentState, this)
        }
    }
}
