package app.settings.ui

import android.util.Log
import android.view.View
import android.widget.RadioGroup
import app.nightmode.ui.NightModeHelper
import app.nightmode.ui.NightModeManager
import cz.melterel.etd.model.logger.Logger

/**
 * TrackChoiceListener's other variant: the header's track choice (NightModeManager.holder lists the track
 * ids, NightModeHelper selects one; neither member exists). Moved out unchanged; the header chooses its track
 * with header.RgChooseTrackUIController. Out of the build.
 */
internal fun trackChoicePending(target: Any, group: RadioGroup, checkedId: Int) {
        when (1) {
            else -> {
                val manager = target as NightModeManager
                // This is the child position, so it matches holder only if the children appear in
                // list order.
                val rbIndex = group.indexOfChild(group.findViewById<View>(checkedId))

                // Same as rbIndex < size. For example, index 3 with 3 tracks is only logged.
                if (rbIndex + 1 <= (manager.holder as List<*>).size) {
                    Log.d("RadioGroup", "checked change: $rbIndex - id: ${(manager.holder as List<*>)[rbIndex]}")
                    Logger.userInput("User clicked on change track - selected track index:  $rbIndex - id: ${(manager.holder as List<*>)[rbIndex]}")
                    // Each holder element must be a Number.
                    val trackId = ((manager.holder as List<*>)[rbIndex] as Number).toInt()
                    (manager.helper as NightModeHelper).selectTrack(trackId)
                } else Log.d("RadioGroup", "index does not fit tracks")
            }
        }
}
