/*
 * Handles a dialog button click by passing the captured registration data to the activity's
 * openRegistration, then dismissing the dialog.
 */
package app.main3

import android.content.DialogInterface
import cz.melterel.etd.main.MainActivity
import cz.melterel.etd.xmlttp.model.RegistrationData2

class ConfirmRegistrationClickListener(
    private val activity: MainActivity,
    private val registrationData: RegistrationData2
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.openRegistration(registrationData)
        dialog.dismiss()
    }
}
