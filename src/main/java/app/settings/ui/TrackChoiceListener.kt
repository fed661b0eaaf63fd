/*
 * Serves two radio groups. Variant 0 forwards the VZ signal choice to setStgVz. It uses the
 * adapter's writingFirst flag to skip one event, clearing the flag as it does so. Any other
 * variant maps the checked button's position in the group to an entry in the controller's holder
 * list, reads that entry as a numeric track id, and passes it to the onTrackChanged callback of
 * the HeaderCallbacks helper.
 */
package app.settings.ui

import android.util.Log
import android.view.View
import android.widget.RadioGroup
import header.HeaderCallbacks
import header.RgChooseTrackUIController
import cz.melterel.etd.model.logger.Logger
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import app.settings.ui.JsonWriterAdapter as VzSignalOptionsBinder

class TrackChoiceListener(
    val variant: Int,
    val target: Any,
) : RadioGroup.OnCheckedChangeListener {
    /**
     * Variant 0 expects the VZ signals' binder (JsonWriterAdapter). Otherwise the target is the
     * header's track choice (RgChooseTrackUIController) whose holder lists track ids.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (variant) {
            0 -> {
                // Here writingFirst plays the role of the skip flag. It is cleared on the first
                // event and then stays false.
                val binder = target as VzSignalOptionsBinder
                if (binder.writingFirst) {
                    binder.writingFirst = false
                    return
                }
                val isOn = checkedId == R.id.rb_display_navestidla_vz_yes
                (binder.delegate as SettingsFragmentViewModel).setStgVz(isOn)
            }

            else -> {
                val manager = target as RgChooseTrackUIController
                // When checkedId matches no child, findViewById yields null and indexOfChild
                // returns -1. The range check below then rejects it.
                val rbIndex = group.indexOfChild(group.findViewById<View>(checkedId))

                // Same as 0 <= rbIndex < size. For example, index 3 with 3 tracks is only logged.
                if (rbIndex >= 0 && rbIndex + 1 <= (manager.holder as List<*>).size) {
                    Log.d("RadioGroup", "checked change: $rbIndex - id: ${(manager.holder as List<*>)[rbIndex]}")
                    Logger.userInput("User clicked on change track - selected track index:  $rbIndex - id: ${(manager.holder as List<*>)[rbIndex]}")
                    // Entries are read as Number and narrowed to Int. An element that is not a
                    // Number throws ClassCastException.
                    val trackId = ((manager.holder as List<*>)[rbIndex] as Number).toInt()
                    (manager.helper as HeaderCallbacks).onTrackChanged(trackId)
                } else Log.d("RadioGroup", "index does not fit tracks")
            }
        }
    }
}
