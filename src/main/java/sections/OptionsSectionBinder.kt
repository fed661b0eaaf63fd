package sections

import android.widget.RadioGroup
import app.databinding.BottomBarBaseBinding
import cz.melterel.etd.evmerio.R
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Binds the settings' signals for the opposite direction (stg_navestidla_protismerna), one of the
 * point categories that the timetable shows (PointsSettings, default yes).
 */
class OptionsSectionBinder(
    bottomBarBinding: BottomBarBaseBinding,
    val viewModel: SettingsFragmentViewModel,
) : RadioGroup.OnCheckedChangeListener {
    // Ignore one onCheckedChanged event after a programmatic check.
    var ignoreNextEvent = false

    init {
        val thirdItem = bottomBarBinding.thirdItem
        thirdItem.protismerneNavestidloGroup.setOnCheckedChangeListener(this)
        // The flag is set first so this check is not stored again.
        ignoreNextEvent = true
        if (viewModel.userSettingsManager.getUserSettings().sharedPreferences.getBoolean("stg_navestidla_protismerna", true)) {
            thirdItem.protismerneNavestidloYesButton.isChecked = true
        } else {
            thirdItem.protismerneNavestidloNoButton.isChecked = true
        }
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (ignoreNextEvent) {
            ignoreNextEvent = false
            return
        }
        val isOn = checkedId == R.id.rb_display_protismerne_navestidlo_yes
        viewModel.preferences.edit().putBoolean("stg_navestidla_protismerna", isOn).apply()
    }
}
