/*
 * Binds the konec nástupišť group to its stored preference, using a VisualModeListener in variant
 * 0. The constructor raises ignoreNextStopEndEvent before checking the stored button, so the
 * synchronous callback is dropped. Later user choices go to setStopEnabled.
 */
package app.settings.ui

import app.databinding.BottomBarBaseBinding
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

class StopEndOptionsBinder(
    bottomBarBinding: BottomBarBaseBinding,
    val viewModel: SettingsFragmentViewModel,
) {
    // Ignore one onCheckedChanged event after a programmatic check.
    var ignoreNextStopEndEvent = false

    init {
        val thirdItem = bottomBarBinding.thirdItem
        val konecNastupistGroup = thirdItem.konecNastupistGroup
        val konecNastupistYesButton = thirdItem.konecNastupistYesButton
        val konecNastupistNoButton = thirdItem.konecNastupistNoButton

        // Variant 0 makes VisualModeListener treat its target as this binder. Any other variant
        // would cast it to SettingsHandler.
        konecNastupistGroup.setOnCheckedChangeListener(
            VisualModeListener(
                0,
                this
            )
        )

        // The default is false, so No is checked when nothing is stored.
        if (viewModel.userSettingsManager.getUserSettings().sharedPreferences.getBoolean("stg_konec_nastupist_a_mista_zastaveni", false)) {
            ignoreNextStopEndEvent = true
            konecNastupistYesButton.isChecked = true
        } else {
            ignoreNextStopEndEvent = true
            konecNastupistNoButton.isChecked = true
        }
    }
}
