/*
 * Reacts to a dialog being cancelled in one of two ways chosen by kind. With kind 0, target is a
 * Boolean state reset to false to hide the dialog. Any other kind treats target as the main
 * activity view model, logs the cancel and clears its registration data.
 */
package app.settings.callbacks

import android.content.DialogInterface
import androidx.compose.runtime.MutableState
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.model.logger.Logger

class DialogCancelListener(
    private val kind: Int,
    private val target: Any,
) : DialogInterface.OnCancelListener {

    override fun onCancel(dialog: DialogInterface?) {
        when (kind) {

            0 -> {
                @Suppress("UNCHECKED_CAST")
                val showDialogState = target as MutableState<Boolean>
                showDialogState.value = false
            }

            else -> {
                // A target of the wrong type for kind fails with ClassCastException at cancel
                // time, not at construction.
                val viewModel = target as MainActivityViewModel
                Logger.i(
                    "MainActivity",
                    "cancel dialog",
                )
                viewModel.clearRegistrationData()
            }
        }
    }
}
