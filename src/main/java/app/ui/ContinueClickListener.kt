/*
 * Handles the Continue button of the log-earlier dialog by closing it, marking the controller
 * dismissed and setting alertState to false.
 */
package app.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import cz.melterel.etd.model.logger.Logger

class ContinueClickListener(val dialog : AlertDialog, val activity : XmlBaseActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The activity's pendingDialog reference is not cleared here.
        dialog.dismiss()
        with (activity.getMainViewModel().logEarlierController) {
            Logger.i("LogEarlierController", "Setting allowSend to true")
            this.dismissed = true
            this.alertState.value = false
            Logger.i("LogEarlierController", "Dialog confirmed: allowSend = true, _showAlert = false")
        }
    }
}
