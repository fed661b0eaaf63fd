/*
 * Picks its action by kind when a dialog button is clicked. owner and payload are cast to the
 * types that kind expects, so a mismatched pair throws ClassCastException.
 */
package app.stations

import android.content.DialogInterface
import app.model.rows.StationItem
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.xmlttp.fragments.xml.XMLFragment
import cz.melterel.etd.xmlttp.model.RegistrationData2

// Dialog click listener: kind 0 removes a station row from the XML view model, any other kind
// passes the registration data to MainActivity.
class XmlDialogClickListener(
    val owner: Any,
    val kind: Int,
    val payload: Any
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> {
                val viewModel = (owner as XMLFragment).xmlViewModel
                val selectedStation = payload as StationItem
                val currentRowManager = viewModel.currentRowManager
                if (currentRowManager != null) {
                    // Departure confirmations on alert-active stations are reset before the
                    // station is removed; if there is no row manager, this step is skipped.
                    currentRowManager.clearHighlightFlags()
                }
                viewModel.removeStation(selectedStation)
                dialog.dismiss()
            }
            else -> {
                val activity = owner as MainActivity
                val data = payload as RegistrationData2
                // Here the dialog is closed before handleRegistration runs, the reverse of the
                // kind 0 order.
                dialog.dismiss()
                activity.handleRegistration(data)
            }
        }
    }
}
