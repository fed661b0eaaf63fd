/*
 * Connects one yes/no radio group in the bottom bar's third item to a boolean user setting. The
 * constructor attaches a RadioCheckListener, then checks the button that matches the stored
 * preference. Before that check it raises ignoreNextEvent, so the listener drops the echo of the
 * programmatic check. The listener reads and clears the flag through this binder.
 */
package app.settings.ui

import app.databinding.BottomBarBaseBinding
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Binds either the úsekový dělič (variant 1) or the diagnostika radio group.
 */
class DisplayOptionsBinder(
    bottomBarBinding: BottomBarBaseBinding,
    val viewModel: SettingsFragmentViewModel,
    variant: Int,
) {
    // Ignore one onCheckedChanged event after a programmatic check.
    var ignoreNextEvent = false

    init {
        val thirdItem = bottomBarBinding.thirdItem
        // Only the value 1 selects the úsekový dělič group. Any other value, such as 0 or 2, binds
        // diagnostika.
        when (variant) {
            1 -> {
                val usekovyDelicGroup = thirdItem.usekovyDelicGroup
                val usekovyDelicYesButton = thirdItem.usekovyDelicYesButton
                val usekovyDelicNoButton = thirdItem.usekovyDelicNoButton

                // The listener variants are reversed: binder variant 1 pairs with listener variant
                // 1, which handles úsekový dělič, and every other binder variant uses listener 0.
                usekovyDelicGroup.setOnCheckedChangeListener(
                    RadioCheckListener(
                        1,
                        this
                    )
                )

                // The default is false, so when no value is stored the No button is checked.
                if (viewModel.userSettingsManager.getUserSettings().sharedPreferences.getBoolean("stg_usekovy_delic", false)) {
                    // The flag must be raised before isChecked is set. RadioGroup calls the
                    // listener synchronously, and without the flag the stored value would be
                    // written straight back to the view model.
                    ignoreNextEvent = true
                    usekovyDelicYesButton.isChecked = true
                } else {
                    ignoreNextEvent = true
                    usekovyDelicNoButton.isChecked = true
                }
            }

            else -> {
                val diagnostikaGroup = thirdItem.diagnostikaGroup
                val diagnostikaYesButton = thirdItem.diagnostikaYesButton
                val diagnostikaNoButton = thirdItem.diagnostikaNoButton

                diagnostikaGroup.setOnCheckedChangeListener(
                    RadioCheckListener(
                        0,
                        this
                    )
                )

                // Unlike úsekový dělič, diagnostika defaults to true, so the Yes button is checked
                // when no value is stored.
                if (viewModel.userSettingsManager.getUserSettings().sharedPreferences.getBoolean("stg_diagnostika", true)) {
                    ignoreNextEvent = true
                    diagnostikaYesButton.isChecked = true
                } else {
                    ignoreNextEvent = true
                    diagnostikaNoButton.isChecked = true
                }
            }
        }
    }
}
