package header

import app.settings.ui.TrackChoiceListener
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

/**
 * The header's track selector (a radio button per parallel track): shows the group and its image,
 * labels the buttons with [trackNumbers] until the tracks of the ride arrive (HeaderStateObserver
 * relabels them and sets [trackIds]); TrackChoiceListener reports the track of a checked button
 * to [callbacks] (a button without a known track only logs).
 */
class RgChooseTrackUIController(
    val radioGroup: RadioGroup,
    val image: ImageView,
    val callbacks: HeaderCallbacks,
    trackNumbers: List<String>,
    val isTablet: Boolean,
) {
    /** The ids of the tracks the buttons stand for, in button order; none until the ride's tracks arrive. */
    var trackIds: List<Int> = emptyList()

    val onCheckedChangeListener = TrackChoiceListener(1, this)

    /** The track ids and the fragment told of the choice, as TrackChoiceListener reads them. */
    val holder get() = trackIds
    val helper get() = callbacks

    init {
        radioGroup.visibility = View.VISIBLE
        image.visibility = View.VISIBLE
        for (index in 0 until radioGroup.childCount) {
            (radioGroup.getChildAt(index) as? RadioButton)?.text = trackNumbers.getOrNull(index) ?: ""
        }
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener)
    }
}
