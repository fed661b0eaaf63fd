package helpers

import android.app.Activity
import android.view.WindowManager
import android.widget.TextView
import app.map.items.MapItem
import app.numeric.BitNumber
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

    /** A station's plain info text as HTML: its line breaks kept. */
    fun formatHtml(text: String): String = text.replace("\n", "<br />")

    /**
     * A side panel item's name shows activated (the highlighted look) while the item lies in a
     * highlighted section, as its track lines do (platform.STBinding).
     */
    @JvmStatic
    fun highlightItemName(view: TextView, item: MapItem?) {
        view.isActivated = item?.isHighlighted == true
    }

    /** A side panel station's subtitle: its name, highlighted with its section. */
    @JvmStatic
    fun setTrackSubtitle(view: TextView, item: MapItem?) {
        BitNumber.setTextIfChanged(view, item?.name)
        highlightItemName(view, item)
    }
}
