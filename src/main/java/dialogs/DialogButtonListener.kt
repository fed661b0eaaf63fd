package dialogs

import android.content.DialogInterface
import android.view.View
import app.ui.XmlBaseActivity

/**
 * A button of a dialog that the timetable screen shows (kind 1, the only one the app builds: the
 * log-earlier dialog's logout): the driver logs out of the train and the timetable closes.
 */
class DialogButtonListener(val dialog: DialogInterface, val kind: Int, val activity: XmlBaseActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        XmlBaseActivity.onLogoutConfirmed(activity, dialog)
    }
}
