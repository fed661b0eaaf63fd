package app.settings.electric

import app.databinding.BottomBarBaseBinding
import app.settings.ui.ElectricOperationListener
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Binds the settings' signals for electric traction (stg_navestidla_pro_elektricky_provoz), one of
 * the point categories that the timetable shows (PointsSettings, default yes).
 */
class ElectricOperationOptionsBinder(
    bottomBarBinding: BottomBarBaseBinding,
    val viewModel: SettingsFragmentViewModel,
) {
    // Ignore one onCheckedChanged event after a programmatic check.
    var ignoreNextElectricEvent = false

    init {
        val thirdItem = bottomBarBinding.thirdItem
        thirdItem.navestidlaProElektrickyProvozGroup.setOnCheckedChangeListener(ElectricOperationListener(this))
        // The flag is set first so this check is not stored again.
        ignoreNextElectricEvent = true
        if (viewModel.userSettingsManager.getUserSettings().sharedPreferences.getBoolean("stg_navestidla_pro_elektricky_provoz", true)) {
            thirdItem.rbDisplayNavestidlaProElektrProvYes.isChecked = true
        } else {
            thirdItem.rbDisplayNavestidlaProElektrProvNo.isChecked = true
        }
    }
}
