/*
 * Shows a stored PDF with a night-mode switch on top. onCreate applies the saved night mode,
 * inflates the viewer layout and observes the view model's pdfFile. It then asks the view model to
 * load the file named by the "name" intent extra and sets up the Compose controls. Those controls
 * are a text button that reveals a switch, and turning the switch flips NightModeManager. Each
 * night-mode change disables the switch for 500 ms before it can be used again.
 */
package cz.melterel.etd.pdfactivity.etcs

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import base.FabMenuStateImpl
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.model.logger.Logger
import app.databinding.PdfViewerBinding as ActivityPdfetcsactivityBinding
import kotlinx.coroutines.delay
import app.evmerio.MultiplexedCallback
import cz.melterel.etd.model.network.NetworkResult
import app.ui.NightModeHost
import app.nightmode.ui.NightModeManager
import app.ui.theme.AppTheme

class PDFETCSActivity : FabMenuStateImpl(2), NightModeHost {

    lateinit var binding: ActivityPdfetcsactivityBinding

    lateinit var nightMode: NightModeManager

    /**
     * The recreation is requested first, and the mode is then set for the whole process.
     * recreate() only schedules the rebuild, so the new activity starts with the mode already in
     * place.
     */
    override fun recreateWithNightMode() {
        Logger.i(TAG, "recreating Activity")

        recreate()

        Logger.i(TAG, "Setting AppCompatDeleget : ${nightMode.currentMode}")

        // Switch between modes
        AppCompatDelegate.setDefaultNightMode(nightMode.currentMode)
    }

    /**
     * Despite its name, it opens no dialog window; it only draws a themed Switch. The checked
     * state is whatever the caller passes, so the switch shows the caller's state rather than
     * reading NightModeManager itself.
     */
    @Composable
    fun NightModeDialog(
        initialIsNightMode: Boolean,
        isControlEnabled: Boolean,
        onToggleNightMode: (Boolean) -> Unit
    ) {
        AppTheme {
            Switch(
                checked = initialIsNightMode,
                onCheckedChange = onToggleNightMode,
                enabled = isControlEnabled
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // The manager has to exist before the default night mode is set, and both happen before
        // super.onCreate so the activity is created with the stored mode.
        nightMode = NightModeManager(this)
        Logger.i(TAG, "Setting AppCompatDeleget : ${nightMode.currentMode}")

        // Switch between modes
        AppCompatDelegate.setDefaultNightMode(nightMode.currentMode)
        super.onCreate(savedInstanceState)
        binding = ActivityPdfetcsactivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.pdfFile.observe(this) {
            // The loaded document goes to the viewer (MultiplexedCallback kind 8); a failed load (null)
            // leaves it empty.
            if (it != null) MultiplexedCallback(8, this)(NetworkResult.Success(it))
            // This is reported on every emission, including the null of a failed load.
            reportFullyDrawn()
        }

        // The view model skips the fetch when it already holds bytes, so a recreated activity just
        // gets the cached LiveData value again.
        viewModel.loadPdfFile(intent.getStringExtra("name"))

        binding.composeView.setContent {
            // This remembered state does not survive recreate(), so after a mode change the switch
            // is hidden until the button is pressed again.
            var showDialog by remember { mutableStateOf(false) }

            var isNightMode by remember { mutableStateOf(nightMode.isNightModeOn) }

            // Trigger the delay when night mode changes
            var isControlEnabled by remember { mutableStateOf(true) }

            // Delay enabling the toggle after night mode changes
            LaunchedEffect(isNightMode) {
                // The effect also runs on first composition, so the switch starts disabled for its
                // first 500 ms.
                isControlEnabled = false
                delay(500) // 500 millisecond delay
                isControlEnabled = true
            }
            // In automatic mode no button is drawn, so the switch can never be shown.
            if (!nightMode.isAutoEnabled) {
                TextButton(colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.onSurface),
                           onClick = {
                               showDialog = true
                           }) {
                    Text(text = stringResource(R.string.nightmode_toggle),
                         fontSize = 20.sp)
                }
            }
            if (showDialog) {
                // The local flag is updated for the LaunchedEffect key, while toggleNightMode
                // flips the manager's own state whatever value the switch reports.
                NightModeDialog(isNightMode, isControlEnabled) { isNightMode = it; nightMode.toggleNightMode() }
            }
        }
    }

    private val TAG: String = "PdfETCSActivity"

    /**
     * Created lazily on first access, which is in onCreate after super.onCreate; the instance is
     * kept across configuration changes.
     */
    val viewModel: PDFETCSActivityViewModel by viewModels()

    companion object{

        const val INITIAL_STATE = 0
    }

}
