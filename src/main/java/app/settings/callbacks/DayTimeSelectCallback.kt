/*
 * Stores a picked hour and minute as the automatic DAY switch time, then closes the picker. If
 * setAutoTime throws, openDayTimeState is left unchanged.
 */
package app.settings.callbacks

import androidx.compose.runtime.MutableState
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import app.daynight.DayNightPeriod

class DayTimeSelectCallback(
    private val viewModel: SettingsFragmentViewModel,
    private val openDayTimeState: MutableState<Boolean>,
) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        viewModel.dayNight.setAutoTime(DayNightPeriod.DAY, hour, minute)
        openDayTimeState.value = false
    }
}
