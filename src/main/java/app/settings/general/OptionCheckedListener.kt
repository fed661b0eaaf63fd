package app.settings.general

import android.widget.RadioGroup
import app.settings.ui.SpeedLimitOptionsBinder
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * The settings screen's yes/no groups of SpeedLimitOptionsBinder: kind 1 the cleaning-pressure points
 * (stg_cistici_pritlak), kind 2 the speed boards (stg_rychlostniky). The one change that follows the
 * binder's own check of the stored value is not stored again.
 */
class OptionCheckedListener(val kind: Int, val binder: SpeedLimitOptionsBinder) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (binder.ignoreNextEvent) {
            binder.ignoreNextEvent = false
            return
        }
        val viewModel = binder.target as SettingsFragmentViewModel
        when (kind) {
            1 -> viewModel.setStgCisticiPritlak(checkedId == R.id.rb_display_cistici_pritlak_yes)
            2 -> viewModel.setStgRychlostniky(checkedId == R.id.rb_display_rychlostniky_yes)
        }
    }
}
