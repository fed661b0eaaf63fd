package app.settings.callbacks

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import app.daynight.DayNightPeriod
import timepicker.ModeSwitchTimePicker

/**
 * Re-invokes ModeSwitchTimePicker with the captured arguments when this part recomposes.
 */
class TimePickerSettingsContent(
    private val context: Context,
    private val type: DayNightPeriod,
    private val is24Hour: Boolean,
    private val viewModel: SettingsFragmentViewModel,
    private val onTimeSelected: (Int, Int) -> Unit,
    private val onError: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {
    /**
     * Sets bit 0 on the saved changed flags so the call re-runs instead of being skipped.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ModeSwitchTimePicker(
            context,
            type,
            is24Hour,
            viewModel,
            onTimeSelected,
            onError,
            onDismiss,
            composer,
            updateChangedFlags(changedFlags or 1),
        )
    }
}
