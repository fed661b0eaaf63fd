/*
 * Binds the hranice pro návrat yes/no group to the stg_hranice_pro_navrat preference. It attaches
 * a TextSizeListener in variant 0 and checks the stored button. Before that check it raises
 * ignoreNextHranicaProNavratEvent, so the listener drops the resulting callback and only later
 * user choices reach setHranicaProNavrat.
 */
package app.settings.ui

import app.databinding.BottomBarBaseBinding
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

class StopBoundaryOptionsBinder(
    bottomBarBinding: BottomBarBaseBinding,
    val viewModel: SettingsFragmentViewModel,
) {
    // Ignore one onCheckedChanged event after a programmatic check.
    var ignoreNextHranicaProNavratEvent = false

    init {
        val thirdItem = bottomBarBinding.thirdItem
        val hranicProNavratGroup = thirdItem.hranicProNavratGroup
        val hraniceProNavratYesButton = thirdItem.hraniceProNavratYesButton
        val hraniceProNavratNoButton = thirdItem.hraniceProNavratNoButton

        // Variant 0 makes TextSizeListener cast its target to this binder. Any other variant would
        // cast it to SettingsModeBinder and fail.
        hranicProNavratGroup.setOnCheckedChangeListener(
            TextSizeListener(
                0,
                this
            )
        )

        // The default is false, so No is checked when nothing is stored.
        if (viewModel.userSettingsManager.getUserSettings().sharedPreferences.getBoolean("stg_hranice_pro_navrat", false)) {
            ignoreNextHranicaProNavratEvent = true
            hraniceProNavratYesButton.isChecked = true
        } else {
            ignoreNextHranicaProNavratEvent = true
            hraniceProNavratNoButton.isChecked = true
        }
    }
}
