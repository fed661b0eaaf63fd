package app.settings3

import android.content.SharedPreferences
import android.widget.CompoundButton
import app.ui.mapping.SettingsHandler
import cz.melterel.etd.model.logger.Logger
import utils.ValueHelpers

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
        // The in-memory value is set first, then stored under night_mode_default. The handler must
        // be a SettingsHandler, and with no preferences only the in-memory value changes.
        this.fragment.viewModel.nightModeDefault.i(isChecked)
        val sharedPreferences = (this.fragment.viewModel.preferenceStore.handler as SettingsHandler).value as SharedPreferences?
        sharedPreferences?.let {
            ValueHelpers.putBooleanPref(
                    it,
                    "night_mode_default",
                    isChecked
            )
        }
    }
}
