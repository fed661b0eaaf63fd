/*
 * Reacts to a compound button toggle by logging it as user input and handing the new state to the
 * fragment's view model.
 */
package app.settings3

import android.widget.CompoundButton
import cz.melterel.etd.model.logger.Logger

class DayNightAutoListener(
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
        Logger.userInput("User clicked on day/night automatic mode")
        // The view model is reached through the fragment on every toggle, not held by the
        // listener.
        this.fragment.viewModel.setAutomaticDayNight(isChecked)
    }
}
