/*
 * Stores a picked hour and minute as the automatic NIGHT switch time, then closes the picker. If
 * setAutoTime throws, openNightTimeState is left unchanged.
 */
package app.settings.callbacks

import androidx.compose.runtime.MutableState
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import app.daynight.DayNightPeriod

class NightTimeSelectCallback(
    private val viewModel: SettingsFragmentViewModel,
    private val openNightTimeState: MutableState<Boolean>,
) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        viewModel.dayNight.setAutoTime(DayNightPeriod.NIGHT, hour, minute)
        openNightTimeState.value = false
    }
}
