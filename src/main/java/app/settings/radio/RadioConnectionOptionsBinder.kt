package app.settings.radio

import app.databinding.BottomBarBaseBinding
import app.settings.ui.RadioConnectionListener
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Binds the settings' radio-connection signals (stg_navestidla_radiospojeni), one of the point
 * categories that the timetable shows (PointsSettings, default yes).
 */
class RadioConnectionOptionsBinder(
    bottomBarBinding: BottomBarBaseBinding,
    val viewModel: SettingsFragmentViewModel,
) {
    // Ignore one onCheckedChanged event after a programmatic check.
    var ignoreNextStgEtcsEvent = false

    init {
        val thirdItem = bottomBarBinding.thirdItem
        thirdItem.navestidlaRadiospojeniGroup.setOnCheckedChangeListener(RadioConnectionListener(this))
        // The flag is set first so this check is not stored again.
        ignoreNextStgEtcsEvent = true
        if (viewModel.userSettingsManager.getUserSettings().sharedPreferences.getBoolean("stg_navestidla_radiospojeni", true)) {
            thirdItem.rbDisplayNavestidlaRadiospojeniYes.isChecked = true
        } else {
            thirdItem.rbDisplayNavestidlaRadiospojeniNo.isChecked = true
        }
    }
}
