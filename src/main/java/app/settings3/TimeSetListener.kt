package app.settings3

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.daynight.DayNightPeriod
import cz.melterel.etd.model.logger.Logger
import daynight.AutoSwitchException

/**
 * The settings screen's time picker: stores the chosen time of the switch to [type] and shows it.
 * A time equal to the other switch time is refused (NightModeManager.setAutoTime) and only logged.
 */
class TimeSetListener(val fragment: SettingsFragment, val type: DayNightPeriod) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        Logger.i("SettingsFragment", "Setting time to change mode for $type")
        try {
            fragment.viewModel.dayNight.setAutoTime(type, hourOfDay, minute)
            fragment.updateTimeLabel(type)
        } catch (exception: AutoSwitchException) {
            Logger.e("SettingsFragment", "${exception.message}")
        }
    }
}
