package platform

import android.view.View
import app.map.items.MapItem
import app.model.rows.TracksInfo

/** Binding adapters of the side panel's track lines. */
object STBinding {

    /**
     * Line [position] (1 to 4) of a side panel item stands for the position-th track of [tracks]:
     * it shows only while that track exists, is selected when it is the track the train runs on,
     * and carries the track's name as its tag. The line is activated while [item], the panel item
     * it belongs to, is highlighted.
     */
    @JvmStatic
    fun showAndUpdatePlatformDataTag(view: View, tracks: TracksInfo?, position: Int, item: MapItem?) {
        val name = tracks?.trackNames?.getOrNull(position - 1)
        view.visibility = if (name != null) View.VISIBLE else View.GONE
        view.isSelected = name != null && name == tracks?.selectedTrack
        view.isActivated = item?.isHighlighted() == true
        view.tag = name
    }
}
