/*
 * Handles the start-in-night-mode switch: the view model's nightModeDefault is updated, then the
 * choice is persisted under night_mode_default when preferences exist.
 */
package app.settings3

import android.content.SharedPreferences
import android.widget.CompoundButton
import cz.melterel.etd.model.logger.Logger

class NightModeStartListener(
        fragment: SettingsFragment
        ) : CompoundButton.OnCheckedChangeListener {

    val fragment: SettingsFragment

    init {
        this.fragment = fragment
    }

    override fun onCheckedChanged(
            compoundButton: CompoundButton,
            isChecked: Boolean
    ) {
        Logger.userInput("User clicked on  start in night mode ")
        // The in-memory value is set first, then stored under night_mode_default.
        this.fragment.viewModel.nightModeDefault.value = isChecked
        // This is a plain cast to a nullable type: a null preferences value skips the write,
        // leaving only the in-memory value changed.
        val sharedPreferences = this.fragment.viewModel.preferences as SharedPreferences?
        sharedPreferences?.let {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, without reporting failure.
            it.edit().putBoolean("night_mode_default", isChecked).apply()
        }
    }
}
