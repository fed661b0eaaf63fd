package cards

import app.databinding.BottomBarBaseBinding
import app.settings.ui.TrafficControlListener
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Binds the settings' traffic-control signals (stg_navestidla_rizeni_dopravy), one of the point
 * categories that the timetable shows (PointsSettings, default yes).
 */
class SettingsCardBinder(
    bottomBarBinding: BottomBarBaseBinding,
    val viewModel: SettingsFragmentViewModel,
) {
    // Ignore one onCheckedChanged event after a programmatic check.
    var ignoreNextTrafficControlEvent = false

    init {
        val thirdItem = bottomBarBinding.thirdItem
        thirdItem.navestidlaRizeniDopravyGroup.setOnCheckedChangeListener(TrafficControlListener(this))
        // The flag is set first so this check is not stored again.
        ignoreNextTrafficControlEvent = true
        if (viewModel.userSettingsManager.getUserSettings().sharedPreferences.getBoolean("stg_navestidla_rizeni_dopravy", true)) {
            thirdItem.rbDisplayNavestidlaRizeniDopravyYes.isChecked = true
        } else {
            thirdItem.rbDisplayNavestidlaRizeniDopravyNo.isChecked = true
        }
    }
}
