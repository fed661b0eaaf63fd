package app.norravex.ui

import androidx.compose.runtime.MutableState as f0_2
import android.content.DialogInterface

// Dialog listener that hides the date picker in Compose state when the dialog is dismissed.
class DatePickerDismissListener(val showDatePicker: f0_2<Boolean>) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // This repeats the false that DatePickerListener sets, and either listener alone hides the
        // picker.
        showDatePicker.value = false
    }
}
