/*
 * A reusable composable body that draws ModeSwitchTimePicker with the arguments captured at
 * construction. The picker can then be called again as a (Composer, Int) function. Context,
 * period, hour format, view model and the three callbacks are forwarded unchanged.
 */
package app.settings.callbacks

import android.content.Context
import androidx.compose.runtime.Composer
import app.compose.compose
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel
import app.daynight.DayNightPeriod
import timepicker.ModeSwitchTimePicker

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
     * Runs the picker again with the captured arguments; the Compose runtime sets the changed flags.
     */
    override fun invoke(composer: Composer, flags: Int) = composer.compose {
        // Arguments are positional, and onError and onDismiss share the type () -> Unit. Swapping
        // them would still compile, so the order must follow the picker's parameters.
        ModeSwitchTimePicker(
            context,
            type,
            is24Hour,
            viewModel,
            onTimeSelected,
            onError,
            onDismiss,
        )
    }
}
