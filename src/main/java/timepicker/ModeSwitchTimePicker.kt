package timepicker

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.daynight.DayNightPeriod
import app.settings.callbacks.TimePickerDisposableEffect
import cz.melterel.etd.main.fragments.settings.viewmodel.SettingsFragmentViewModel

/**
 * The time picker of the automatic day/night switch: shows a TimePickerDialog at the stored switch
 * time of [type] (minutes of the day, NightModeManager) while it is composed; the chosen time goes
 * to [onTimeSelected], a time equal to the other mode's to [onError]; leaving the composition
 * closes the dialog and calls [onDismiss].
 */
@Composable
fun ModeSwitchTimePicker(
    context: Context,
    type: DayNightPeriod,
    is24Hour: Boolean,
    viewModel: SettingsFragmentViewModel,
    onTimeSelected: (Int, Int) -> Unit,
    onError: () -> Unit,
    onDismiss: () -> Unit,
) {
    val showDialogState = remember { mutableStateOf(true) }
    val minutes = viewModel.dayNight.getTimeForMode(type)
    if (showDialogState.value) {
        DisposableEffect(type, effect = TimePickerDisposableEffect(context, is24Hour, minutes / 60, minutes % 60, type, onTimeSelected, onError, showDialogState, onDismiss))
    }
}
