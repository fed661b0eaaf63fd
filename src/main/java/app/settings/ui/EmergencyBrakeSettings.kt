/*
 * Binds the emergency brake override radio group in the display settings to the view model. The
 * listener is registered first. Then skipNextChange is set before the stored choice is checked, so
 * the listener ignores that programmatic change instead of writing it back.
 */
package app.settings.ui

import android.widget.CompoundButton
import android.widget.RadioGroup
import app.databinding.BottomBarBaseBinding
import app.databinding.SettingsDisplayBinding
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

class EmergencyBrakeSettings constructor(binding: BottomBarBaseBinding, viewModel: SettingsFragmentViewModel) {
    val viewModel: SettingsFragmentViewModel
    var skipNextChange: Boolean

    init {
        this.viewModel = viewModel
        val display: SettingsDisplayBinding = binding.thirdItem
        val group: RadioGroup = display.preklenutiZachranneBrzdyGroup
        val yesButton: CompoundButton = display.rbDisplayPreklenutiZachrBrzdyYes
        val noButton: CompoundButton = display.rbDisplayPreklenutiZachrBrzdyNo
        group.setOnCheckedChangeListener(BrakeDisplayListener(this))
        // A missing stg_preklenuti_zachranne key reads as true, so yes is selected.
        if (viewModel.preferences.getBoolean("stg_preklenuti_zachranne", true)) {
            this.skipNextChange = true
            yesButton.setChecked(true)
        } else {
            this.skipNextChange = true
            noButton.setChecked(true)
        }
    }
}
