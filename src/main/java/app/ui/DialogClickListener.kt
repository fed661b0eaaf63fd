/*
 * Dispatches a dialog button press by kind: 0 hands off to the activity's logout confirmation, 1
 * closes the dialog and finishes the launch activity, and any other kind runs target as a callback
 * and then dismisses the dialog.
 */
package app.ui

import android.content.DialogInterface
import cz.melterel.etd.launch.LaunchActivityHV

class DialogClickListener(val kind : Int, val target : Any) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> XmlBaseActivity.onLogoutConfirmed(target as XmlBaseActivity, dialog)
            1 -> {
                val activity = target as LaunchActivityHV
                dialog.dismiss()
                activity.finish()
            }
            else -> {
                (target as () -> Unit).invoke()
                dialog.dismiss()
            }
        }
    }
}
