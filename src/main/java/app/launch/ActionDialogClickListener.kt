/*
 * Handles a dialog button press by action code and casts target to the type that code needs. Code
 * 0 opens the system settings page for the app, code 1 clears the XML view model's result and
 * closes the dialog, and any other code runs target as a function with no arguments and then
 * closes the dialog.
 */
package app.launch

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import cz.melterel.etd.launch.LaunchActivityHV
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.xmlttp.fragments.xml.XmlFragmentViewModel

class ActionDialogClickListener(val action: Int, val target: Any?) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                val activity = target as LaunchActivityHV
                // Otevření nastavení aplikace v telefonu
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package URI makes the settings screen open the details page of this app.
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivity(intent)
            }
            1 -> {
                val vm = target as XmlFragmentViewModel
                Logger.userInput("User clicked on Zavřít on loading dialog")
                vm.resultLiveData.value = null
                dialog.dismiss()
            }
            else -> {
                (target as Function0<*>).invoke()
                dialog.dismiss()
            }
        }
    }
}
