/*
 * Writes the picked time into selectedTime as zero-padded hour:minute text, then hides the picker.
 */
package app.norravex.ui

import androidx.compose.runtime.MutableState as f0_2
import android.app.TimePickerDialog
import android.widget.TimePicker

// Platform listener forwarding system selection events back into Compose state.
class TimePickerListener(
    val selectedTime: f0_2<String>,
    val showTimePicker: f0_2<Boolean>
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        // Hour 9 and minute 5 give "09:05", and the formatting follows the default locale.
        selectedTime.value = String.format("%02d:%02d", hour, minute)
        showTimePicker.value = false
    }
}
