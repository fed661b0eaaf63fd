/*
 * Holds the state for the rychlostníky and čisticí přítlak yes/no groups. The second constructor
 * attaches an OptionCheckedListener to the chosen group. It then checks the button that matches
 * the stored preference, raising ignoreNextEvent first so the listener can skip that programmatic
 * callback. The first constructor only stores an OptionsPanelBinding in target, and binds no
 * group.
 */
package app.settings.ui

import app.databinding.BottomBarBaseBinding
import app.databinding.OptionsPanelBinding
import app.settings.general.OptionCheckedListener
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Binds either the rychlostniky (variant 1) or the čisticí přítlak radio group.
 */
class SpeedLimitOptionsBinder {
    /**
     * This holds either the OptionsPanelBinding or the view model, depending on which constructor
     * ran. Code that reads it must cast accordingly.
     */
    val target: Any

    // Ignore one onCheckedChanged event after a programmatic check, so the stored value
    // is not written back again.
    var ignoreNextEvent = false

    /**
     * No listener is attached here, and ignoreNextEvent stays false.
     */
    constructor(binding: OptionsPanelBinding) {
        target = binding
    }

    constructor(
        bottomBarBinding: BottomBarBaseBinding,
        viewModel: SettingsFragmentViewModel,
        variant: Int,
    ) {
        // The view model is kept only as target. It is not stored as a typed property.
        target = viewModel
        val thirdItem = bottomBarBinding.thirdItem
        // Variant 1 binds rychlostníky. Any other value binds čisticí přítlak.
        when (variant) {
            1 -> {
                val rychlostnikyGroup = thirdItem.rychlostnikyGroup
                val rychlostnikyYesButton = thirdItem.rychlostnikyYesButton
                val rychlostnikyNoButton = thirdItem.rychlostnikyNoButton

                // Rychlostníky uses listener variant 2, and čisticí přítlak uses 1. The numbers do
                // not follow the binder's own variant.
                rychlostnikyGroup.setOnCheckedChangeListener(OptionCheckedListener(2, this))

                // Rychlostníky defaults to true, so Yes is checked when nothing is stored.
                if (viewModel.userSettingsManager.getUserSettings().sharedPreferences.getBoolean("stg_rychlostniky", true)) {
                    ignoreNextEvent = true
                    rychlostnikyYesButton.isChecked = true
                } else {
                    ignoreNextEvent = true
                    rychlostnikyNoButton.isChecked = true
                }
            }

            else -> {
                val cisticiGroup = thirdItem.cisticiPritlakGroup
                val cisticiYesButton = thirdItem.cisticiPritlakYesButton
                val cisticiNoButton = thirdItem.cisticiPritlakNoButton

                // This binder is passed as the listener's target, so both branches share the same
                // ignoreNextEvent flag.
                cisticiGroup.setOnCheckedChangeListener(OptionCheckedListener(1, this))

                // Čisticí přítlak defaults to false, so No is checked when nothing is stored.
                if (viewModel.userSettingsManager.getUserSettings().sharedPreferences.getBoolean("stg_cistici_pritlak", false)) {
                    ignoreNextEvent = true
                    cisticiYesButton.isChecked = true
                } else {
                    ignoreNextEvent = true
                    cisticiNoButton.isChecked = true
                }
            }
        }
    }
}
