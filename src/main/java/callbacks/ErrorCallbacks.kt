package callbacks

import android.widget.Toast
import app.ui.XmlBaseActivity
import cz.melterel.etd.evmerio.R

/**
 * The timetable screen's observer of the load error (kind 3, the only one the app builds): the
 * value is the timetable file that could not be loaded, and the driver is told so.
 */
class ErrorCallbacks(val kind: Int, val activity: XmlBaseActivity) : (String?) -> Unit {
    override fun invoke(value: String?) {
        if (value != null) {
            Toast.makeText(activity, activity.getString(R.string.timetable_not_loaded, value), Toast.LENGTH_LONG).show()
        }
    }
}
