package app.norravex.ui

import androidx.compose.runtime.MutableState as f0_2
import android.content.DialogInterface

// Dialog listener that hides the time picker in Compose state when the dialog is dismissed.
class TimePickerDismissListener(val showTimePicker: f0_2<Boolean>) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // This repeats the false that TimePickerListener sets, and either listener alone hides the
        // picker.
        showTimePicker.value = false
    }
}
