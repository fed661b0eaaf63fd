/*
 * Logs the cancellation and then clears the registration data held by the main activity view model
 * whenever the dialog it is attached to is cancelled.
 */
package app.main3

import android.content.DialogInterface
import cz.melterel.etd.main.viewmodel.MainActivityViewModel
import cz.melterel.etd.model.logger.Logger

class CancelDialogListener(val viewModel: MainActivityViewModel) : DialogInterface.OnCancelListener {
    override fun onCancel(repo: DialogInterface) {
        Logger.i("MainActivity", "cancel dialog")
        viewModel.clearRegistrationData()
    }
}
