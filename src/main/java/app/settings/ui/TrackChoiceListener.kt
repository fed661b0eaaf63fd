package app.settings.ui

import android.widget.RadioGroup
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import app.settings.ui.JsonWriterAdapter as VzSignalOptionsBinder

class TrackChoiceListener(
    val variant: Int,
    val target: Any,
) : RadioGroup.OnCheckedChangeListener {
    /**
     * Variant 0 expects the VZ signals' binder (JsonWriterAdapter).
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (variant) {
            0 -> {
                val binder = target as VzSignalOptionsBinder
                if (binder.writingFirst) {
                    binder.writingFirst = false
                    return
                }
                val isOn = checkedId == R.id.rb_display_navestidla_vz_yes
                (binder.delegate as SettingsFragmentViewModel).setStgVz(isOn)
            }

            // The header's track choice (NightModeManager as target), which R8 merged into this listener,
            // waits in TrackChoiceListenerPending.kt: the header chooses its track itself (RgChooseTrackUIController).
            else -> Unit
        }
    }
}
