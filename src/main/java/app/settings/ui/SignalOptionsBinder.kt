/*
 * Binds one of two stop and signal yes/no groups, chosen by variant, to its stored preference. A
 * ToggleOptionsListener is attached first. Then the button that matches the preference is checked,
 * with ignoreNextEvent raised so the listener drops the synchronous callback. The listener later
 * clears the flag and writes real user choices to the view model.
 */
package app.settings.ui

import app.databinding.BottomBarBaseBinding
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Binds either the zastávky (variant 1) or the hradla a hlásky radio group.
 */
class SignalOptionsBinder(
    bottomBarBinding: BottomBarBaseBinding,
    val viewModel: SettingsFragmentViewModel,
    variant: Int,
) {
    // Ignore one onCheckedChanged event after a programmatic check.
    var ignoreNextEvent = false

    init {
        val thirdItem = bottomBarBinding.thirdItem
        // Only 1 selects zastávky. Any other value binds hradla a hlásky.
        when (variant) {
            1 -> {
                // Listener variant 1 handles zastávky, and 0 handles hradla a hlásky. The numbers
                // match the binder's own variant.
                thirdItem.etdZastavkyGroup.setOnCheckedChangeListener(
                    ToggleOptionsListener(
                        1,
                        this
                    )
                )

                // Both preferences default to true, so the Yes button is checked when nothing is
                // stored.
                if (viewModel.userSettingsManager.getUserSettings().sharedPreferences.getBoolean("stg_zastavky", true)) {
                    ignoreNextEvent = true
                    thirdItem.etdZastavkyYesButton.isChecked = true
                } else {
                    ignoreNextEvent = true
                    thirdItem.etdZastavkyNoButton.isChecked = true
                }
            }

            else -> {
                // The else branch gives the listener variant 0, even when the binder was given an
                // unexpected variant such as 5.
                thirdItem.etdHradlaAHlaskyGroup.setOnCheckedChangeListener(
                    ToggleOptionsListener(
                        0,
                        this
                    )
                )

                // The flag is set right before the check in both branches, so exactly one callback
                // is swallowed.
                if (viewModel.userSettingsManager.getUserSettings().sharedPreferences.getBoolean("stg_hradla_a_hlasky", true)) {
                    ignoreNextEvent = true
                    thirdItem.etdHradlaAHlaskyYesButton.isChecked = true
                } else {
                    ignoreNextEvent = true
                    thirdItem.etdHradlaAHlaskyNoButton.isChecked = true
                }
            }
        }
    }
}
