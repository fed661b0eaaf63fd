package helpers

import android.app.Activity
import android.view.WindowManager
import util.formatForRow

/**
 * Helpers shared by the activities, the row and side-panel bindings and the map items.
 */
object BindingHelper {

    /** Keeps the activity's screen on while it is shown. */
    @JvmStatic
    fun bind(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** A km position as the timetable rows show it (see [formatForRow]). */
    @JvmStatic
    fun formatKmPosition(kmPosition: String): String = kmPosition.formatForRow()
}
