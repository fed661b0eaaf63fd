package app.settings3

import android.widget.CompoundButton

/** The settings screen's train-length box: the train's length shown in the timetable (train_length). */
class TrainLengthListener(val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        app.callbacks.CallbackHandler(10, fragment.viewModel)(isChecked)
    }
}
