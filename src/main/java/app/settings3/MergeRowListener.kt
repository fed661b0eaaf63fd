/*
 * Stores a toggle's state under merge_row in the display preferences and mirrors it into the view
 * model's multi-action state.
 */
package app.settings3

import android.widget.CompoundButton
import cz.melterel.etd.model.logger.Logger

class MergeRowListener(fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {

    val fragment: SettingsFragment

    init {
        this.fragment = fragment
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // The !! throws if the display preferences have no value yet, before anything is stored or
        // logged.
        val display = fragment.viewModel.displaySettings.preferences.value!!
        Logger.i("SettingsMergeRow", "setting display history: $isChecked")
        display.prefs.edit().putBoolean("merge_row", isChecked).apply()
        fragment.viewModel.multiActionState.value = isChecked
    }
}
