/*
 * Receives the time chosen in a TimePickerDialog, logs the period being set, and forwards hour and
 * minute to onTimeSelected.
 */
package app.settings.callbacks

import android.app.TimePickerDialog
import android.widget.TimePicker
import androidx.compose.runtime.MutableState
import cz.melterel.etd.model.logger.Logger
import daynight.AutoSwitchException
import app.daynight.DayNightPeriod

class TimeSetListener(
    private val type: DayNightPeriod,
    private val onTimeSelected: (Int, Int) -> Unit,
    private val onError: () -> Unit,
    private val showDialogState: MutableState<Boolean>,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(
        view: TimePicker?,
        hourOfDay: Int,
        minute: Int,
    ) {
        try {
            Logger.i(
                "TAG",
                "Setting time to change mode for $type",
            )
            // Only AutoSwitchException becomes onError. Any other exception escapes and skips the
            // state reset below.
            onTimeSelected(hourOfDay, minute)
        } catch (exception: AutoSwitchException) {
            onError()
        }
        // Reached after success or a caught AutoSwitchException, so the dialog state is closed in
        // both cases.
        showDialogState.value = false
    }
}
