/*
 * Wires the first item's mode radio group to TextSizeListener with kind 1, then checks the button
 * that matches the stored text size.
 */
package app.settings.ui

import app.databinding.BottomBarBaseBinding
import app.databinding.SettingsBinding2
import app.di.TextSizeSettings
import app.registration2.TextSize as RegistrationMode
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * Binds the settings' display mode choice (normal or alternative text size) to the view model.
 */
class SettingsModeBinder(binding: BottomBarBaseBinding, val delegate: SettingsFragmentViewModel) {
    /**
     * The same object as delegate, kept under a second name.
     */
    val viewModel = delegate

    init {
        val modeBinding: SettingsBinding2 = binding.firstItem
        modeBinding.modeGroup.setOnCheckedChangeListener(TextSizeListener(1, this))
        // An identity check against NORMAL: anything else checks the alternative button.
        if ((viewModel.settingsRepository.textSizeSettings.value as TextSizeSettings).getTextSize() === RegistrationMode.NORMAL) {
            modeBinding.normalModeButton.setChecked(true)
        } else {
            modeBinding.alternativeModeButton.setChecked(true)
        }
    }
}
