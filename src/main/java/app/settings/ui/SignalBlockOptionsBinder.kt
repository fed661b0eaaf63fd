/*
 * Attaches a SignalBlockListener to the automatic-block group. It then checks the button that
 * matches the stored stg_navestidla_autobloku preference. Before checking, it sets
 * ignoreNextBlocksEvent, so the listener discards the resulting callback instead of saving it
 * again.
 */
package app.settings.ui

import app.databinding.BottomBarBaseBinding
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

class SignalBlockOptionsBinder(
    bottomBarBinding: BottomBarBaseBinding,
    val viewModel: SettingsFragmentViewModel,
) {
    // Ignore one onCheckedChanged event after a programmatic check.
    var ignoreNextBlocksEvent = false

    init {
        val thirdItem = bottomBarBinding.thirdItem
        val konecNavestidlaAutoblokuGroup = thirdItem.konecNavestidlaAutoblokuGroup
        val navestidlaAutoblokuYesButton = thirdItem.navestidlaAutoblokuYesButton
        val navestidlaAutoblokuNoButton = thirdItem.navestidlaAutoblokuNoButton

        // The listener is attached before the initial check. This is why the flag is needed at
        // all: the check below fires it.
        konecNavestidlaAutoblokuGroup.setOnCheckedChangeListener(
            SignalBlockListener(
                this
            )
        )

        // The default is true, so a missing preference shows Yes.
        if (viewModel.userSettingsManager.getUserSettings().sharedPreferences.getBoolean("stg_navestidla_autobloku", true)) {
            ignoreNextBlocksEvent = true
            navestidlaAutoblokuYesButton.isChecked = true
        } else {
            ignoreNextBlocksEvent = true
            navestidlaAutoblokuNoButton.isChecked = true
        }
    }
}
