/*
 * Passes each checked-state change of a compound button straight to the view model's setFlagFour,
 * with no logging here.
 */
package app.settings3

import android.widget.CompoundButton

class SettingFlagFourListener(fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {

    val fragment: SettingsFragment

    init {
        this.fragment = fragment
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        this.fragment.viewModel.setFlagFour(isChecked)
    }
}
