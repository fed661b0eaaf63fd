package app.settings3

import android.view.View
import app.daynight.DayNightPeriod
import cz.melterel.etd.model.logger.Logger

/**
 * The settings screen's night-time button (kind 0, the one kind the app uses): opens the time
 * picker for the switch to night mode.
 */
class CardButtonClickListener(val kind: Int, val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        Logger.userInput("User clicked on set night mode time button")
        fragment.showTimePicker(DayNightPeriod.NIGHT)
    }
}
